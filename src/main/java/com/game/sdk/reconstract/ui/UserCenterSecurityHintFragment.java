package com.game.sdk.reconstract.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.listeners.UserCenterManager;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.presenter.UserPresenter;
import com.game.sdk.reconstract.widget.popupfloat.floatwindow.FloatWindow;

/**
 * Warns a user without a bound phone before switching account. From here they can bind a phone,
 * log out anyway, or close.
 */
public class UserCenterSecurityHintFragment extends UserBaseFragment implements View.OnClickListener {
    TextView confirm_TV;
    TextView bind_TV;
    TextView hint_TV;
    RelativeLayout close_RL;

    private LoginPresenter loginPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenter = new LoginPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutByName("fragment_usercenter_security_hint"), null, false);
        confirm_TV = v.findViewById(getIdByName("tv_to_login"));
        bind_TV = v.findViewById(getIdByName("tv_to_bind_phone"));
        hint_TV = v.findViewById(getIdByName("tv_hint"));
        close_RL = v.findViewById(getIdByName("rl_close_gm"));
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind_TV.setOnClickListener(this);
        confirm_TV.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        setData();
    }

    private void setData() {
        // The leading spaces indent the hint. The red span starts at index 12, eight spaces plus
        // four characters, and runs to the end.
        SpannableStringBuilder builder = new SpannableStringBuilder("        强烈建议您绑定手机,以免账号丢失");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#D9001B"));
        builder.setSpan(redSpan, 12, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint_TV.setText(builder);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == bind_TV.getId()) {
            // There is no return here, but the other ids cannot match, so the later checks are
            // harmless.
            redirectFragment(NewBindPhoneFragment.getFragmentByName(getActivity(), NewBindPhoneFragment.class));
        }
        if (v.getId() == confirm_TV.getId()) {
            // Same logout order as the user center: close, drop the float window, let the
            // registered callback finish the user-center activity, then log out of the account and
            // the platform.
            finishActivity();
            FloatWindow.destroy();
            if (UserCenterManager.getUserCallback() != null) {
                UserCenterManager.getUserCallback().onClosed();
            }
            UserPresenter.logoutAccount(getActivity());
            Platform.getInstance().logout();
        }
        if (v.getId() == close_RL.getId()) {
            finishActivity();
            return;
        }

    }
}
