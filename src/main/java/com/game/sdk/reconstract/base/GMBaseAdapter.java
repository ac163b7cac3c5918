package com.game.sdk.reconstract.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over typed rows; a subclass sets VIEW_TYPE_COUNT (larger than every row type it uses) and
 * builds the view of each type in getView.
 */
public abstract class GMBaseAdapter extends BaseAdapter {
    protected Context mContext;
    protected List<GMAdapterDataItem> mAdapterDataItemList = new ArrayList<>();
    protected int VIEW_TYPE_COUNT = 1;

    public GMBaseAdapter(Context context) {
        mContext = context;
    }

    public void setmAdapterDataItemList(List<GMAdapterDataItem> list) {
        mAdapterDataItemList = list == null ? new ArrayList<GMAdapterDataItem>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAdapterDataItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAdapterDataItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapterDataItemList.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }
}
