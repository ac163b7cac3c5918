package com.game.sdk.reconstract.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.game.sdk.reconstract.model.MyGiftEntity;
import com.game.sdk.reconstract.views.NewMyGiftListView;

import java.util.ArrayList;
import java.util.List;

/** The gifts the user has already got (name, code, expiry); each row is a NewMyGiftListView. */
public class MyGiftListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MyGiftEntity> items = new ArrayList<>();

    public MyGiftListAdapter(Context context) {
        mContext = context;
    }

    public void setDataItems(List<MyGiftEntity> list) {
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
    public MyGiftEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row each time: NewMyGiftListView keeps the grey colour of an expired gift.
        NewMyGiftListView itemView = new NewMyGiftListView(mContext);
        itemView.setData(items.get(position));
        return itemView;
    }
}
