/*
 * Lists gifts in the user center and reloads them from UserCenterManager on every resume,
 * replacing the list adapter with each result. Opening the view records in shared preferences that
 * the list was entered and clears the gift-update flag. Two broadcast actions either reload the
 * list or open VIP details. The close bar returns to the center, and the button opens the player's
 * own gifts.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.adapter.GiftListAdapter;
import com.game.sdk.reconstract.base.CountTipsEntityHolder;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.GiftItemEntity;
import com.game.sdk.reconstract.model.GiftListResult;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.widget.loadingdialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class GiftListFragment extends BaseFragment implements View.OnClickListener {

    private ListView giftList_LV;
    private List<GiftItemEntity> giftList;
    private GiftListAdapter giftAdapter;
    private RelativeLayout close_RL;
    private Button myCode_BT;
    public DialogFactory dialogFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutByName("fragment_user_center_gift_list_guaimao"), null, false);
        giftList_LV = (ListView) root.findViewById(getIdByName("lv_user_center_gift_list_guaimao"));
        close_RL = (RelativeLayout) root.findViewById(getIdByName("rl_user_center_gift_list_return"));
        myCode_BT = (Button) root.findViewById(getIdByName("bt_my_gift_gm"));
        close_RL.setOnClickListener(this);
        myCode_BT.setOnClickListener(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        giftList = new ArrayList<>();
        dialogFactory = new DialogFactory(getActivity());
        // Marks the list as visited and clears the update flag each time the view is created,
        // whether or not the request later succeeds.
        SharedPreferencesUtil.saveBoolean("gm_user_has_enter_gift_list_view", true);
        CountTipsEntityHolder.updateGiftUpdateStatus(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume makes a return from another screen show fresh data.
        requestData();
    }

    private void requestData() {
        UserCenterManager.requestGiftList(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object entity) {
                super.onSuccess(entity);
                // The callback's entity is cast to GiftListResult; a null result leaves the
                // current list unchanged.
                GiftListResult result = (GiftListResult) entity;
                if (result != null) {
                    setData(result);
                }

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                GlobalUtil.shortToast(error);
            }
        });
        // Read status is updated as soon as the request is sent, not after it completes.
        UserCenterManager.updateGiftListReadStatus();
    }


    public void setData(GiftListResult result) {

        // A new adapter is set on each load, replacing the previous one rather than updating it.
        giftAdapter = new GiftListAdapter(getActivity());
        giftList_LV.setAdapter(giftAdapter);
        giftAdapter.setDataItems(result.list);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == close_RL.getId()) {
            onBacktoCenterPressed();
        }
        if (v.getId() == myCode_BT.getId()) {
            redirectFragment(NewMyGiftFragment.getFragmentByName(baseActivity, NewMyGiftFragment.class));
        }
    }


    @Override
    public String[] listReceiveActions() {
        // Only these actions reach onMessageReceive, so a new action must be added here and
        // handled there.
        return new String[]{"bc_for_gift_list_to_refresh", "bc_intent_go_to_vip_view"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("bc_for_gift_list_to_refresh".equals(action)) {
            requestData();
        } else if ("bc_intent_go_to_vip_view".equals(action)) {
            goToVipInfoListFragment();
        }
    }

    private void goToVipInfoListFragment(){
        redirectFragment(VipInfoDetailFragment.getFragmentByName(
                getActivity(), VipInfoDetailFragment.class));
    }
}
