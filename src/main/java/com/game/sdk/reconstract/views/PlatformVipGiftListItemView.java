/*
 * Inflates one gift row, and setData fills the gift name and end time. It also switches two
 * markers that exclude each other: the get button shows while the gift is not yet taken, and the
 * already-got image shows once it is.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.reconstract.model.VipGiftItemEntity;
import com.game.sdk.reconstract.widget.GMLinearLayout;

/** One VIP gift of the platform gift list: name, end date and whether the user already has it. */
public class PlatformVipGiftListItemView extends GMLinearLayout {

    private TextView title_TV;
    private TextView endDate_TV;
    private TextView get_TV;
    private ImageView alreadyGet_IV;

    public PlatformVipGiftListItemView(Context context) {
        super(context);
    }

    public PlatformVipGiftListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_plat_form_vip_gift_list_item_guaimao"), this);
        title_TV = (TextView) contentView.findViewById(getIdByName("tv_vip_gift_list_item_view_title_guaimao"));
        endDate_TV = (TextView) contentView.findViewById(getIdByName("tv_vip_gift_list_item_view_end_date_guaimao"));
        get_TV = (TextView) contentView.findViewById(getIdByName("tv_vip_gift_list_item_view_get_guaimao"));
        alreadyGet_IV = (ImageView) contentView.findViewById(getIdByName("iv_vip_gift_list_item_view_already_get_guaimao"));
    }

    public void setData(VipGiftItemEntity entity) {
        // A null entity leaves the row's previous content in place.
        if (entity == null) {
            return;
        }
        title_TV.setText(TextUtils.isEmpty(entity.gift_name) ? "" : entity.gift_name);
        // String.valueOf gives "null" for a null end time; it is swapped for an empty string, so
        // the line reads "至  日前" with nothing in the middle.
        String end = String.valueOf(entity.gift_end_time);
        endDate_TV.setText(String.format("至 %s 日前", "null".equals(end) ? "" : end));
        // The single flag geted drives both views, so exactly one of the button and the image is
        // visible.
        get_TV.setVisibility(entity.geted ? GONE : VISIBLE);
        alreadyGet_IV.setVisibility(entity.geted ? VISIBLE : GONE);
    }
}
