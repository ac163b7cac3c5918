package com.game.sdk.reconstract.manager;

import android.widget.EditText;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.base.BannerConfig;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.CallbackManager;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.presenter.UserPresenter;
import com.game.sdk.reconstract.ui.UserBaseFragment;
import com.game.sdk.reconstract.utils.DeviceUtil;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

/**
 * Logs in from the login screens: every way ends in loginSuccessAndSave (the account becomes the session's, is
 * saved in the users file and is handed to the game's login callback) and then view.loginSuccess.
 */
public class LoginPresenter {
    private static final int NORMAL = 1;

    private final UserBaseFragment view;

    public LoginPresenter(UserBaseFragment view) {
        this.view = view;
    }

    public static void loginSuccessAndSave(User user) {
        loginSuccessAndSave(user, null);
    }

    /**
     * Makes user the logged-in account, saves it, asks for the start-up banners (skipped after a logout made by
     * the user), starts the heartbeat and tells the game. loginType (as
     * LoginTypeEntity names them) is kept as the last login type; null keeps the previous one.
     */
    public static void loginSuccessAndSave(User user, String loginType) {
        boolean fast = "fastlogin".equals(loginType);
        UserModel.getInstance().login(user, fast ? UserPresenter.TRIAL : NORMAL);
        FileUserInfoManager.getInstance().saveUser(user);
        if (loginType != null) {
            SharedPreferencesUtil.saveString("gm_user_last_login_type", loginType);
            SharedPreferencesUtil.saveString("gm_last_fast_login_number", fast ? user.getUid() : "");
        }
        BannerConfig.getInstance().saveUserLoginTime(user.getUid());
        Platform.getInstance().requestBannerInfo();
        PluginDataUtils.getInstance().loginSucc(user.getUid(), System.currentTimeMillis());
        Platform.doSomething();
        if (CallbackManager.getLoginCallback() != null) {
            CallbackManager.getLoginCallback().loginSuccess(user);
        }
    }

    public void login(String name, String password) {
        view.showLoading("登录中...");
        LoginManager.login(name, password, new LoginResult("login"));
    }

    public void loginByToken(String token) {
        view.showLoading("登录中...");
        LoginManager.loginByToken(token, new LoginResult(null));
    }

    /** Token login whose answer goes to callback only. */
    public void loginByToken(String token, HttpRequestCallback callback) {
        LoginManager.loginByToken(token, callback);
    }

    public void loginByVCode(String phone, String code) {
        view.showLoading("登录中...");
        LoginManager.loginByCode(phone, code, new LoginResult("captcha"));
    }

    /** Sends a login code to phone; the code's first digit becomes the hint of codeField. */
    public void getVerifyCodeForLogin(String phone, EditText codeField) {
        RegisterManager.postGetVerifyCode(phone, RegisterManager.CODE_LOGIN, RegisterPresenter.codeCallback(view, codeField));
    }

    /** Logs in with the device's guest account, made on first use. */
    public void fastLogin() {
        view.showLoading("登录中...");
        LoginManager.fastLogin("", new LoginResult("fastlogin"));
    }

    /** Logs in with the guest account uid. */
    public void fastLoginWithUid(String uid) {
        view.showLoading("登录中...");
        LoginManager.fastLogin(uid, new LoginResult("fastlogin"));
    }

    /** Logs in with the account one-key registered for this device and phone. */
    public void loginByGuidAndPassw(String phone) {
        view.showLoading("登录中...");
        LoginManager.loginByGuid(phone, new LoginResult("onekey_new"));
    }

    public void oneKeyUserloginByGuid() {
        view.showLoading("登录中...");
        LoginManager.loginByGuid("", new LoginResult("onekey_new"));
    }

    /** Logs in with the device's phone and the password its registering SMS carried. */
    public void loginBySms(String password) {
        view.showLoading("登录中...");
        LoginManager.loginBySms(DeviceUtil.getPhoneNumber(), password, new LoginResult("onekey"));
    }

    public void loginByQQ(String qqToken) {
        view.showLoading("登录中...");
        LoginManager.loginByQQ(qqToken, new LoginResult("third_party_qq"));
    }

    /** Ends a login of the view: on success saves and reports the account, on failure shows why. */
    private class LoginResult extends HttpRequestCallback {
        private final String loginType;

        LoginResult(String loginType) {
            this.loginType = loginType;
        }

        @Override
        public void onSuccess(Object data) {
            super.onSuccess(data);
            view.dismissLoading();
            loginSuccessAndSave((User) data, loginType);
            view.loginSuccess("fastlogin".equals(loginType));
        }

        @Override
        public void onFail(String msg) {
            super.onFail(msg);
            failed(msg);
        }

        @Override
        public void onError(String msg) {
            super.onError(msg);
            failed(msg);
        }

        private void failed(String msg) {
            view.dismissLoading();
            GlobalUtil.shortToast(msg);
            view.loginFail();
        }
    }
}
