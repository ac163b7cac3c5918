/*
 * Shows the first-login screen and routes each of its three buttons: existing-account login,
 * registration, or one-key play. One-key play logs in by device GUID through LoginPresenter,
 * unless the stored last login type is "onekey_new". In that case it sends an SMS of device
 * details and shows a loading dialog with a 6-second countdown. Success and failure callbacks
 * return early once isSendingSMS is cleared, and both cancel the countdown through dismissLoading.
 * As a result, the timeout fallback to fastLogin fires only while no result has arrived. A
 * successful send leads to a login with the device phone number, either straight away or after a
 * confirmation dialog.
 */
package com.game.sdk.reconstract.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.utils.DeviceUtil;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SMSUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

import java.security.SecureRandom;

public class FirstLoginWithOneKeyRegisterFragment extends UserBaseFragment implements View.OnClickListener, SMSUtil.SMSSendResultListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {

    public TextView hasAccount_TV, createAccount_TV;
    private LinearLayout oneKeyReg_LL;
    private LoginPresenter loginPresenter;
    /**
     * Holds milliseconds: it goes to CountDownTimer as millisInFuture, and 6000 / 1000 gives the 6
     * seconds shown in the dialog.
     */
    private static int MAX_SECONDS_TO_WAIT = 6000;
    private TimeCount timeCount;
    /**
     * isSendingSMS is true from sendSMS until a result or the timeout, and it makes late SMS
     * callbacks no-ops.
     */
    private boolean isSendingSMS = false, smsSendSuccess = false;
    private AlertDialog loadingDialog = null;
    private ImageView loadingImage = null;
    private TextView loadingTitle = null;
    /**
     * Seconds left as shown in the dialog title, counted down by one on each tick and reset to 6
     * before every start.
     */
    private int timeSeconds = MAX_SECONDS_TO_WAIT / 1000;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenter = new LoginPresenter(this);
        // Built once with a 1-second interval and reused; each start() runs it again from the full
        // 6 seconds.
        timeCount = new TimeCount(MAX_SECONDS_TO_WAIT, 1000);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutByName("fragment_first_login_view_with_one_key_register_gm"), null, false);
        hasAccount_TV = (TextView) root.findViewById(getIdByName("tv_first_login_by_already_account_gm"));

        createAccount_TV = (TextView) root.findViewById(getIdByName("tv_login_create_account_gm"));
        oneKeyReg_LL = (LinearLayout) root.findViewById(getIdByName("ll_first_login_one_key_register"));
        hasAccount_TV.setOnClickListener(this);
        createAccount_TV.setOnClickListener(this);
        oneKeyReg_LL.setOnClickListener(this);


        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == hasAccount_TV.getId()) {
            logMyClickEvent("has_account_button_click");
            goToLoginView();
        } else if (v.getId() == createAccount_TV.getId()) {
            logMyClickEvent("create_account_button_click");
            goToRegisterView();
        } else if (v.getId() == oneKeyReg_LL.getId()) {
            logMyClickEvent("one_key_play_button_click");
            goToOneKeyReg();
        }
    }


    @Override
    public void showLoading(String text) {
        // The dialog is created once and reused, and it cannot be cancelled, so the user cannot
        // dismiss it while the SMS is pending.
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(baseActivity).create();
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
            // The custom layout is set after show() because AlertDialog builds its own content
            // when first shown. The title and image views are looked up again on each call.
            loadingDialog.getWindow().setContentView(getLayoutByName("layout_my_progress_with_count_down_guaimao"));
            loadingTitle = (TextView) loadingDialog.getWindow().findViewById(getIdByName("tv_my_progress_title_guaimao"));
            loadingImage = (ImageView) loadingDialog.getWindow().findViewById(getIdByName("iv_my_progress_loading_guaimao"));
            loadingTitle.setText(text);
        }
        Animation loadingRotateAnimation = AnimationUtils.loadAnimation(baseActivity, Config.getAnimByName("loading_tip_guaimao"));
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out.
        LinearInterpolator linIntorpolator = new LinearInterpolator();
        loadingRotateAnimation.setInterpolator(linIntorpolator);
        if (loadingRotateAnimation != null) {
            loadingImage.startAnimation(loadingRotateAnimation);
        }
    }


    private void goToOneKeyReg() {
        // Only a stored last login type of "onekey_new" takes the SMS path; a missing value reads
        // as "" and takes the GUID login.
        if ("onekey_new".equals(SharedPreferencesUtil.getString("gm_user_last_login_type", ""))) {
            sendSMS();
            // The counter is reset before start() so the title begins at 6s even after an earlier
            // run.
            timeSeconds = MAX_SECONDS_TO_WAIT / 1000;
            timeCount.start();

        } else {
            loginPresenter.oneKeyUserloginByGuid();
        }

    }

    private void sendSMS() {
        showLoading("短信发送中~");
        isSendingSMS = true;
        String content = generateSMSContent();
        Log.e("GAMESDK", content);
        // SMSUtil reports back through onSendSuccess or onSendFailed on this fragment.
        new SMSUtil(baseActivity, this).sendSMS(Config.getSmsPhoneNumber(), content);
    }

    @Override
    public void dismissLoading() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Cancelling the timer here means a later SMS result stops the timeout from also calling
        // fastLogin.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingImage.clearAnimation();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While an SMS is still pending, leaving the screen restarts the full 6-second countdown,
        // so the timeout fallback can still fire. Otherwise the timer is stopped.
        if (isSendingSMS && timeCount != null) {
            timeSeconds = MAX_SECONDS_TO_WAIT / 1000;
            timeCount.start();
        } else {
            if (timeCount != null) {
                timeCount.cancel();
            }
        }

    }

    /**
     * Joins fields with '#': 2 in debug or 1 otherwise, seven random digits, IP, promote value,
     * game id, IMEI, MAC address and GUID, giving a form like "1#0482913#...".
     */
    private String generateSMSContent() {
        StringBuilder sb = new StringBuilder();
        sb.append(Config.isDebug() ? "2#" : "1#");
        sb.append(getFixLengthString(7));
        sb.append("#");
        sb.append(DeviceUtil.getIpLongString());
        sb.append("#");
        sb.append(Config.getPromote());
        sb.append("#");
        sb.append(Config.getGameId());
        sb.append("#");
        sb.append(GlobalUtil.getIMEI(baseActivity));
        sb.append("#");
        sb.append(GlobalUtil.getLocalMacAddress(baseActivity));
        sb.append("#");
        sb.append(DeviceUtil.getGuid());

        return sb.toString();


    }


    private void goToRegisterView() {
        goToRegister(1);
    }


    private void goToLoginView() {
        redirectFragment(NewLoginHasAccount.getFragmentByName(getActivity(), NewLoginHasAccount.class));
    }


    private void goToRegister(int type) {
        RegisterFragment registerFragment = RegisterFragment.getFragmentByName(baseActivity, RegisterFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("data_for_register_type_register", type);
        registerFragment.setArguments(bundle);
        redirectFragment(registerFragment);
    }


    /** A string of strLength random digits, for example "2345678" for 7. */
    private String getFixLengthString(int strLength) {
        SecureRandom random = new SecureRandom();
        StringBuilder fixLengthString = new StringBuilder();
        for (int i = 0; i < strLength; i++) {
            // nextInt(10) yields 0 to 9, so leading zeros are kept and the length is exactly
            // strLength. Zero or a negative length gives "".
            fixLengthString.append(random.nextInt(10));
        }
        return fixLengthString.toString();
    }

    @Override
    public void onSendSuccess() {
        // A result after the timeout or a duplicate callback is ignored.
        if (!isSendingSMS) {
            return;
        }
        isSendingSMS = false;
        smsSendSuccess = true;
        dismissLoading();
        Handler handler = new Handler();
        // After 600 ms the confirmation dialog is shown only if the fragment is resumed. Otherwise
        // login proceeds at once through onSuccessConfirm.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed()) {
                    showSendSuccessDialog();
                } else {
                    onSuccessConfirm();
                }
            }
        }, 600);
    }

    private void showSendSuccessDialog() {
        OneKeyRegisterSuccessDialogFragment dialogFragment = new OneKeyRegisterSuccessDialogFragment();
        dialogFragment.setListener(this);
        dialogFragment.show(baseActivity.getFragmentManager(), "sms_register_success");
    }

    @Override
    public void onSendFailed() {
        if (!isSendingSMS) {
            return;
        }
        isSendingSMS = false;
        dismissLoading();
        // A failed send falls back to the presenter's fast login.
        loginPresenter.fastLogin();
    }

    /**
     * Reached from the confirmation dialog's listener or directly from onSendSuccess. After 500 ms
     * it logs in using the device phone number.
     */
    @Override
    public void onSuccessConfirm() {
        dismissLoading();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginPresenter.loginByGuidAndPassw(DeviceUtil.getPhoneNumber());
            }
        }, 500);

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // On timeout the counter and flag are reset before falling back to fast login, so a
            // later retry starts clean.
            dismissLoading();
            timeSeconds = MAX_SECONDS_TO_WAIT / 1000;
            isSendingSMS = false;
            loginPresenter.fastLogin();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (timeSeconds > 0) {
                // The postfix decrement prints the value before decrementing: "账号生成中... 6s", then
                // 5s, 4s, then "登录中...3s", 2s, 1s.
                loadingTitle.setText((timeSeconds <= 3 ? "登录中..." : "账号生成中... ") + timeSeconds-- + "s");
                // This uses the already-decremented value, so after the 4s tick timeSeconds is 3
                // and outside touches may close the dialog.
                loadingDialog.setCanceledOnTouchOutside(timeSeconds <= 3);
            } else {
                // If the counter reaches 0 before the timer ends, the timeout path runs early.
                onFinish();
            }


        }
    }


    @Override
    public void loginFail() {
        super.loginFail();
        // After the base failure handling, the user is sent to the existing-account login screen.
        goToLoginView();
    }
}
