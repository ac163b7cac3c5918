/*
 * Binds one MyGiftEntity to a gift row, showing the gift name, its coupon code, and either an
 * "expired" label or the formatted end time. Once the end time has passed, the content text turns
 * grey. Otherwise it goes back to the layout's own colours, so the same view can be rebound by
 * calling setData again.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.game.sdk.reconstract.model.MyGiftEntity;
import com.game.sdk.reconstract.utils.DateTimeUtils;
import com.game.sdk.reconstract.widget.GMLinearLayout;

public class NewMyGiftListView extends GMLinearLayout {
    private TextView title_TV;
    private TextView time_TV;
    private TextView content_TV;
    private ColorStateList contentDefaultColors;

    private MyGiftEntity entity;

    public NewMyGiftListView(Context context) {
        super(context);
    }

    public NewMyGiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_user_center_my_gift"), this);
        title_TV = (TextView) contentView.findViewById(getIdByName("tv_adapter_item_gift_list_item_view_title_guaimao"));
        time_TV = (TextView) contentView.findViewById(getIdByName("tv_adapter_item_gift_list_item_view_time_guaimao"));
        content_TV = (TextView) contentView.findViewById(getIdByName("tv_adapter_item_gift_list_item_view_discount_guaimao"));
        // Captured before any setData call, so the non-expired branch can undo a grey colour set
        // by an earlier binding of this view.
        contentDefaultColors = content_TV.getTextColors();
    }


    public void setData(MyGiftEntity entity) {
        // A null entity leaves both the shown text and the stored entity as they were.
        if (entity != null) {
            this.entity = entity;
            title_TV.setText(entity.gift_name);
            content_TV.setText("礼包码：" + entity.coupon_sn);
            // gift_end_time is treated as seconds, and appending "000" turns it into milliseconds,
            // so "1500" becomes 1500000 before it is compared with the current time. A null or
            // non-numeric value makes parseLong throw NumberFormatException.
            if (System.currentTimeMillis() > Long.parseLong(entity.gift_end_time + "000")) {
                time_TV.setText("已过期");
                // The expired branch sets the grey colour; the other branch restores the layout colour.
                content_TV.setTextColor(Color.parseColor("#9A9A9A"));
            } else {
                time_TV.setText("到期时间：" + DateTimeUtils.changeToTime(entity.gift_end_time));
                content_TV.setTextColor(contentDefaultColors);
            }

        }
    }
}
