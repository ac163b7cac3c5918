/*
 * Shows the last saved account's phone or nickname with a spinning loading image, then after three
 * seconds logs in again with that account's stored token through LoginPresenter. onCreate reads
 * the last user and builds the timer. onViewCreated either starts the timer or, when no last user
 * exists, redirects at once to NewLoginHasAccount. onHiddenChanged cancels the timer while hidden
 * and restarts it when shown. A successful login finishes the activity. A failed login picks the
 * next screen from the shown label and the saved last login type. Each redirect records in
 * "gm_change_user_to_login" which path led there.
 */
package com.game.sdk.reconstract.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;

/**
 * @description 快速登录页面
 * <p>
 * 点击切换账号、返回或关闭按钮，或没有上次登录的账号时，进入改版登录入口。
 * <p>
 * 这个页面会停留3秒钟，3秒钟之后用上次账号的token登录。
 * 注意：快速登录失败后也进入到改版登录页面（第三方账号进入对应的第三方登录页面）。
 */
public class SpecialLoginFragment extends UserBaseFragment implements View.OnClickListener {
    private final static String TAG = SpecialLoginFragment.class.getName();
    /**
     * Built with this fragment in onCreate; used here only by loginByToken.
     */
    private LoginPresenter loginPresenter;
    private ImageView loadingimg;
    private ObjectAnimator rotateAnimator;
    private RelativeLayout back;
    private RelativeLayout close;
    /**
     * Read once in onCreate; null means there is no saved account. Its phone or nickname fills the
     * label, and its token drives the timed login.
     */
    private User mUserInfo;
    public TextView hasAccount_TV;
    public TextView changeAccount_TV;
    public TextView createAccount_TV;
    /**
     * Only onFinish acts; onTick just logs. It is cancelled while the fragment is hidden.
     */
    private TimeCount mTimeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenter = new LoginPresenter(this);
        // Runs for 3000 ms with a tick about every 1000 ms, so onFinish fires roughly three
        // seconds after start().
        mTimeCount = new TimeCount(3000, 1000);
        mUserInfo = FileUserInfoManager.getInstance().getLastUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout and every view id are resolved by resource name through the base class
        // helpers.
        View mSpecialLoginView = inflater.inflate(getLayoutByName("fragment_new_special_login_select_view_gm"), null, false);
        back = (RelativeLayout) mSpecialLoginView.findViewById(getIdByName("ll_back_gm"));
        close = (RelativeLayout) mSpecialLoginView.findViewById(getIdByName("ll_close_gm"));
        hasAccount_TV = (TextView) mSpecialLoginView.findViewById(getIdByName("tv_special_login_by_already_count"));
        changeAccount_TV = (TextView) mSpecialLoginView.findViewById(getIdByName("tv_special_login_change_account"));
        loadingimg = (ImageView) mSpecialLoginView.findViewById(getIdByName("iv_my_progress_loading_guaimao"));
        // All three controls share onClick, which treats them alike.
        changeAccount_TV.setOnClickListener(this);
        back.setOnClickListener(this);
        close.setOnClickListener(this);


        return mSpecialLoginView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mUserInfo != null) {
            ULogUtil.d(TAG, "last user info is not null, user phone:" + mUserInfo.phone + "   user nickeName:" + mUserInfo.nickname);
            // Phone wins unless it is empty or contains the text "null"; nickname is next;
            // otherwise a fixed prompt is shown. For example, phone "" and nickname "abc" gives
            // "abc". loginFail later reads this label back.
            if (!TextUtils.isEmpty(mUserInfo.phone) && !mUserInfo.phone.contains("null")) {
                hasAccount_TV.setText(mUserInfo.phone);
            } else if (!TextUtils.isEmpty(mUserInfo.nickname) && !mUserInfo.nickname.contains("null")) {
                hasAccount_TV.setText(mUserInfo.nickname);
            } else {
                hasAccount_TV.setText("以已有账号登录");
            }
            // The animation and timer run only when a last user exists.
            startPlayAnimator();

            ULogUtil.d(TAG, "mTimeCount is null ?? " + mTimeCount);

            if (mTimeCount == null) {
                mTimeCount = new TimeCount(3000, 1000);
            }
            mTimeCount.start();
        } else {
            ULogUtil.d(TAG, "there is no last user, start to gm_new_login entrance...");
            // With no saved account there is nothing to log in with, so the timer is never started
            // here.
            goToNewLoginHasAccount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ULogUtil.d(TAG, "[onResume]");
        logMyPageName("outomatic_login_view", "0");

        // No view means nothing to attach the key listener to.
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Consumes the back key on ACTION_UP so it cannot leave this screen. ACTION_DOWN still
        // returns false.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onBackPressed() {
        ULogUtil.d(TAG, "onBackPressed..");
    }

    private void startPlayAnimator() {
        // The animation is looked up by name; the linear interpolator keeps the spin at constant
        // speed.
        Animation myAnim = AnimationUtils.loadAnimation(baseActivity, Config.getAnimByName("loading_tip_guaimao"));
        myAnim.setInterpolator(new LinearInterpolator());
        if (myAnim != null)
            loadingimg.startAnimation(myAnim);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ULogUtil.d(TAG, "[onHiddenChanged] is hidden:" + hidden);
        // Cancelling while hidden keeps a token login from firing behind another screen. Calling
        // start() again when shown restarts the full three seconds.
        if (hidden) {
            if (mTimeCount != null) {
                mTimeCount.cancel();
            }
        } else {
            if (mTimeCount == null) {
                mTimeCount = new TimeCount(3000, 1000);
            }
            mTimeCount.start();
            startPlayAnimator();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == changeAccount_TV.getId() ||
                v.getId() == back.getId() ||
                v.getId() == close.getId()) {
            // Marks the exit as user-initiated before leaving for the login entrance.
            SharedPreferencesUtil.saveBoolean("gm_is_logout_by_user", true);
            goToNewLoginHasAccount();
        }
    }

    /**
     * Used for user exits and when there is no last user; it writes the "special" marker and
     * redirects without a way back.
     */
    private void goToNewLoginHasAccount() {
        ULogUtil.d(TAG, "[goToNewLoginHasAccount] ... ");
        NewLoginHasAccount fragment = NewLoginHasAccount.getFragmentByName(baseActivity, NewLoginHasAccount.class);
        SharedPreferencesUtil.saveString("gm_change_user_to_login", "gm_change_user_to_login_special");
        redirectFragmentCantGoBack(fragment);
    }

    /**
     * Failure path: also saves the shown label under "gm_fast_login_number" for the next screen.
     */
    private void goToNewLoginHasAccountFailed() {
        ULogUtil.d(TAG, "[goToNewLoginHasAccountFailed] ... ");
        NewLoginHasAccount fragment = NewLoginHasAccount.getFragmentByName(baseActivity, NewLoginHasAccount.class);
        SharedPreferencesUtil.saveString("gm_change_user_to_login", "gm_change_user_to_login_failed");
        SharedPreferencesUtil.saveString("gm_fast_login_number", hasAccount_TV.getText().toString());
        redirectFragmentCantGoBack(fragment);
    }

    private void goToChangeUserLoginFragment() {
        ChangeUserLoginFragment changeUserLoginFragment = ChangeUserLoginFragment.getFragmentByName(baseActivity, ChangeUserLoginFragment.class);
        SharedPreferencesUtil.saveString("gm_change_user_to_login", "gm_change_user_to_login_other");
        redirectFragmentCantGoBack(changeUserLoginFragment);
    }

    /**
     * Opens the third-party login with type 1; the weibo variant uses type 2. Both pass action 3
     * and use redirectFragment rather than the no-going-back redirect.
     */
    private void goToQQLoginFragment() {
        ThirdLoginFragment loginEntranceFragment = ThirdLoginFragment.getFragmentByName(baseActivity, ThirdLoginFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("action", 3);
        loginEntranceFragment.setArguments(bundle);
        redirectFragment(loginEntranceFragment);
    }

    private void goToWeiboEntranceFragment() {
        ThirdLoginFragment loginEntranceFragment = ThirdLoginFragment.getFragmentByName(baseActivity, ThirdLoginFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("action", 3);
        loginEntranceFragment.setArguments(bundle);
        redirectFragment(loginEntranceFragment);
    }

    /**
     * Reached only from onFinish, after the token has been checked as non-empty.
     */
    private void loginByToken() {
        loginPresenter.loginByToken(mUserInfo.token);
    }

    @Override
    public void loginSuccess(boolean isFastLogin) {
        super.loginSuccess(isFastLogin);
        ULogUtil.d(TAG, "[loginSuccess] ...... ");
        finishActivity();

    }

    @Override
    public void loginFail() {
        super.loginFail();
        ULogUtil.d(TAG, "[loginFail] ......");

        // A label containing either marker goes straight to the failure entrance. Otherwise the
        // saved last login type decides. For example, "third_party_qq" opens the QQ page, while ""
        // falls through to goToNewLoginHasAccountFailed. That call then overwrites the
        // just-cleared number with the label.
        if (hasAccount_TV.getText().toString().contains("yx_") || hasAccount_TV.getText().toString().contains("GM_")) {
            goToNewLoginHasAccountFailed();
        } else {
            String currentLoginType = SharedPreferencesUtil.getString("gm_user_last_login_type", "");
            ULogUtil.d(TAG, "gm_new_login type:" + currentLoginType);
            SharedPreferencesUtil.saveString("gm_fast_login_number", "");
            if (currentLoginType.equals("third_party_qq")) {
                ULogUtil.d(TAG, "go gm_new_login by qq");
                goToQQLoginFragment();
            } else if (currentLoginType.equals("third_party_weibo")) {
                ULogUtil.d(TAG, "go gm_new_login by weibo");
                goToWeiboEntranceFragment();
            } else {
                ULogUtil.d(TAG, "go gm_new_login entrance");
                goToNewLoginHasAccountFailed();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs the same page with "1" on pause, paired with "0" in onResume.
        logMyPageName("outomatic_login_view", "1");
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            ULogUtil.d(TAG, "isLogin:" + !UserModel.getInstance().isLogin() + "   userInfo has token:" + !TextUtils.isEmpty(mUserInfo.token));
            // Logs in only when no session exists yet and a token is stored; otherwise the
            // countdown ends without doing anything.
            if (!UserModel.getInstance().isLogin() && !TextUtils.isEmpty(mUserInfo.token)) {
                loginByToken();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ULogUtil.d(TAG, "mTimeCount onTick  " + millisUntilFinished);
        }
    }
}
