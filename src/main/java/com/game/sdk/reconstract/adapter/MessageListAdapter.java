/*
 * Lists messages from a private copy of the given list, and each row shows the title and an unread
 * dot. A tap sends a local broadcast whose action names the page to open, with the message itself
 * attached as an extra. The message's type and link choose that page.
 */
package com.game.sdk.reconstract.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.model.NewMessageItemEntity;
import com.game.sdk.reconstract.utils.LocalBroadcasts;

import java.util.ArrayList;
import java.util.List;

/**
 * The news list of the message page, a red dot on each message not read yet. Tapping a row asks the message list
 * page to open what the message leads to: the coupon list, the VIP gifts, the article's web page or its text.
 */
public class MessageListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<NewMessageItemEntity> items = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the entries, and null empties the list.
     */
    public void setNewsItems(List<NewMessageItemEntity> list) {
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
    public NewMessageItemEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(Config.getLayoutByName("adapter_item_message_list_item_view_guaimao"), parent, false);
        final NewMessageItemEntity item = items.get(position);
        ((TextView) view.findViewById(Config.getIdByName("tv_user_center_message_item_name")))
                .setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        // is_read true hides the dot but keeps its space. The dot is set on each bind, so recycled
        // rows show the right state.
        view.findViewById(Config.getIdByName("dv_user_center_message_item_new_message_tips"))
                .setVisibility(item.is_read ? View.INVISIBLE : View.VISIBLE);
        view.findViewById(Config.getIdByName("rl_user_center_message_item_whole")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types coupon and vip_gift win over any link. Other types open the detail page,
                // using the web variant only when link is non-empty. For type coupon the action
                // becomes bc_for_message_list_fragment_to_go_to_coupon_list_guaimao.
                String target = "coupon".equals(item.type) ? "coupon_list" : "vip_gift".equals(item.type)
                        ? "vip_gift_list_view" : TextUtils.isEmpty(item.link) ? "message_detail" : "message_detail_h5";
                Intent intent = new Intent("bc_for_message_list_fragment_to_go_to_" + target + "_guaimao");
                // The whole entity travels under this key, so the receiving page gets the message
                // that was tapped.
                intent.putExtra("data_for_message_detail_fragment_entity", item);
                LocalBroadcasts.sendLocalBroadcast(intent);
            }
        });
        return view;
    }
}
