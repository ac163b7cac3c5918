/*
 * Shows one message passed in the fragment arguments. onCreate reads the serialized entity, and
 * onCreateView finds the title and scrollable content views and wires both the close and back
 * controls to onBackPressed. onViewCreated then fills in the text and asks UserCenterManager to
 * mark the message read.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.MessageItemEntity;
import com.game.sdk.reconstract.utils.ULogUtil;

public class MessageDetailFragment extends BaseFragment {
    private MessageItemEntity entity;
    private TextView title_TV;
    private TextView content_TV;
    private RelativeLayout close_LR,back_LR;
    private static String TAG=MessageDetailFragment.class.getName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments lack this key, getSerializable yields null, entity stays null, and
        // onViewCreated leaves the page empty and sends no read update.
        entity= (MessageItemEntity) getArguments().getSerializable("data_for_message_detail_fragment_entity");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(getLayoutByName("fragment_user_center_message_detail_guaimao"),null,false);
        content_TV= (TextView) view.findViewById(getIdByName("tv_user_center_message_detail_content_guaimao"));
        title_TV= (TextView) view.findViewById(getIdByName("tv_user_center_message_detail_title"));
        // Lets a long message scroll inside the TextView itself rather than needing an outer
        // scroll container.
        content_TV.setMovementMethod(ScrollingMovementMethod.getInstance());
        close_LR= (RelativeLayout) view.findViewById(getIdByName("rl_user_center_message_detail_close"));
        back_LR= (RelativeLayout) view.findViewById(getIdByName("rl_user_center_message_detail_return"));
        // Close and back both call onBackPressed, so the two controls behave the same on this
        // page.
        close_LR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭当前页面
                onBackPressed();
            }
        });
        back_LR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回消息列表页面
                onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(null!=entity){
            //将消息详情展示到页面
            ULogUtil.d(TAG,"[Message..] ..."+entity.content);
            title_TV.setText(entity.title);
            // A null or empty content becomes an empty string, while the title is set as given.
            content_TV.setText(TextUtils.isEmpty(entity.content)?"":entity.content);
            //更新消息的已读状态
            UserCenterManager.requestUpdateMessageReadStatus(entity.msg_id, new HttpRequestCallback() {
                @Override
                public void onSuccess(Object object) {
                    super.onSuccess(object);
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                }
            });
        }
    }
}
