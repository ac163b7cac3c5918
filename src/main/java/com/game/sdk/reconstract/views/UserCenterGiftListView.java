/*
 * Shows the current game's gift list in a ListView, with a "see more" link. Each time the view is
 * attached to a window, it fetches the list through UserCenterManager and registers for a refresh
 * broadcast; receiving that broadcast fetches the list again. A successful response replaces the
 * adapter with a new one that holds the result's list. Both success and failure dismiss the
 * loading dialog through the base class's dialog factory, and a failure message is shown as a
 * toast.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.adapter.GiftListAdapter;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.GiftItemEntity;
import com.game.sdk.reconstract.model.GiftListResult;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.widget.GMLinearLayout;
import com.game.sdk.reconstract.widget.loadingdialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class UserCenterGiftListView extends GMLinearLayout implements View.OnClickListener {

    private RelativeLayout seeMore_RL;
    private ListView giftList_LV;

    private List<GiftItemEntity> giftList;
    private GiftListAdapter giftAdapter;

    public UserCenterGiftListView(Context context) {
        super(context);
    }

    public UserCenterGiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext,
                getLayoutByName("view_user_center_gift_list"), this);
        giftList_LV = (ListView) contentView.findViewById(getIdByName("lv_user_center_gift_list"));
        seeMore_RL = (RelativeLayout) contentView.findViewById(getIdByName("rl_user_center_gift_list_see_more"));
        seeMore_RL.setOnClickListener(this);
        giftList = new ArrayList<>();
        // Both request callbacks dismiss the dialog through this factory, so it has to exist
        // before the first request is made.
        dialogFactory = new DialogFactory(mContext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so detaching and reattaching triggers a fresh request and a fresh
        // registration call.
        requestData();
        registerBroadCast("bc_for_gift_list_to_refresh");
    }

    private void requestData() {
        UserCenterManager.requestGiftList(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dialogFactory.dismissLoading();
                GiftListResult result = (GiftListResult) data;
                if (result != null) {
                    // A null result is ignored, and the list keeps its previous contents.
                    setData(result);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                dialogFactory.dismissLoading();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * res must be non-null because res.list is read directly. Each call swaps in a new
     * GiftListAdapter rather than updating the old one.
     */
    public void setData(GiftListResult res) {
        giftAdapter = new GiftListAdapter(mContext);
        giftList_LV.setAdapter(giftAdapter);
        giftAdapter.setDataItems(res.list);

        // new Handler() binds to the calling thread's Looper, so setData must run on a thread that
        // has one, such as the main thread. 100 ms later the list is scrolled by 2 pixels over 1
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                giftList_LV.smoothScrollBy(2, 1);
            }
        }, 100);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == seeMore_RL.getId()) {
            // Appends the game id from Config to the page's query string before opening it.
            GlobalUtil.openUrl(mContext, "http://m.gamesite.example/index.php?app=gift&id=" + Config.getGameId());
        }
    }

    @Override
    protected void onReceiveBroadCast(Intent intent) {
        super.onReceiveBroadCast(intent);
        // The base handler sees every intent first; only the refresh action triggers a new request
        // here.
        if ("bc_for_gift_list_to_refresh".equals(intent.getAction())) {
            requestData();
        }
    }
}
