/*
 * Asks the user to confirm creating a new trial account for quick login. Cancel logs the click and
 * goes back. Confirm logs and calls loginPresenter.fastLogin, but at most once per five-second
 * window. onViewCreated builds the prompt with its warning sentence coloured.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.utils.ULogUtil;

/**
 * @description 确认是否创建新的试玩账号进行快速登录
 */
public class TestUserInfoTipsFragment extends UserBaseFragment implements View.OnClickListener {

    private static final String TAG = TestUserInfoTipsFragment.class.getName();
    private LoginPresenter loginPresenter;
    /**
     * Starts at 0, so the first confirm always passes the interval check.
     */
    private long mLastClickTime = 0;
    private final long TIME_INTERVAL = 5000;

    private TextView confirm_TV;
    private TextView cancel_TV;
    private TextView tips_TV;
    private RelativeLayout close_RL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_toast_test_number_info_tips_guaimao"), null, false);
        cancel_TV = (TextView) view.findViewById(getIdByName("tv_id_card_info_tips_cancel_gm"));
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_id_card_info_tips_confirm_gm"));
        tips_TV = (TextView) view.findViewById(getIdByName("gm_toast_test_info_tips"));
        cancel_TV.setOnClickListener(this);
        confirm_TV.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ULogUtil.d(TAG, "[TestUserInfoTipsFragment].....  创建成功并修改文字和颜色");
        SpannableString noticeText = new SpannableString("一旦试玩账号丢失，将无法找回");
        // The colour value is ARGB with alpha ff, so the span is opaque; it covers the whole
        // warning sentence.
        noticeText.setSpan(new ForegroundColorSpan(0xfff82b2b), 0, noticeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText followed by two appends keeps the colour span on the middle sentence only.
        tips_TV.setText("将为您创建一个新的试玩账号进行快速登录，");
        tips_TV.append(noticeText);
        tips_TV.append("，建议使用手机号验证登录，您确定要使用新的试玩账号登录吗？");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == cancel_TV.getId()) {
            logMyClickEvent("fast_login_no_button_click");
            onBackPressed();
        }
        // A separate check from cancel; each click matches at most one button id.
        if (v.getId() == confirm_TV.getId()) {
            long mCurrentClickTime = System.currentTimeMillis();
            // A tap at time t is accepted, one at t+3000 is ignored, and one at t+5001 passes. The
            // time is stored only on accepted taps, so repeated ignored taps do not extend the
            // window.
            if (mCurrentClickTime - mLastClickTime > TIME_INTERVAL) {
                logMyClickEvent("fast_login_yes_button_click");
                loginPresenter.fastLogin();
                mLastClickTime = mCurrentClickTime;
            }
        }
    }


}
