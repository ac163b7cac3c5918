/*
 * A user center tab that inflates a name label and an indicator bar. It names itself from its id
 * in onFinishInflate, and showCertainStatus restyles it for one of the three status codes. The
 * caller picks the status; this view keeps no selection state of its own.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.reconstract.widget.GMLinearLayout;

/**
 * One tab of the user center ("我的" or "消息", chosen by the tab's id). States: 11 not selected,
 * 12 selected while a message detail is open, 13 selected.
 */
public class UserCenterTabView extends GMLinearLayout {

    public static final int STATUS_NORMAL = 11;
    public static final int STATUS_DETAIL = 12;
    public static final int STATUS_SELECTED = 13;

    private TextView name_TV;
    private View indicator_V;

    public UserCenterTabView(Context context) {
        super(context);
    }

    public UserCenterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_user_center_tab_guaimao"), this);
        name_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_tab_name"));
        indicator_V = contentView.findViewById(getIdByName("v_user_center_tab_indicator"));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any id other than the message tab's id is labelled 我的, including an id that matches no
        // tab.
        if (getId() == getIdByName("uctv_user_center_message")) {
            name_TV.setText("消息");
        } else {
            name_TV.setText("我的");
        }
    }

    public void showCertainStatus(int status) {
        // Only STATUS_NORMAL gets the grey text, and both selected states get the dark text.
        // Example: status 12 gives dark text with a hidden indicator, while 13 gives dark text
        // with a visible one.
        name_TV.setTextColor(Color.parseColor(status == STATUS_NORMAL ? "#9A9A9A" : "#323232"));
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab's layout does not
        // shift between states.
        indicator_V.setVisibility(status == STATUS_SELECTED ? VISIBLE : INVISIBLE);
    }
}
