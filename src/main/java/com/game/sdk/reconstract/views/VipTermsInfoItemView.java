/*
 * A VIP perk row whose name comes from matching its id against a table of seven perk ids in
 * onFinishInflate. setEnableStatus both disables the view and dims it to 40% opacity, and setTips
 * shows a tip only when the text is non-empty. onClick combines the enabled flag, the activity
 * marker and the entity given by setEntity to decide what a tap does.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.reconstract.model.VipInfoEntity;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.widget.GMLinearLayout;

/**
 * One VIP perk of the VIP info page (the perk comes from the row's id). Perks above the user's
 * level are shown dimmed. A tap on the activity perk opens the activity list; a perk given the
 * VIP info opens the VIP rights page.
 */
public class VipTermsInfoItemView extends GMLinearLayout implements View.OnClickListener {

    private TextView name_TV;
    private TextView tips_TV;
    private VipInfoEntity entity;
    private boolean isActivityTerm;

    public VipTermsInfoItemView(Context context) {
        super(context);
    }

    public VipTermsInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_vip_term_item_info_guaimao"), this);
        name_TV = (TextView) contentView.findViewById(getIdByName("tv_vip_info_list_member_name_guaimao"));
        tips_TV = (TextView) contentView.findViewById(getIdByName("tv_vip_info_list_member_gift_count_tips_guaimao"));
        // The tip starts hidden; only setTips with non-empty text shows it.
        tips_TV.setVisibility(GONE);
        // The listener sits on the whole row, so a tap anywhere on it reaches onClick.
        setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each pair holds an id name and the label shown for a row with that id.
        String[][] terms = {
                {"vitv_vip_info_list_term_week_guaimao", "每周礼包"},
                {"vitv_vip_info_list_term_activity_guaimao", "VIP活动"},
                {"vitv_vip_info_list_term_birthday_guaimao", "生日礼包"},
                {"vitv_vip_info_list_term_update_guaimao", "升级礼包"},
                {"vitv_vip_info_list_term_service_guaimao", "专属客服"},
                {"vitv_vip_info_list_term_game_guaimao", "游戏特权"},
                {"vitv_vip_info_list_term_festival_guaimao", "节日礼包"}};
        for (String[] term : terms) {
            // A row whose id matches no entry keeps the layout's default name and is never treated
            // as the activity row.
            if (getId() == getIdByName(term[0])) {
                name_TV.setText(term[1]);
                // Only the activity perk's id contains "_activity_", so only that row takes the
                // broadcast branch in onClick.
                isActivityTerm = term[0].contains("_activity_");
            }
        }
    }

    public void setEnableStatus(boolean enable) {
        // onClick checks the enabled flag set here; the alpha only shows that state.
        setEnabled(enable);
        contentView.setAlpha(enable ? 1f : 0.4f);
    }

    public void setTips(String tips) {
        tips_TV.setText(tips);
        tips_TV.setVisibility(TextUtils.isEmpty(tips) ? GONE : VISIBLE);
    }

    public void setEntity(VipInfoEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // A disabled row ignores taps, whichever perk it is.
        if (!isEnabled()) {
            return;
        }
        if (isActivityTerm) {
            // The broadcast carries only the action and no extras.
            LocalBroadcasts.sendLocalBroadcast("bc_for_vip_info_list_open_activity_list");
        } else if (entity != null && !TextUtils.isEmpty(entity.getVip_rightsUrl())) {
            GlobalUtil.openUrl(mContext, entity.getVip_rightsUrl());
        }
    }
}
