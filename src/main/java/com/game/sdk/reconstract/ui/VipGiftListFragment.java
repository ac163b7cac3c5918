/*
 * Shows a list built from one platform gift request. onCreateView wires an empty adapter.
 * onViewCreated then asks UserCenterManager for the gift info and wraps each gift_list entry as a
 * VIP gift row. A failure only shows a toast and leaves the list as it was.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.adapter.PlatformGiftListAdapter;
import com.game.sdk.reconstract.base.GMAdapterDataItem;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.PlatformGiftListResultEntity;
import com.game.sdk.reconstract.model.VipGiftItemEntity;
import com.game.sdk.reconstract.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP gifts of the platform gift list (its gift entries only).
 */
public class VipGiftListFragment extends UserBaseFragment {

    private ListView content_LV;
    private PlatformGiftListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_user_center_vip_gift_list_guaimao"), null, false);
        content_LV = (ListView) view.findViewById(getIdByName("lv_user_center_vip_gift_list_content_guaimao"));
        RelativeLayout return_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_general_title_bar_return_guaimao"));
        return_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter starts empty and is set on the list before the request begins in
        // onViewCreated, so onSuccess always has an adapter to fill.
        adapter = new PlatformGiftListAdapter(getActivity());
        content_LV.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserCenterManager.requestPlatformGiftInfo(true, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                PlatformGiftListResultEntity result = (PlatformGiftListResultEntity) obj;
                // A null result or a null gift_list still sets an empty list instead of skipping
                // the update. For example, three gifts become three items of type
                // VIEW_TYPE_VIP_GIFT_ITEM.
                List<GMAdapterDataItem> items = new ArrayList<>();
                if (result != null && result.gift_list != null) {
                    for (VipGiftItemEntity entity : result.gift_list) {
                        items.add(new GMAdapterDataItem(PlatformGiftListAdapter.VIEW_TYPE_VIP_GIFT_ITEM, entity));
                    }
                }
                // Replaces the adapter's data as a whole with the new items, not appending them.
                adapter.setmAdapterDataItemList(items);
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                // shortToast ignores null or empty text, so a failure with no message shows
                // nothing.
                GlobalUtil.shortToast(errorMsg);
            }
        });
    }
}
