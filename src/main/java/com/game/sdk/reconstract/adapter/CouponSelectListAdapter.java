/*
 * Shows the pay page's coupon choices from a private copy of the given list, using two layouts
 * told apart by pay_coupon_id. The adapter only draws the selected flag and reports taps; it never
 * changes selection itself. The listener's owner must update the entities' selected fields and
 * refresh the list. The no-coupon row is not added here, so it has to be in the list given.
 */
package com.game.sdk.reconstract.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.listeners.CouponItemClickListener;
import com.game.sdk.reconstract.model.CouponItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon picker of the pay page: one row per usable coupon and a last "no coupon" row
 * (pay_coupon_id "0"); the selected row is ticked, a tap reports the row to the listener.
 */
public class CouponSelectListAdapter extends BaseAdapter {

    private static final int TYPE_COUPON = 0;
    private static final int TYPE_NO_COUPON = 1;

    private final Context mContext;
    private final List<CouponItemEntity> items = new ArrayList<>();
    /**
     * Optional; taps are ignored while it is null.
     */
    private CouponItemClickListener listener;

    public CouponSelectListAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(CouponItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries, and null clears the list.
     */
    public void setDataItems(List<CouponItemEntity> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CouponItemEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView recycle coupon rows and no-coupon rows separately, so a
        // convertView passed to getView always has the layout of the row's type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is null-safe, so a null id counts as an ordinary coupon.
        return "0".equals(items.get(position).pay_coupon_id) ? TYPE_NO_COUPON : TYPE_COUPON;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CouponItemEntity item = items.get(position);
        View view;
        if (getItemViewType(position) == TYPE_NO_COUPON) {
            view = convertView != null ? convertView : LayoutInflater.from(mContext)
                    .inflate(Config.getLayoutByName("adapter_item_coupon_list_null_item_view"), parent, false);
            view.findViewById(Config.getIdByName("iv_adapter_item_coupon_null_item_selected"))
                    .setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        } else {
            // Amounts go through String.valueOf, so need_amount 50 shows as 满50元使用. A missing
            // end_time leaves the date blank.
            view = convertView != null ? convertView : LayoutInflater.from(mContext)
                    .inflate(Config.getLayoutByName("adapter_item_coupon_list_item_for_select_view_guaimao"), parent, false);
            ((TextView) view.findViewById(Config.getIdByName("tv_adapter_item_coupon_value")))
                    .setText(String.valueOf(item.deduct_amount));
            ((TextView) view.findViewById(Config.getIdByName("tv_adapter_item_coupon_condition_tips")))
                    .setText(String.format("满%s元使用", String.valueOf(item.need_amount)));
            ((TextView) view.findViewById(Config.getIdByName("tv_adapter_item_coupon_validate_time")))
                    .setText(String.format("至 %s 日前", TextUtils.isEmpty(item.end_time) ? "" : item.end_time));
            ((TextView) view.findViewById(Config.getIdByName("tv_adapter_item_coupon_item_name")))
                    .setText(TextUtils.isEmpty(item.pay_coupon_name) ? "" : item.pay_coupon_name);
            // Visibility is set on every bind, so a recycled row never keeps the tick of the row
            // it showed before.
            view.findViewById(Config.getIdByName("iv_adapter_item_coupon_item_selected"))
                    .setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        }
        // The click listener is replaced on each bind and captures this row's item. Its first
        // argument is always true.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(true, item);
                }
            }
        });
        return view;
    }
}
