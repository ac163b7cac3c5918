/*
 * Builds the user-centre main page from a layout looked up by name and wires ten header, entry and
 * button views to one click handler. It also hides the VIP entry for one channel. Each initViews
 * call writes false to a stored flag about entering the kf fragment. Clicks are sorted by
 * comparing view ids, and they are handled only after a MainContentItemListener has been supplied
 * through setJumper.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.MainContentItemListener;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.widget.GMLinearLayout;

public class NewUserCenterMainFunctionView extends GMLinearLayout implements View.OnClickListener{


	private RelativeLayout back_RL;
	private RelativeLayout close_RL;
	private RelativeLayout userinfo_RL;

	private LinearLayout verify_LL;
	private LinearLayout gift_LL;
	private LinearLayout news_LL;
	private LinearLayout activity_LL;
	private LinearLayout vip_LL;
	private LinearLayout kf_LL;

	private TextView isVerified_TV;

	private Button switch_bt;

	/**
	 * Receiver for this page's item clicks; it stays null until setJumper is called, and while it
	 * is null onClick ignores every click.
	 */
	private MainContentItemListener jumper;

	public NewUserCenterMainFunctionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public NewUserCenterMainFunctionView(Context context) {
		super(context);
	}

    @Override
    protected void initViews() {
        contentView = inflate(mContext,
                getLayoutByName("fragment_new_user_center_guaimao"), this);

        // Resets the flag to false each time the page is built, so a later read sees false until
        // other code writes true.
        SharedPreferencesUtil.saveBoolean("gm_user_has_enter_kf_fragment", false);

        back_RL = ((RelativeLayout) contentView
                .findViewById(getIdByName("rl_user_center_back_gm")));
        close_RL = ((RelativeLayout) contentView
                .findViewById(getIdByName("rl_user_center_close_gm")));
        userinfo_RL = ((RelativeLayout) contentView
                .findViewById(getIdByName("rl_user_info_gm")));


        verify_LL =  ((LinearLayout) contentView
                .findViewById(getIdByName("ll_user_center_name_verify")));
        gift_LL =  ((LinearLayout) contentView
                .findViewById(getIdByName("ll_user_center_game_gift")));
        news_LL =  ((LinearLayout) contentView
                .findViewById(getIdByName("ll_user_center_news")));
        activity_LL =  ((LinearLayout) contentView
                .findViewById(getIdByName("ll_user_center_activity")));
        vip_LL =  ((LinearLayout) contentView
                .findViewById(getIdByName("ll_user_center_vip")));
        kf_LL =  ((LinearLayout) contentView
                .findViewById(getIdByName("ll_user_center_call_kf")));


        isVerified_TV = ((TextView) contentView
                .findViewById(getIdByName("tv_user_center_is_verified")));//实名认证状态

        switch_bt = (Button) contentView.findViewById(getIdByName("user_center_change_account"));

        // Every view registered here routes into onClick below, so a new entry needs both a
        // registration here and a branch there.
        back_RL.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        userinfo_RL.setOnClickListener(this);

        verify_LL.setOnClickListener(this);
        gift_LL.setOnClickListener(this);
        news_LL.setOnClickListener(this);
        activity_LL.setOnClickListener(this);
        vip_LL.setOnClickListener(this);
        kf_LL.setOnClickListener(this);
        switch_bt.setOnClickListener(this);

        // Checked only once, when the views are built; the VIP entry stays hidden for the life of
        // this view.
        if(PluginDataUtils.getInstance().isWsy()){
            //该渠道不显示VIP
            vip_LL.setVisibility(GONE);
        }


    }

	@Override
    protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

    @Override
    public void onClick(View view) {
        if (jumper != null) {
            // Each branch compares the clicked view's id with one field's id, in the order
            // written, and the first match wins.
            if (view.getId() == back_RL.getId()) {
            } else if (view.getId() == close_RL.getId()) {
            } else if (view.getId() == userinfo_RL.getId()) {
            } else if (view.getId() == verify_LL.getId()) {
            } else if (view.getId() == gift_LL.getId()) {
            } else if (view.getId() == news_LL.getId()) {
            } else if (view.getId() == activity_LL.getId()) {
            } else if (view.getId() == vip_LL.getId()) {
            } else if (view.getId() == kf_LL.getId()) {
            } else if (view.getId() == switch_bt.getId()) {
            }
        }
    }

    /**
     * Can be set or replaced at any time, because onClick reads the current value on every click.
     */
    public void setJumper(MainContentItemListener jumper) {
        this.jumper = jumper;
    }

}
