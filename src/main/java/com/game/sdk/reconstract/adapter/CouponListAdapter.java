/*
 * Backs the coupon list with the rows kept by GMBaseAdapter and picks each row's view by its view
 * type. Coupons get a PlatformCouponItemView, and any other type gets an inflated tips layout.
 */
package com.game.sdk.reconstract.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.base.GMBaseAdapter;
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.views.PlatformCouponItemView;

/**
 * The user's coupon list: an optional first row with the number of coupons waiting to be got
 * (type 1, data = the count), then one row per coupon (type 2).
 */
public class CouponListAdapter extends GMBaseAdapter {

    public static final int VIEW_TYPE_WAIT_TO_GET = 1;
    public static final int VIEW_TYPE_COUPON_ITEM = 2;

    public CouponListAdapter(Context context) {
        super(context);
        // Set to 3 so both types used here, 1 and 2, stay below the reported count, as ListView
        // requires.
        VIEW_TYPE_COUNT = 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object data = mAdapterDataItemList.get(position).getData();
        if (getItemViewType(position) == VIEW_TYPE_COUPON_ITEM) {
            // A recycled view is reused only if it is already a coupon item view; otherwise a new
            // one is built.
            PlatformCouponItemView itemView = convertView instanceof PlatformCouponItemView
                    ? (PlatformCouponItemView) convertView : new PlatformCouponItemView(mContext);
            itemView.setData((CouponItemEntity) data, false);
            return itemView;
        }
        // Any type other than 2 lands here. The count goes through String.valueOf, so data 3 gives
        // 您有3张优惠券待领取.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(Config.getLayoutByName("view_user_center_coupon_get_tips_item_guaimao"), parent, false);
        ((TextView) view.findViewById(Config.getIdByName("tv_coupon_list_get_tips_count")))
                .setText(String.format("您有%s张优惠券待领取", String.valueOf(data)));
        return view;
    }
}
