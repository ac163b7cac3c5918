/*
 * Renders a mixed list of coupon rows and VIP gift rows. For each position it takes the view type,
 * reuses or creates the matching row view, and fills it from the entity held by that position's
 * data item. A new row view stores itself as its own tag, so a recycled convertView can be
 * recovered with getTag. Any other type gets a fresh, empty TextView.
 */
package com.game.sdk.reconstract.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.reconstract.base.GMBaseAdapter;
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.model.VipGiftItemEntity;
import com.game.sdk.reconstract.views.PlatformCouponItemView;
import com.game.sdk.reconstract.views.PlatformVipGiftListItemView;

public class PlatformGiftListAdapter extends GMBaseAdapter {


    public static final int VIEW_TYPE_COUPON_ITEM = 1;
    public static final int VIEW_TYPE_VIP_GIFT_ITEM = 2;

    public PlatformGiftListAdapter(Context context) {
        super(context);
        // Three leaves room for type 0 as well as the coupon (1) and VIP gift (2) values; a list
        // view needs each type value to be below its type count.
        VIEW_TYPE_COUNT = 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case VIEW_TYPE_COUPON_ITEM:
                PlatformCouponItemView platformCouponItemView;
                // Only the first use of a row builds a view. Tagging the view with itself is what
                // lets the recycled branch below get it back.
                if (convertView == null) {
                    platformCouponItemView = new PlatformCouponItemView(mContext);
                    platformCouponItemView.setTag(platformCouponItemView);
                    view = platformCouponItemView;
                } else {
                    view = convertView;
                    // The cast assumes the list only hands back a convertView made for this same
                    // type; a view from the VIP gift branch here would throw ClassCastException.
                    platformCouponItemView = (PlatformCouponItemView) convertView.getTag();
                }
                // A position typed as a coupon must hold a CouponItemEntity, or this cast throws.
                CouponItemEntity couponItemEntity = (CouponItemEntity) mAdapterDataItemList.get(position).getData();
                platformCouponItemView.setData(couponItemEntity, false);
                return view;


            case VIEW_TYPE_VIP_GIFT_ITEM:
                PlatformVipGiftListItemView platformVipGiftItemView;
                if (convertView == null) {
                    platformVipGiftItemView = new PlatformVipGiftListItemView(mContext);
                    platformVipGiftItemView.setTag(platformVipGiftItemView);
                    view = platformVipGiftItemView;
                } else {
                    view = convertView;
                    platformVipGiftItemView = (PlatformVipGiftListItemView) convertView.getTag();
                }
                VipGiftItemEntity vipGiftItemEntity = (VipGiftItemEntity) mAdapterDataItemList.get(position).getData();
                platformVipGiftItemView.setData(vipGiftItemEntity);
                return view;


            default:
                // Unknown types get a new blank view on every call; it is never filled or reused.
                view = new TextView(mContext);
                return view;
        }
    }
}
