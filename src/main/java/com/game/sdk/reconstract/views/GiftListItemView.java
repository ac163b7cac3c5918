/*
 * A gift list row that inflates its layout by resource name and fills itself from a
 * GiftItemEntity. Tapping the row toggles a details section; tapping the code button either opens
 * the stored code or claims a new one. A claim goes through UserCenterManager; on success the
 * returned code is shown in a GiftCodeDialogFragment and a local broadcast asks the list to
 * refresh. setData must run before the code button is tapped, because onClick reads entity. The
 * dialog is dropped on detach and rebuilt on demand.
 */
package com.game.sdk.reconstract.views;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.network.HttpProxy;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.GiftCodeEntity;
import com.game.sdk.reconstract.model.GiftItemEntity;
import com.game.sdk.reconstract.ui.GiftCodeDialogFragment;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.widget.GMLinearLayout;

public class GiftListItemView extends GMLinearLayout implements View.OnClickListener {

    private LinearLayout whole_LL;
    private TextView title_TV;
    private TextView leftRate_TV;
    private TextView endTime_TV;
    private ImageView icon_IV;
    private TextView getCode_TV;

    private LinearLayout detailInfo_LL;
    private TextView giftContent_TV;
    private TextView getWay_TV;

    /**
     * Mirrors the visibility of detailInfo_LL: showViews sets both together, and setData resets
     * both to collapsed.
     */
    private boolean isExpending = false;

    private GiftCodeDialogFragment dialogFragment;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    private UserCenterManager userCenterManager;

    private GiftItemEntity entity;


    public GiftListItemView(Context context) {
        super(context);
    }

    public GiftListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Views are found through GMLinearLayout's by-name lookups, so each id string must exist in
     * the layout. Only whole_LL and getCode_TV get click handling.
     */
    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_user_center_gift_list_item"), this);
        title_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_gift_list_item_name"));
        leftRate_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_gift_list_item_left_rate"));
        endTime_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_gift_list_item_end_time"));
        icon_IV = (ImageView) contentView.findViewById(getIdByName("iv_user_center_gift_list_item_icon"));
        getCode_TV = (TextView) contentView.findViewById(getIdByName("tv_tv_user_center_gift_list_item_get_code"));

        detailInfo_LL = (LinearLayout) contentView.findViewById(getIdByName("ll_user_center_gift_list_item_detail_info"));
        whole_LL = (LinearLayout) contentView.findViewById(getIdByName("ll_user_center_gift_list_item_whole"));
        giftContent_TV = (TextView) contentView.findViewById(getIdByName("iv_user_center_gift_list_item_content"));
        getWay_TV = (TextView) contentView.findViewById(getIdByName("iv_user_center_gift_list_item_get_way"));

        whole_LL.setOnClickListener(this);
        getCode_TV.setOnClickListener(this);

        myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        dialogFragment = new GiftCodeDialogFragment();
        userCenterManager = new UserCenterManager();
    }

    public void setData(GiftItemEntity entity) {
        if (entity != null) {
            this.entity = entity;
            // When no icon URL is given, icon_IV is left unchanged.
            if (!TextUtils.isEmpty(entity.game_icon)) HttpProxy.displayImage(entity.game_icon, icon_IV);
            title_TV.setText(TextUtils.isEmpty(entity.gift_name) ? "" : entity.gift_name);
            // The percent sign is appended outside the format string, so it is not read as a
            // format specifier; for example, gift_active_per 37 gives "剩余 37%".
            leftRate_TV.setText(String.format("剩余 %s", String.valueOf(entity.gift_active_per) + "%"));
            endTime_TV.setText(String.format("至 %s 日前", TextUtils.isEmpty(String.valueOf(entity.gift_end_time)) ? "" : String.valueOf(entity.gift_end_time)));

            getCode_TV.setSelected(entity.geted);
            // One flag drives the selected state, text, color and background: a claimed gift shows
            // "查看", and an unclaimed one shows its cost, e.g. user_point 50 gives "50积分".
            getCode_TV.setText(entity.geted ? "查看" : String.valueOf(entity.user_point) + "积分");
            getCode_TV.setTextColor(Color.parseColor(entity.geted ? "#323232" : "#ffffff"));
            getCode_TV.setBackgroundResource(getDrawableByName(entity.geted ? "bg_long_grey_button" : "bg_long_yellow_button"));

            SpannableString contentText = new SpannableString("礼包内容： " + entity.gift_content);
            // Indices 0 to 5 cover the five-character label "礼包内容：", which takes the important
            // style; the rest, from the space on, takes the normal style. 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A null gift_content is concatenated as "null".
            contentText.setSpan(new TextAppearanceSpan(mContext, getStyleByName("gift_text_important_guaimao")), 0, 5, 33);
            contentText.setSpan(new TextAppearanceSpan(mContext, getStyleByName("gift_text_normal_guaimao")), 5, contentText.length(), 33);
            giftContent_TV.setText(contentText, TextView.BufferType.SPANNABLE);

            SpannableString wayText = new SpannableString("领取方式： " + entity.gift_use_type);
            // Same split as the content text: the five-character label "领取方式：" and then the use
            // type.
            wayText.setSpan(new TextAppearanceSpan(mContext, getStyleByName("gift_text_important_guaimao")), 0, 5, 33);
            wayText.setSpan(new TextAppearanceSpan(mContext, getStyleByName("gift_text_normal_guaimao")), 5, wayText.length(), 33);
            getWay_TV.setText(wayText, TextView.BufferType.SPANNABLE);

            // Each bind starts collapsed, whatever the previous entity's state was.
            showViews(false);
        }
    }


    private void doGetGiftCode(String giftId) {
        userCenterManager.requestGetGiftCode(giftId, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // This local shadows the field, and the field's geted and coupon_sn stay as they
                // were. The row shows the claimed state only after the refresh broadcast rebinds
                // it. The cast expects the manager to deliver a GiftCodeEntity.
                final GiftCodeEntity entity = (GiftCodeEntity) result;
                showGiftCodeDetailDialog(entity.coupon_sn);
                notifyToRefreshGiftList();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                GlobalUtil.shortToast(message);
            }
        });
    }

    private void notifyToRefreshGiftList() {
        Intent intent = new Intent();
        // The list is refreshed only if its receiver listens for this exact action string.
        intent.setAction("bc_for_gift_list_to_refresh");
        LocalBroadcasts.sendLocalBroadcast(intent);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (dialogFragment != null) dialogFragment = null;
    }

    @Override
    public void onClick(View v) {
        // A row tap toggles the stored state and applies it. The code-button check below runs
        // separately and returns after handling.
        if (v.getId() == whole_LL.getId()) {
            isExpending = !isExpending;
            showViews(isExpending);
        }
        if (v.getId() == getCode_TV.getId()) {
            if (entity.geted) {
                showGiftCodeDetailDialog();
            } else {
                doGetGiftCode(entity.gift_id);
            }
            return;
        }
    }

    private void showViews(boolean expend) {
        isExpending = expend;
        detailInfo_LL.setVisibility(expend ? View.VISIBLE : View.GONE);
    }


    private void showGiftCodeDetailDialog() {
        showGiftCodeDetailDialog(entity.coupon_sn);
    }

    private void showGiftCodeDetailDialog(String cardCode) {
        // Recreated here if onDetachedFromWindow cleared it. The arguments are replaced on every
        // show, so the dialog reads the current code under "data_for_gift_code_detail_id".
        if (dialogFragment == null) dialogFragment = new GiftCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_for_gift_code_detail_id", cardCode);
        dialogFragment.setArguments(bundle);
        // mContext must be an Activity; any other context makes this cast throw
        // ClassCastException.
        dialogFragment.show(((Activity) mContext).getFragmentManager(), "gift_code");
    }

}
