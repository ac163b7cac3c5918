/*
 * Runs a password-reset screen where the user enters a phone number, requests an SMS code and
 * types a new password that can be shown or hidden. Each input is checked on the screen first, and
 * only valid input reaches ModoFindPwPresenter.changePassword. The presenter answers through the
 * FindPwCallback methods implemented here. Text for the user is never shown here directly:
 * showMessage posts a SHOW_MSG Message on the default EventBus, and ModoMainActivity shows it in
 * its toast view while it is subscribed.
 */
package com.lorriria.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriria.sdk.R;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.common.SmsCommon;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.presenter.ModoFindPwPresenter;
import com.lorriria.sdk.util.CommonUtils;
import com.lorriria.sdk.util.LoadingUtil;
import com.lorriria.sdk.contents.ModoContents;

import org.greenrobot.eventbus.EventBus;

public class ModoFindPwdThirActivity extends ModoBasicActivity implements View.OnClickListener, ModoFindPwPresenter.FindPwCallback {

    private TextView modo_title_tv;
    private ImageView modo_left_iv, modo_right_iv;
    private EditText modo_find_pw_phone, modo_find_pw_sms, modo_new_pwd_et;
    private Button modo_find_pw_get_sms, modo_find_pw_login;
    private ImageView modo_pwd_can_see_img;
    /**
     * True while the new password is shown as plain text; each tap on the eye icon flips it after
     * the matching transformation is applied.
     */
    private boolean mIsCanSeePwd = false;
    private ModoFindPwPresenter modoFindPwPresenter;
    /**
     * Holds the SmsCommon from the most recent valid code request; it stays null until then, which
     * is why onDestroy checks it.
     */
    private SmsCommon mSmsCommon;

    /**
     * Starts this screen with no extras; nothing in this activity reads its Intent.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ModoFindPwdThirActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.modo_activity_find_pwd_thir);
        init();
        modoFindPwPresenter = new ModoFindPwPresenter(this);
    }

    private void init() {
        modo_title_tv = findViewById(R.id.modo_title_tv);
        modo_title_tv.setText(getString(R.string.modo_find_pwd));
        modo_left_iv = findViewById(R.id.modo_left_iv);
        modo_left_iv.setOnClickListener(this);
        modo_right_iv = findViewById(R.id.modo_right_iv);
        modo_right_iv.setOnClickListener(this);

        modo_find_pw_phone = findViewById(R.id.modo_find_pw_phone);
        modo_find_pw_sms = findViewById(R.id.modo_find_pw_sms);
        modo_new_pwd_et = findViewById(R.id.modo_new_pwd_et);
        modo_find_pw_get_sms = findViewById(R.id.modo_find_pw_get_sms);
        modo_find_pw_get_sms.setOnClickListener(this);
        modo_find_pw_login = findViewById(R.id.modo_find_pw_login);
        modo_find_pw_login.setOnClickListener(this);
        modo_pwd_can_see_img = findViewById(R.id.modo_pwd_can_see_img);
        modo_pwd_can_see_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close icon posts CLOSE_WINDOW so every subscriber reacts (ModoLoginActivity and
        // ModoMainActivity both finish on it), while the back icon finishes only this screen.
        if (v.getId() == R.id.modo_right_iv) {
            Message message = Message.obtain();
            message.what = ModoContents.CLOSE_WINDOW;
            EventBus.getDefault().post(message);
        } else if (v.getId() == R.id.modo_left_iv) {
            finish();
        } else if (v.getId() == R.id.modo_find_pw_get_sms) {
            getSms();
        } else if (v.getId() == R.id.modo_pwd_can_see_img) {
            // The branch depends on the current state: if the password is visible it goes back to
            // dot masking, otherwise it shows plain text. In both cases the cursor is moved to the
            // end so it stays after the last character.
            if (mIsCanSeePwd) {
                modo_pwd_can_see_img.setImageResource(R.mipmap.modo_no_eye);
                modo_new_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                modo_new_pwd_et.setSelection(modo_new_pwd_et.getText().toString().length());
            } else {
                modo_pwd_can_see_img.setImageResource(R.mipmap.modo_eye);
                modo_new_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                modo_new_pwd_et.setSelection(modo_new_pwd_et.getText().toString().length());
            }
            mIsCanSeePwd = !mIsCanSeePwd;
        } else if (v.getId() == R.id.modo_find_pw_login) {
            login();
        }
    }

    /**
     * Rejects an empty phone with the phone-null message and a number that CommonUtils.isMobileNO
     * refuses with the wrong-phone message; both return false before any SmsCommon is built.
     * onClick does not use the return value.
     */
    private boolean getSms() {

        String phone = modo_find_pw_phone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showMessage(getResources().getString(R.string.modo_phone_null));
            return false;
        }
        if (!CommonUtils.isMobileNO(phone)) {
            showMessage(getResources().getString(R.string.modo_wrong_phone));
            return false;
        }
        // Hands the application context, the get-code button, the checked phone and a callback to
        // a new SmsCommon; the callback sends SmsCommon's text through showMessage so it reaches
        // the shared toast.
        mSmsCommon = new SmsCommon(getApplicationContext(), modo_find_pw_get_sms, phone, new SmsCommon.SmsCallback() {
            @Override
            public void show(String mes) {
                ModoFindPwdThirActivity.this.showMessage(mes);
            }
        });
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone format, non-empty SMS code,
     * non-empty password, then password length. An empty phone has no check of its own and is
     * judged only by isMobileNO.
     */
    private boolean login() {


        String phone = modo_find_pw_phone.getText().toString().trim();

        if (!CommonUtils.isMobileNO(phone)) {

            showMessage(getResources().getString(R.string.modo_wrong_phone));
            return false;
        }

        String sms = modo_find_pw_sms.getText().toString().trim();

        if (TextUtils.isEmpty(sms)) {
            showMessage(getResources().getString(R.string.modo_sms_not_null));
            return false;
        }

        String pw = modo_new_pwd_et.getText().toString().trim();

        if (TextUtils.isEmpty(pw)) {
            showMessage(getResources().getString(R.string.modo_pwd_null));
            return false;
        }


        // Length is counted after trim, inclusive 6 to 20: "abc12" (5) is rejected, a 6-character
        // password passes, and 21 characters are rejected.
        if (pw.length() < 6 || pw.length() > 20) {
            showMessage(getResources().getString(R.string.modo_pwd_limit));
            return false;
        }

        // Sends the phone, code, app id from ModoUtil, the fixed prefix string "+86" and the new
        // password; the outcome arrives later through loginSuccess, loginFail or showMes.
        modoFindPwPresenter.changePassword(phone, sms, ModoUtil.getAppid(), "+86", pw);
        return true;

    }

    /**
     * Wraps the text in a pooled Message tagged SHOW_MSG so whichever subscriber handles SHOW_MSG
     * displays it; ModoMainActivity shows it when it is non-empty.
     */
    private void showMessage(String message) {
        Message message1 = Message.obtain();
        message1.what = ModoContents.SHOW_MSG;
        message1.obj = message;
        EventBus.getDefault().post(message1);
    }

    @Override
    protected void onDestroy() {
        // Releases only the latest SmsCommon, and does nothing if no valid code request was ever
        // made.
        if (mSmsCommon != null) {
            mSmsCommon.release();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingUtil.dismiss(this);
    }

    @Override
    public void loginSuccess(ModoUserinfo userinfo) {
        if (userinfo != null) {
            userinfo.setLoginType("modo");
            Message message = Message.obtain();
            message.obj = userinfo;
            message.what = ModoContents.LOGIN_SUCCESS;
            EventBus.getDefault().post(message);
            finish();
        }
    }

    @Override
    public void loginFail(String message) {
        showMessage(message);
    }

    @Override
    public void showMes(String message) {
        showMessage(message);
    }
}
