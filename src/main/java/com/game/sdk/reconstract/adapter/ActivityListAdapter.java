/*
 * Lists activity titles from a private copy of the given list, reusing recycled rows and marking
 * each unread activity with a dot.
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
import com.game.sdk.reconstract.model.ActivityItemEntity;

import java.util.ArrayList;
import java.util.List;

/** The game's activities: title, with a dot on those not read yet. */
public class ActivityListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ActivityItemEntity> items = new ArrayList<>();

    public ActivityListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the entries, and null leaves the list empty. notifyDataSetChanged makes the ListView
     * rebind its rows.
     */
    public void setDataItems(List<ActivityItemEntity> list) {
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
    public ActivityItemEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused whenever given, since every row uses the same layout.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(Config.getLayoutByName("view_user_center_activity_list_item"), parent, false);
        ActivityItemEntity item = items.get(position);
        ((TextView) view.findViewById(Config.getIdByName("tv_user_center_activity_list_item_name")))
                .setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        // INVISIBLE rather than GONE keeps the dot's space, so titles line up whether read or not.
        // Because the dot is set on every bind, no stale dot carries over to a recycled row.
        view.findViewById(Config.getIdByName("dv_user_center_activity_list_item_new_message_tips"))
                .setVisibility(item.hasRead ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
