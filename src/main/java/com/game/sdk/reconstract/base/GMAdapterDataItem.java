package com.game.sdk.reconstract.base;

/** One row of a GMBaseAdapter: its view type and the data it shows. */
public class GMAdapterDataItem {
    private final int viewType;
    private final Object data;

    public GMAdapterDataItem(int viewType, Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getData() {
        return data;
    }
}
