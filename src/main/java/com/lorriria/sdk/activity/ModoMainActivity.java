/*
 * Serves as the SDK entry screen and login hub. login() stores the caller's callback statically
 * and opens the screen only when ModoUtil reports a successful init. From here the user opens the
 * account login or register screens, or plays anonymously through ModoMainPresenter. Other screens
 * report back through EventBus Messages: SHOW_MSG fills a self-hiding toast view, CLOSE_WINDOW
 * closes, and LOGIN_SUCCESS, like the presenter's success callbacks, ends in loginSuc. loginSuc
 * shows a welcome, stores the token, notifies the callback, saves the user, uploads device ids and
 * finishes after mToastTime through mHandler.
 */
package com.lorriria.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorriria.driverlibrary.widget.MaterialDialog;
import com.lorriria.sdk.R;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.presenter.ModoMainPresenter;
import com.lorriria.sdk.util.CommonUtils;
import com.lorriria.sdk.util.LoadingUtil;
import com.lorriria.sdk.util.SPUtil;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.driverlibrary.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModoMainActivity extends ModoBasicActivity implements View.OnClickListener, ModoMainPresenter.ModoMainCallback {
    private Button login_modo_btn, account_register_btn, on_play_btn;
    private TextView login_state_tv, modo_toast_tv;
    private TextView modo_login_welcome_tv;
    private String loginText;
    private ImageView wechat_iv, facebook_iv;
    /**
     * Static, so it outlives any one instance; each login() call replaces it, even when init
     * failed and the screen is not opened.
     */
    private static ModoLoginCallback mModoLoginCallback;
    private Handler mHandler;
    /**
     * CLOSE_TOAST and LOGIN_SUC are the message codes mHandler understands; they are separate from
     * the ModoContents codes carried over EventBus.
     */
    private final int CLOSE_TOAST = 1;
    /**
     * Used in milliseconds both for how long a toast stays visible and for the delay before the
     * screen finishes after a login.
     */
    private final long mToastTime = 2000;
    private final int LOGIN_SUC = 2;
    private ModoMainPresenter mPresenter;

    /**
     * The callback is stored before the init check, so a failed init shows the toast and returns
     * with the callback already replaced.
     */
    public static void login(Context context, String state, ModoLoginCallback callback) {
        mModoLoginCallback = callback;
        if (!ModoUtil.isIsInitSuccess()) {
            ToastUtil.showMsg(context, "Modo SDK init failed");
            return;
        }
        Intent intent = new Intent(context, ModoMainActivity.class);
        // The state text is shown in login_state_tv and is also compared in onKeyDown to decide
        // whether the back key is blocked.
        intent.putExtra("loginText", state);
        context.startActivity(intent);
    }

    private String mLoginType;
    private LinearLayout main_window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.modo_activity_main);
        // The static mContext holds the application context; getDeviceId_2 relies on it
        // being set here.
        mContext = getApplicationContext();
        loginText = getIntent().getStringExtra("loginText");
        basicInit();
        init();
        mPresenter = new ModoMainPresenter(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        main_window = findViewById(R.id.main_window);
        modo_login_welcome_tv = findViewById(R.id.modo_login_welcome_tv);
        login_modo_btn = findViewById(R.id.login_modo_btn);
        login_modo_btn.setOnClickListener(this);
        account_register_btn = findViewById(R.id.account_register_btn);
        account_register_btn.setOnClickListener(this);
        on_play_btn = findViewById(R.id.on_play_btn);
        on_play_btn.setOnClickListener(this);
        modo_toast_tv = findViewById(R.id.modo_toast_tv);
        login_state_tv = findViewById(R.id.login_state_tv);
        login_state_tv.setText(loginText);
        wechat_iv = findViewById(R.id.wechat_iv);
        wechat_iv.setOnClickListener(this);
        facebook_iv = findViewById(R.id.facebook_iv);
        facebook_iv.setOnClickListener(this);
        // The WeChat icon is made visible only when the configured login types include 1; for
        // example {2, 1} shows it, while an empty or missing array leaves the visibility set by
        // the layout. The Facebook icon is not changed here.
        if (ModoUtil.getLoginType() != null) {
            if (ModoUtil.getLoginType().length > 0) {
                int[] loginType = ModoUtil.getLoginType();
                for (int s : loginType) {
                    if (1 == s) {
                        wechat_iv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        // Created on the main thread in onCreate, so delayed hide and finish messages run on the
        // UI thread. Returning false also lets the Handler's own empty handleMessage run.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case CLOSE_TOAST:
                        modo_toast_tv.setVisibility(View.GONE);
                        break;
                    case LOGIN_SUC:
                        finish();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Shows the text in the activity's own toast view rather than a system Toast; modo_toast_tv
     * and mHandler must already be set by init.
     */
    public void showMessage(String message) {
        modo_toast_tv.setVisibility(View.VISIBLE);
        modo_toast_tv.setText(message);

        // Each message replaces any pending hide and queues its own hide after 2000 ms.
        mHandler.removeMessages(CLOSE_TOAST);
        mHandler.sendEmptyMessageDelayed(CLOSE_TOAST, mToastTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.login_modo_btn) {
            ModoLoginActivity.login(this);
        } else if (v.getId() == R.id.account_register_btn) {
            ModoRegisterActivity.open(this);
        } else if (v.getId() == R.id.on_play_btn) {
            // Anonymous play needs a non-empty app id; if it is missing, the literal "appId is
            // null" is shown instead of calling the presenter.
            String appId = ModoUtil.getAppid();
            if (TextUtils.isEmpty(appId)) {
                showMessage("appId is null");
                return;
            }

            mPresenter.anonymous(this, appId);
        } else if (v.getId() == R.id.wechat_iv) {

        } else if (v.getId() == R.id.facebook_iv) {
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenMainThread(Message msg) {
        // Each poster must put the matching type in obj: a String for SHOW_MSG (null or empty is
        // ignored) and a ModoUserinfo for LOGIN_SUCCESS (null is ignored inside loginSuc).
        switch (msg.what) {
            case ModoContents.CLOSE_WINDOW: {
                finish();
            }
            break;
            case ModoContents.SHOW_MSG: {
                String message = (String) msg.obj;
                if (!TextUtils.isEmpty(message)) {
                    showMessage(message);
                }
            }
            break;
            case ModoContents.LOGIN_SUCCESS: {
                ModoUserinfo userinfo = (ModoUserinfo) msg.obj;
                loginSuc(userinfo);
            }
            break;

        }

    }

    /**
     * A null user does nothing. Otherwise the main window is hidden, a welcome with the nickname
     * is shown, the customer icon is hidden, the token is stored in ModoUtil and finishing is
     * queued mToastTime later. The user is saved as JSON under "local_user" only when a callback
     * is registered, in the same block that notifies it.
     */
    public void loginSuc(ModoUserinfo userinfo) {

        if (userinfo != null) {
            main_window.setVisibility(View.INVISIBLE);
            modo_login_welcome_tv.setText(String.format(getResources().getString(R.string.modo_login_welcome), userinfo.getNickName()));
            modo_login_welcome_tv.setVisibility(View.VISIBLE);
            login_state_tv.setText(getResources().getString(R.string.modo_login_already));
            findViewById(R.id.modo_customer_iv).setVisibility(View.GONE);
            ModoUtil.setToken(userinfo.getToken());
            mHandler.sendEmptyMessageDelayed(LOGIN_SUC, mToastTime);
            if (mModoLoginCallback != null) {
                mModoLoginCallback.success(userinfo);
                Gson gson = new Gson();
                SPUtil.getInstance(this).putString("local_user", gson.toJson(userinfo));
            }

            /*将设备信息上传*/
            String device_id1 = ModoUtil.getDevice_token(this);
            // Sends both device ids together with the app id, the user's token and the clid from
            // ModoUtil; this happens for every non-null login, whether or not a callback is set.
            String device_id2 = getDeviceId_2();
            mPresenter.postDevice(ModoUtil.getAppid(), userinfo.getToken(), ModoUtil.getClid(), device_id2, device_id1);
        }
    }

    /**
     * 获取信息，imei，deviceId,uuid作为device_id
     */
    public static String getDeviceId_2() {

        // A non-empty cached "deviceId" wins; otherwise the code falls back to the IMEI, then
        // CommonUtils.getDeviceId, then a generated UUID, taking the first non-empty one. The
        // result is always written back, so later calls return the same id even if the UUID path
        // was used.
        String device_id2 = SPUtil.getInstance(mContext).getString("deviceId");

        if(TextUtils.isEmpty(device_id2)) {
            device_id2 = CommonUtils.getIMEI(mContext);
            if(TextUtils.isEmpty(device_id2)) {
                device_id2 = CommonUtils.getDeviceId(mContext);
                if(TextUtils.isEmpty(device_id2)) {
                    device_id2 = CommonUtils.getMyUUID();
                }
            }
        }
        SPUtil.getInstance(mContext).putString("deviceId", device_id2);
        return device_id2;
    }

    /**
     * Assigned only in onCreate, so it stays null until a ModoMainActivity has been created.
     */
    private static Context mContext;

    /**
     * Any pending delayed finish is cancelled first. If the user has both a username and a
     * password, a dialog that cannot be cancelled shows them, and finishing plus loginSuc wait for
     * its button; otherwise both run immediately.
     */
    @Override
    public void anonymousSuccess(ModoUserinfo userinfo) {
        mHandler.removeMessages(LOGIN_SUC);
        if (userinfo.getUsername() != null && userinfo.getPassword() != null) {
            String message = String.format(getResources().getString(R.string.modo_anonymous_tips), userinfo.getUsername(), userinfo.getPassword());
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.builder().setTitle(getResources().getString(R.string.modo_authen_tips_title))
                    .setMsg(message)
                    .setNegativeButton(getResources().getString(R.string.modo_enter), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mHandler.sendEmptyMessageDelayed(LOGIN_SUC, mToastTime);
                            loginSuc(userinfo);
                        }
                    }).setCancelable(false).show();
        } else {
            mHandler.sendEmptyMessageDelayed(LOGIN_SUC, mToastTime);
            loginSuc(userinfo);
        }

    }

    @Override
    public void loginFail(String message) {
        showMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingUtil.dismiss(this);
    }

    /**
     * setLoginType is called before loginSuc's null check, so these three callbacks need a
     * non-null userinfo.
     */
    @Override
    public void wxLoginSuccess(ModoUserinfo userinfo) {
        userinfo.setLoginType("wx");
        loginSuc(userinfo);
    }

    @Override
    public void fbLoginSuccess(ModoUserinfo userinfo) {
        userinfo.setLoginType("fb");
        loginSuc(userinfo);
    }

    @Override
    public void ggLoginSuccess(ModoUserinfo userinfo) {
        userinfo.setLoginType("gg");
        loginSuc(userinfo);
    }

    /**
     * Implemented by the SDK caller; success receives the logged-in user after this screen has set
     * the token.
     */
    public interface ModoLoginCallback {
        void success(ModoUserinfo userinfo);
    }

    /**
     * When loginText equals the literal in the check, the back key is consumed and every other key
     * returns false without reaching super. In any other state, key handling goes to the default
     * implementation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*避免在登录回调正确之前，点击返回键把activity干掉*/
        if(loginText.equals("未登录")) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
