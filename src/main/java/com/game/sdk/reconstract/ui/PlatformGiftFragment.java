/*
 * Shows a list of platform coupons and gifts fetched from the server, with a close button that
 * leaves the page. The adapter is created empty in onCreateView, and onViewCreated then requests
 * the data. On success the result is flattened into typed items, coupons first and then gifts,
 * handed to the adapter, and the new-gift-or-coupon preference flag is cleared. On failure the
 * error is shown as a toast and the page closes.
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
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.model.PlatformGiftListResultEntity;
import com.game.sdk.reconstract.model.VipGiftItemEntity;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 平台礼包及优惠券领取页面Fragment
 */
public class PlatformGiftFragment extends UserBaseFragment{


    private RelativeLayout close_RL;

    private ListView content_LV;

    private PlatformGiftListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutByName("fragment_platform_gift_guaimao"), null, false);

        content_LV = (ListView) contentView.findViewById(getIdByName("lv_platform_gift_list_guaimao"));

        close_RL = (RelativeLayout) contentView.findViewById(getIdByName("rl_platform_gift_close_guaimao"));

        close_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initLv();
        return contentView;
    }


    /**
     * The adapter is attached before the view is returned, so it already exists when the request
     * callback fills it.
     */
    private void initLv(){
        adapter = new PlatformGiftListAdapter(getActivity());
        content_LV.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserCenterManager.requestPlatformGiftInfo(true, new HttpRequestCallback(){
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                PlatformGiftListResultEntity resultEntity=(PlatformGiftListResultEntity)obj;
                if(resultEntity!=null){
                    // A null result leaves the adapter empty, but the preference flag below is
                    // still cleared.
                    adapter.setmAdapterDataItemList(generateItems(resultEntity));
                }
                SharedPreferencesUtil.saveBoolean("gm_user_has_new_platform_gift_or_coupon",false);
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                GlobalUtil.shortToast(errorMsg);
                // A failed request does not leave an empty page open: the message is shown and the
                // fragment navigates back.
                onBackPressed();
            }
        });
    }

    /**
     * Each coupon becomes a type-1 item and each gift a type-2 item, with coupons first. Example:
     * 2 coupons and 1 gift give the types [1, 1, 2]. Null or empty lists add nothing, and a null
     * entity yields an empty list.
     */
    private List<GMAdapterDataItem> generateItems(PlatformGiftListResultEntity resultEntity){
        List<GMAdapterDataItem> resultList=new ArrayList<>();

        if(resultEntity!=null){
            // 1 优惠券条目, 2 礼包条目
            if(resultEntity.coupon_list!=null&&resultEntity.coupon_list.size()>0){
                for(CouponItemEntity entity:resultEntity.coupon_list){
                    resultList.add(new GMAdapterDataItem(1,entity));
                }
            }

            if(resultEntity.gift_list!=null&&resultEntity.gift_list.size()>0){
                for(VipGiftItemEntity entity:resultEntity.gift_list){
                    resultList.add(new GMAdapterDataItem(2,entity));
                }

            }
        }

        return resultList;
    }
}
