/*
 * Lists gifts from a private copy of the given list and leaves each row's layout and binding to
 * NewGiftListItemView.
 */
package com.game.sdk.reconstract.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.game.sdk.reconstract.model.GiftItemEntity;
import com.game.sdk.reconstract.views.NewGiftListItemView;

import java.util.ArrayList;
import java.util.List;

/** The game's gift list; each row is a NewGiftListItemView. */
public class GiftListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<GiftItemEntity> items = new ArrayList<>();

    public GiftListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the entries, so later changes to the caller's list aren't seen. A null list leaves it
     * empty.
     */
    public void setDataItems(List<GiftItemEntity> list) {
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
    public GiftItemEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused when it is already a NewGiftListItemView, and setData rebinds
        // it to the new item. Anything else gets a fresh view.
        NewGiftListItemView itemView = convertView instanceof NewGiftListItemView
                ? (NewGiftListItemView) convertView : new NewGiftListItemView(mContext);
        itemView.setData(items.get(position));
        return itemView;
    }
}
