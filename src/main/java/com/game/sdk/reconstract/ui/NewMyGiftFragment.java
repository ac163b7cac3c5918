/*
 * Shows the user's gift codes in a list and lets the user go back or jump to a VIP details page.
 * The list is fetched through UserCenterManager each time the fragment resumes and whenever a
 * refresh broadcast arrives. A successful response installs a fresh adapter holding the returned
 * entries, and a failure shows its reason as a toast. A second broadcast action opens
 * VipInfoDetailFragment.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.adapter.MyGiftListAdapter;
import com.game.sdk.reconstract.base.CountTipsEntityHolder;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.MyGiftEntity;
import com.game.sdk.reconstract.model.MyGiftResult;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.widget.loadingdialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class NewMyGiftFragment extends BaseFragment implements View.OnClickListener {

    private ListView mygiftList_LV;
    private MyGiftListAdapter mygiftAdapter;
    private List<MyGiftEntity> mygiftList;
    public DialogFactory dialogFactory;
    private RelativeLayout back_RL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_new_user_center_my_code_gm"), null, false);
        mygiftList_LV=(ListView)view.findViewById(getIdByName("lv_user_center_my_gift_list_content_guaimao"));
        back_RL=(RelativeLayout)view.findViewById(getIdByName("rl_user_center_my_gift_list_return"));
        back_RL.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Passes false to the gift update status each time this view is created.
        CountTipsEntityHolder.updateGiftUpdateStatus(false);
    }
    private void initViews(){
        mygiftList=new ArrayList<>();
        dialogFactory = new DialogFactory(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not only in onViewCreated, means coming back from another page always
        // shows current codes.
        requestData();
    }
    /*
    *
    * 获取礼包列表
    * */
    private void requestData(){
        UserCenterManager.requestGetMyGiftCode(new HttpRequestCallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Responses arrive as MyGiftResult; a null result leaves the current list
                // untouched.
                MyGiftResult result = (MyGiftResult) data;
                if(result!=null){
                    for (MyGiftEntity entity:result.result){
                    }
                    setData(result);
                }
            }

            @Override
            public void onFail(String msgReason) {
                super.onFail(msgReason);
                // Failure leaves the previous list on screen and shows only the reason text.
                GlobalUtil.shortToast(msgReason);
            }
        });
    }
    public void setData(MyGiftResult result) {
        // Creates and sets a new adapter per response, so each load replaces the list rather than
        // adding to it.
        mygiftAdapter = new MyGiftListAdapter(getActivity());
        mygiftList_LV.setAdapter(mygiftAdapter);
        mygiftAdapter.setDataItems(result.result);
    }
    @Override
    public void onClick(View view) {
        if(view.getId()==back_RL.getId()){
           onBackPressed();
        }
    }
    /**
     *
     *
     * 监听刷新通知
     * */
    @Override
    public String[] listReceiveActions() {
        // These two action names must match the checks in onMessageReceive, or a broadcast is
        // received and ignored.
        return new String[] {"bc_for_gift_list_to_refresh","bc_intent_go_to_vip_view"};
    }
    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if("bc_for_gift_list_to_refresh".equals(action)){
            requestData();
        }else  if("bc_intent_go_to_vip_view".equals(action)){
            // Another page can ask this one, through the VIP broadcast, to move on to the VIP
            // details page.
            goToVipInfoListFragment();
        }
    }

    private void goToVipInfoListFragment(){
        redirectFragment(VipInfoDetailFragment.getFragmentByName(getActivity(), VipInfoDetailFragment.class));
    }
}
