/*
 * Shows the account page's rows from a private copy of the given list, inflating layouts and
 * finding views through Config's name-based lookups. Each row binds its name and value. A tap on
 * the row's click area maps the row's name to a local broadcast action, and rows whose name
 * matches none of the three labels do nothing.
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
import com.game.sdk.reconstract.model.AccountItemEntity;
import com.game.sdk.reconstract.utils.LocalBroadcasts;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the account page (name and value). Tapping the VIP gift, coupon or phone row asks
 * the user center to open that page.
 */
public class AccountListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<AccountItemEntity> items = new ArrayList<>();

    public AccountListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the entries, so later edits to the caller's list don't show until the next call. A
     * null list clears the rows.
     */
    public void setDataItems(List<AccountItemEntity> list) {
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
    public AccountItemEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across setDataItems calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(Config.getLayoutByName("adapter_item_account_list_item_view_guaimao"), parent, false);
        final AccountItemEntity item = items.get(position);
        ((TextView) view.findViewById(Config.getIdByName("tv_user_center_account_item_name_guaimao"))).setText(item.name);
        ((TextView) view.findViewById(Config.getIdByName("tv_user_center_account_item_num_guaimao")))
                .setText(TextUtils.isEmpty(item.num) ? "" : item.num);
        // The listener is set on every bind, so a recycled row reports its current item, not the
        // one it first showed.
        view.findViewById(Config.getIdByName("rl_user_center_account_coin_guaimao")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String action = actionFor(item.name);
                if (action != null) {
                    LocalBroadcasts.sendLocalBroadcast(action);
                }
            }
        });
        return view;
    }

    private static String actionFor(String name) {
        // Matches the exact label text. Any other name, or null, returns null.
        if ("VIP礼包".equals(name)) {
            return "bc_intent_go_to_vip_gift_list";
        } else if ("优惠券".equals(name)) {
            return "bc_intent_go_to_coupon_list";
        } else if ("绑定手机".equals(name)) {
            return "bc_intent_go_to_bind_phone";
        }
        return null;
    }
}
