package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

/**
 * Security hint before the first quick (trial) login: the account lives on this device only.
 * Entering records that the hint was seen (gm_user_first_fast_login), so later quick logins go
 * straight in, and logs in.
 */
public class SecurityHintFragment extends UserBaseFragment implements View.OnClickListener {

    private LoginPresenter loginPresenter;
    private TextView enter_TV;
    private RelativeLayout back_RL;
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_new_security_hint"), null, false);
        enter_TV = (TextView) view.findViewById(getIdByName("tv_to_login"));
        back_RL = (RelativeLayout) view.findViewById(getIdByName("rl_back_gm"));
        enter_TV.setOnClickListener(this);
        back_RL.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == enter_TV.getId()) {
            long now = System.currentTimeMillis();
            // Same 5 s guard as the login screen, so a double tap sends one login.
            if (now - mLastClickTime > 5000) {
                mLastClickTime = now;
                logMyClickEvent("fast_login_yes_button_click");
                SharedPreferencesUtil.saveBoolean("gm_user_first_fast_login", true);
                loginPresenter.fastLogin();
            }
        } else if (v.getId() == back_RL.getId()) {
            onBackPressed();
        }
    }

    @Override
    public void loginSuccess(boolean isFastLogin) {
        super.loginSuccess(isFastLogin);
        finishActivity();
    }
}
