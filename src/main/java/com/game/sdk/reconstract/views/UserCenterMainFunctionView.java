/*
 * The user center's main function panel: it inflates a layout, wires every tappable row and text
 * to one click handler, and forwards each tap to a MainContentItemListener set through setJumper.
 * Dot badges and short bounce animations reflect flags read from SharedPreferencesUtil, GlobalUtil
 * and a CountTipsEntity, and refresh only when the host calls the refresh methods. The baseline
 * translations saved in initViews anchor the row bounces in playItemsAnimation. Two animator slots
 * are kept: one looping on the download icon, stopped on detach, and one for row bounces that the
 * host must stop with stopItemAnimator.
 */
package com.game.sdk.reconstract.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.MainContentItemListener;
import com.game.sdk.reconstract.model.ActivityItemEntity;
import com.game.sdk.reconstract.model.CountTipsEntity;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.widget.GMLinearLayout;

import java.util.List;

public class UserCenterMainFunctionView extends GMLinearLayout implements View.OnClickListener {

    private RelativeLayout gift_RL, activity_RL, account_RL, message_RL, cs_RL, vip_RL, downloadAppContainer_RL;
    private DotView giftTips_DV, activityTips_DV, vipTips_DV, accountTips_DV, messageTips_DV, customer_DV;
    private TextView logout_TV, change_TV, bind_TV, idBind_TV;
    private ImageView downloadApp_IV;

    /**
     * Receives every forwarded click; while null, onClick ignores all taps.
     */
    private MainContentItemListener jumper;
    /**
     * Only yAnimator and itemAnimator are ever assigned; yAnimator loops the download icon and
     * itemAnimator holds the most recent row bounce.
     */
    private ObjectAnimator yAnimator, itemAnimator, oriTranslation, leftTranslation, topTranslation, rightTranslation;
    private AnimatorSet animationSet;
    /**
     * Resting translationY of the gift, message and customer service rows, read once in initViews
     * so every bounce starts and ends at the same place.
     */
    private float giftY, messageY, customerY;

    public UserCenterMainFunctionView(Context context) {
        super(context);
    }

    public UserCenterMainFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_user_center_main_functions"), this);
        // Clears the customer service entered flag each time the panel is built.
        SharedPreferencesUtil.saveBoolean("gm_user_has_enter_kf_fragment", false);
        gift_RL = (RelativeLayout) contentView.findViewById(getIdByName("ll_user_center_main_function_gift"));
        activity_RL = (RelativeLayout) contentView.findViewById(getIdByName("ll_user_center_main_function_activity"));
        account_RL = (RelativeLayout) contentView.findViewById(getIdByName("ll_user_center_main_function_account"));
        cs_RL = (RelativeLayout) contentView.findViewById(getIdByName("ll_user_center_main_function_customer_service"));
        message_RL = (RelativeLayout) contentView.findViewById(getIdByName("ll_user_center_main_function_message"));
        vip_RL = (RelativeLayout) contentView.findViewById(getIdByName("rl_user_center_main_function_vip"));
        logout_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_main_function_logout"));
        change_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_main_function_change"));
        bind_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_main_function_bind"));
        idBind_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_main_function_bind_id"));
        downloadApp_IV = (ImageView) contentView.findViewById(getIdByName("iv_user_center_main_function_download_app_guaimao"));
        giftTips_DV = (DotView) contentView.findViewById(getIdByName("dv_user_center_main_function_gift_new_tips"));
        customer_DV = (DotView) contentView.findViewById(getIdByName("dv_user_center_main_function_account_customer_tips"));
        activityTips_DV = (DotView) contentView.findViewById(getIdByName("dv_user_center_function_activity_new_tips"));
        vipTips_DV = (DotView) contentView.findViewById(getIdByName("dv_user_center_main_function_vip_new_tips"));
        accountTips_DV = (DotView) contentView.findViewById(getIdByName("dv_user_center_main_function_account_new_tips"));
        messageTips_DV = (DotView) contentView.findViewById(getIdByName("dv_user_center_main_function_account_message_tips"));
        downloadAppContainer_RL = (RelativeLayout) contentView.findViewById(getIdByName("rl_user_center_main_function_download_app_container_guaimao"));
        gift_RL.setOnClickListener(this);
        activity_RL.setOnClickListener(this);
        account_RL.setOnClickListener(this);
        cs_RL.setOnClickListener(this);
        message_RL.setOnClickListener(this);
        vip_RL.setOnClickListener(this);
        logout_TV.setOnClickListener(this);
        change_TV.setOnClickListener(this);
        bind_TV.setOnClickListener(this);
        idBind_TV.setOnClickListener(this);
        downloadApp_IV.setOnClickListener(this);

        // The VIP row is removed from layout when isWsy is set, so its click branch and dot cannot
        // be reached.
        if (PluginDataUtils.getInstance().isWsy()) {
            vip_RL.setVisibility(GONE);
        }
        // Captured after inflation and before any bounce, so these are the layout's own offsets
        // rather than a mid-animation value.
        giftY = gift_RL.getTranslationY();
        messageY = message_RL.getTranslationY();
        customerY = cs_RL.getTranslationY();
        updateAppDownloadIcon();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void updateAppDownloadIcon() {
        // The container is always hidden first; the icon animation below still starts when the app
        // is not installed and isWsy is false.
        downloadAppContainer_RL.setVisibility(GONE);
        if (!GlobalUtil.hasInstallGMApp() && !PluginDataUtils.getInstance().isWsy()) {
            startAnimator();
        }
    }


    @Override
    public void onClick(View v) {

        // Two separate if chains: the first covers the gift, activity, account and message rows,
        // the second the remaining controls, so one tap dispatches at most once as long as the
        // view ids differ.
        if (jumper != null) {
            if (v.getId() == gift_RL.getId()) {
                jumper.onGiftItemClick();
            } else if (v.getId() == activity_RL.getId()) {
                jumper.onActivityItemClick();
            } else if (v.getId() == account_RL.getId()) {
                jumper.onAccountItemClick();
            } else if (v.getId() == message_RL.getId()) {
                jumper.onMessageItemClick();
            }
            if (v.getId() == logout_TV.getId()) {
                jumper.onLogoutClick();
            } else if (v.getId() == change_TV.getId()) {
                jumper.onChangeAccount();
            } else if (v.getId() == cs_RL.getId()) {
                jumper.onCSItemClick();
            } else if (v.getId() == vip_RL.getId()) {
                jumper.onVipItemClick();
            } else if (v.getId() == bind_TV.getId()) {
                // The bind text's current label selects the action: one exact label opens account
                // binding, either of two others opens phone binding, and any other label makes the
                // tap do nothing.
                if (bind_TV.getText().toString().trim().equals("绑定账号")) {
                    jumper.onBindAccountClick();
                } else if (bind_TV.getText().toString().trim().equals("绑定手机")
                        || bind_TV.getText().toString().trim().equals("绑定送券")) {
                    jumper.onBindPhoneClick();
                }
            } else if (v.getId() == idBind_TV.getId()) {
                if (jumper != null) {
                    jumper.onIdItemClick();
                }
            } else if (v.getId() == downloadApp_IV.getId()) {
                // Starts the download before notifying the listener.
                GlobalUtil.goToDownLoadGMApk();
                jumper.onDownloadItemClick();
            }
        }

    }

    public void setJumper(MainContentItemListener jumper) {
        this.jumper = jumper;
    }

    public void showTips() {
        // Shows the gift dot only when the new-gift flag is true; INVISIBLE keeps the dot's layout
        // space.
        giftTips_DV.setVisibility(SharedPreferencesUtil.getBoolean(
                "gm_user_has_new_gift", false) ? VISIBLE : INVISIBLE);
    }

    public void setData() {
        // Hides the change-account text, still keeping its space, when the platform asks to hide
        // logout.
        change_TV.setVisibility(Platform.getInstance()
                .shouldHideLogout() ? INVISIBLE : VISIBLE);

    }

    public void refreshTips(CountTipsEntity tipsEntity) {
        // Nothing bounces when the entity is null or the coupon-send tip should show. Otherwise
        // the gift and message bounces depend on the stored tip type, while the customer service
        // bounce depends only on a positive unread count, so up to two bounces can run in one
        // call.
        if (tipsEntity != null && !GlobalUtil.shouldShowFloatIconCouponSendTips()) {
            if ("float_tips_type_send_gift_guaimao".equals(SharedPreferencesUtil
                    .getString("gm_current_float_tips_type", "")) &&
                    SharedPreferencesUtil.getBoolean("gm_user_gift_has_update", false)
                    && !SharedPreferencesUtil.getBoolean("gm_user_has_enter_gift_list_view", false)) {
                playItemsAnimation(gift_RL, giftY);

            }

            if ("float_tips_type_send_message_guaimao".equals(SharedPreferencesUtil
                    .getString("gm_current_float_tips_type", ""))
                    && GlobalUtil.shouldShowFloatMsgTips()
                    && !SharedPreferencesUtil.getBoolean("gm_user_has_enter_message_list_fragment", false)) {
                playItemsAnimation(message_RL, messageY);

            }


            if (SharedPreferencesUtil.getInt("gm_user_kf_message_number", 0) > 0) {
                playItemsAnimation(cs_RL, customerY);

            }
        }
    }

    private void startAnimator() {
        // The animator is built once and reused; stopAnimator clears it so the next start builds a
        // fresh one.
        if (yAnimator == null) {
            // The bind text's translationY, not the icon's own, supplies the start and end value
            // of the icon's bounce.
            float y = bind_TV.getTranslationY();
            bind_TV.getTranslationX();
            yAnimator = ObjectAnimator.ofFloat(downloadApp_IV, "translationY",
                    y, -30, y).setDuration(2000);
        }
        // A repeat count of Integer.MAX_VALUE keeps the 2-second y to -30 to y cycle going until
        // stopAnimator ends it.
        yAnimator.setRepeatCount(Integer.MAX_VALUE);
        yAnimator.start();
    }

    public void stopAnimator() {
        if (yAnimator != null) {
            // end() jumps to the final value y before the reference is dropped.
            yAnimator.end();
            yAnimator = null;
        }
    }

    public void stopItemAnimator() {
        if (itemAnimator != null) {
            itemAnimator.end();
            itemAnimator = null;
        }

    }

    private void playItemsAnimation(View itemView, float y) {
        // Restarting the same row ends its running bounce first, snapping it back to y. A bounce
        // on another row is left running, and the field then holds only the newest animator, so
        // stopItemAnimator can end only that one.
        if (itemAnimator != null && itemAnimator.getTarget() == itemView) {
            itemAnimator.end();
        }
        itemAnimator = ObjectAnimator.ofFloat(itemView, "translationY",
                y, -30, y).setDuration(1000);
        // Three repeats give four plays of one second each, so a row bounces for about 4 seconds.
        itemAnimator.setRepeatCount(3);
        itemAnimator.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the looping icon animator is stopped here, since it would otherwise never finish.
        stopAnimator();
    }

    public void refreshActivityTips(List<ActivityItemEntity> activityItemEntities) {
        // The activity dot shows only for a non-empty list with shouldShowActivityDot true; a null
        // or empty list hides it.
        if (activityItemEntities != null && !activityItemEntities.isEmpty()) {
            if (GlobalUtil.shouldShowActivityDot()) {
                activityTips_DV.setVisibility(VISIBLE);
            } else {
                activityTips_DV.setVisibility(INVISIBLE);
            }
        } else {
            activityTips_DV.setVisibility(INVISIBLE);
        }
    }

    public void refreshDotTips(CountTipsEntity countTipsEntity) {
        giftTips_DV.setVisibility(SharedPreferencesUtil.getBoolean("gm_user_has_new_gift", false) ?
                VISIBLE : INVISIBLE);

        vipTips_DV.setVisibility(GlobalUtil.shouldShowVipTips() ? VISIBLE : INVISIBLE);
        accountTips_DV.setVisibility(GlobalUtil.shouldShowAccountDot() ? VISIBLE : INVISIBLE);
        // countTipsEntity is dereferenced without a null check, so callers must pass a non-null
        // entity.
        messageTips_DV.setVisibility(countTipsEntity.has_new_msg ? VISIBLE : INVISIBLE);
        customer_DV.setVisibility(SharedPreferencesUtil
                .getInt("gm_user_kf_message_number", 0) > 0 ? VISIBLE : INVISIBLE);
    }

    public void refreshKFDotTips() {
        // Uses the same rule as the customer service dot in refreshDotTips: visible only for a
        // stored unread count above 0.
        customer_DV.setVisibility(SharedPreferencesUtil
                .getInt("gm_user_kf_message_number", 0) > 0 ? VISIBLE : INVISIBLE);
    }
}
