/*
 * Loads the news list through UserCenterManager every time the view is attached and builds one
 * MessageItemView per article inside a LinearLayout. It relays row taps up to the
 * MainContentItemListener. Each article's article_id and title are copied into a
 * MessageItemEntity, so the entity a tap hands on carries only those two fields.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.listeners.MainContentItemListener;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.MessageItemEntity;
import com.game.sdk.reconstract.model.NewMessageItemEntity;
import com.game.sdk.reconstract.model.NewMessageListResult;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.widget.GMLinearLayout;

/** The message tab of the user center: the news list, loaded on attach; a tap opens the message. */
public class UserCenterMessageListView extends GMLinearLayout implements MessageItemView.MessageItemClickListener {

    private LinearLayout list_LL;
    private MainContentItemListener jumper;

    public UserCenterMessageListView(Context context) {
        super(context);
    }

    public UserCenterMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_user_center_message_list"), this);
        list_LL = (LinearLayout) contentView.findViewById(getIdByName("ll_user_center_message_list_main_content"));
    }

    public void setJumper(MainContentItemListener jumper) {
        this.jumper = jumper;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserCenterManager.requestGetNewsList(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The data is cast to NewMessageListResult; a null result or a null list leaves
                // the current rows untouched.
                NewMessageListResult result = (NewMessageListResult) data;
                if (result != null && result.result != null) {
                    showList(result);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A failed load shows the failure text as a short toast and keeps any rows from an
                // earlier load.
                GlobalUtil.shortToast(msg);
            }
        });
    }

    private void showList(NewMessageListResult result) {
        // Clears the old rows first, so each reattach and reload replaces the list instead of
        // appending duplicates.
        list_LL.removeAllViews();
        for (NewMessageItemEntity news : result.result) {
            MessageItemEntity entity = new MessageItemEntity();
            entity.msg_id = news.article_id;
            entity.title = news.title;
            MessageItemView item = new MessageItemView(mContext);
            item.setData(entity);
            // This view listens to every row and relays the tap, so the rows never hold the jumper
            // themselves.
            item.setListener(this);
            list_LL.addView(item);
        }
    }

    @Override
    public void onMessageItemClick(MessageItemEntity entity) {
        // Taps that arrive before setJumper is called are dropped.
        if (jumper != null) {
            jumper.onMessageItemClick(entity);
        }
    }
}
