/*
 * Registers a new account: the user enters an account and a password, which are checked locally
 * and sent with the app id and a device id through RegisterPresenter. The presenter reports back
 * through the loading and result callbacks. On success the returned ModoUserinfo is completed with
 * the entered credentials, posted as LOGIN_SUCCESS on EventBus and added to the account history,
 * which init loads and onDestroy saves. Messages for the user are posted as SHOW_MSG events
 * instead of being shown here, and the close icon posts CLOSE_WINDOW.
 */
package com.lorriria.sdk.activity;

import android.app.Activity;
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
import com.lorriria.sdk.bean.ModoUserList;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.presenter.RegisterPresenter;
import com.lorriria.sdk.util.AccountHistoryUtil;
import com.lorriria.sdk.util.CommonUtils;
import com.lorriria.sdk.util.LoadingUtil;
import com.lorriria.sdk.contents.ModoContents;

import org.greenrobot.eventbus.EventBus;

public class ModoRegisterActivity extends ModoBasicActivity implements View.OnClickListener, RegisterPresenter.RegisterCallback {

    private final String HISTORY_ACCOUNT = "history_account";
    /**
     * 注册的 presenter
     */
    private RegisterPresenter mRegisterPresenter;

    private TextView modo_title_tv;
    private ImageView modo_left_iv;
    private ImageView modo_right_iv;
    private EditText modo_phone_et;
    private EditText modo_et_pwd;
    private Button modo_register_btn;
    private ImageView modo_pwd_can_see_iv;
    private boolean mIsReadagreement = false;
    /**
     * False means the password field is masked; each click on the eye icon switches the mode and
     * then flips this flag.
     */
    private boolean mIsCanSeePwd = false;
    private ModoUserList mModoUserList;
    private AccountHistoryUtil mAccountHistoryUtil;
    private String mUsername;
    private String mPwd;


    public static void open(Activity activity) {
        Intent intent = new Intent(activity, ModoRegisterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.modo_activity_register);
        basicInit();
        init();
        mRegisterPresenter = new RegisterPresenter(this);
    }

    private void init() {
        // History is loaded here so that addToHistory after a successful registration extends the
        // stored list before onDestroy writes it back.
        mAccountHistoryUtil = AccountHistoryUtil.getInstance(this);
        mAccountHistoryUtil.getHistory();
        modo_title_tv = findViewById(R.id.modo_title_tv);
        modo_title_tv.setText(getString(R.string.modo_register_by_modo));
        modo_left_iv = findViewById(R.id.modo_left_iv);
        modo_left_iv.setOnClickListener(this);
        modo_right_iv = findViewById(R.id.modo_right_iv);
        modo_right_iv.setOnClickListener(this);
        modo_pwd_can_see_iv = findViewById(R.id.modo_pwd_can_see_iv);
        modo_pwd_can_see_iv.setOnClickListener(this);
        modo_et_pwd = findViewById(R.id.modo_et_pwd);
        modo_phone_et = findViewById(R.id.modo_phone_et);
        modo_register_btn = findViewById(R.id.modo_register_btn);
        modo_register_btn.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modo_right_iv) {
            Message message = Message.obtain();
            message.what = ModoContents.CLOSE_WINDOW;
            EventBus.getDefault().post(message);
        } else if (v.getId() == R.id.modo_left_iv) {
            finish();//结束当前界面
        } else if (v.getId() == R.id.modo_pwd_can_see_iv) {
            // Switching the transformation method moves the cursor, so both branches call
            // setSelection to put it back at the end of the text.
            if (mIsCanSeePwd) {// 当前密码可见，改为不可见
                modo_pwd_can_see_iv.setImageResource(R.mipmap.modo_no_eye);
                modo_et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                modo_et_pwd.setSelection(modo_et_pwd.getText().toString().length());
            } else {
                modo_pwd_can_see_iv.setImageResource(R.mipmap.modo_eye);
                modo_et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                modo_et_pwd.setSelection(modo_et_pwd.getText().toString().length());
            }
            mIsCanSeePwd = !mIsCanSeePwd;
        } else if (v.getId() == R.id.modo_register_btn) {
            register();
        }

    }


    /**
     * 注册
     */
    private boolean register() {
        // Checks stop at the first failure: account present, 6 to 20 characters after trimming and
        // accepted by CommonUtils.checkAccount; then password present and 6 to 20 characters; then
        // an app id configured. For example, a 5-character account stops at the length check
        // before the character rule is tried.
        String account = modo_phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showMessage(getResources().getString(R.string.modo_account_null));
            return false;
        }
        if (account.length() < 6 || account.length() > 20) {
            showMessage(getResources().getString(R.string.modo_account_limit));
            return false;
        }
        if (!CommonUtils.checkAccount(account)) {
            showMessage(getResources().getString(R.string.modo_account_rule));
            return false;
        }
        String pwd = modo_et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showMessage(getResources().getString(R.string.modo_pwd_null));
            return false;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            showMessage(getResources().getString(R.string.modo_pwd_limit));
            return false;
        }

        if (TextUtils.isEmpty(ModoUtil.getAppid())) {
            showMessage(getResources().getString(R.string.modo_init_error_app_id));
            return false;
        }

        // The entered values are kept because registerSuccess writes them into the returned user
        // info and the history.
        mUsername = account;
        mPwd = pwd;
        String deviceId_2 = ModoMainActivity.getDeviceId_2();
        mRegisterPresenter.register(account, pwd, ModoUtil.getAppid(), deviceId_2);
        return true;
    }


    /**
     * Posting SHOW_MSG instead of toasting here leaves the display to whichever EventBus
     * subscriber handles it.
     */
    private void showMessage(String msg) {
        Message message = Message.obtain();
        message.what = ModoContents.SHOW_MSG;
        message.obj = msg;
        EventBus.getDefault().post(message);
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
    public void registerSuccess(ModoUserinfo modoUserinfo) {
        // A null user info is ignored and the screen stays open with no message; otherwise
        // LOGIN_SUCCESS is posted before the account goes into history and the screen finishes.
        if (modoUserinfo != null) {
            modoUserinfo.setPassword(mPwd);
            modoUserinfo.setUsername(mUsername);
            modoUserinfo.setLoginType("modo");
            Message message = Message.obtain();
            message.obj = modoUserinfo;
            message.what = ModoContents.LOGIN_SUCCESS;
            EventBus.getDefault().post(message);
            mAccountHistoryUtil.addToHistory(mUsername, mPwd, modoUserinfo);
            //结束本页
            finish();
        }
    }

    @Override
    public void registerFailed(String msg) {
        showMessage(msg);
    }


    @Override
    protected void onDestroy() {
        // Writes out any history added while this screen was open, using the AccountHistoryUtil
        // instance taken in init.
        super.onDestroy();
        mAccountHistoryUtil.saveHistory();
    }
}
