/*
 * Abstract LinearLayout base. Both constructors store the context and then call the subclass's
 * initViews(), and the lookup helpers pass resource names to Config to get ids. A subclass may
 * call registerBroadCast with actions; matching local broadcasts then reach onReceiveBroadCast
 * until the view is detached.
 */
package com.game.sdk.reconstract.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.widget.loadingdialog.DialogFactory;

/**
 * Base of the SDK's composite views: keeps the context, builds the views in initViews() and
 * looks resources up by name. Local broadcasts registered here are dropped on detach.
 */
public abstract class GMLinearLayout extends LinearLayout {

    protected Context mContext;
    protected View contentView;
    protected DialogFactory dialogFactory;

    private BroadcastReceiver receiver;

    public GMLinearLayout(Context context) {
        super(context);
        mContext = context;
        // This runs from the base constructor, before the subclass's field initializers and
        // constructor body, so a subclass field that has an initializer is assigned again after
        // initViews sets it.
        initViews();
    }

    public GMLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    protected abstract void initViews();

    protected int getLayoutByName(String name) {
        return Config.getLayoutByName(name);
    }

    protected int getIdByName(String name) {
        return Config.getIdByName(name);
    }

    protected int getDrawableByName(String name) {
        return Config.getDrawableByName(name);
    }

    protected int getStyleByName(String name) {
        return Config.getStyleByName(name);
    }

    protected void registerBroadCast(String... actions) {
        // Only one receiver is kept: a second call drops the first, so its actions stop arriving
        // and only the new actions are heard.
        if (receiver != null) {
            LocalBroadcasts.unregisterLocalReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(intent);
            }
        };
        LocalBroadcasts.registerLocalReceiver(receiver, actions);
    }

    /**
     * Empty by default; subclasses override it to handle the actions they registered.
     */
    protected void onReceiveBroadCast(Intent intent) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers views that never registered, and clearing the field keeps a later
        // detach from unregistering again.
        if (receiver != null) {
            LocalBroadcasts.unregisterLocalReceiver(receiver);
            receiver = null;
        }
    }
}
