package com.game.sdk.reconstract.presenter;

import android.text.TextUtils;
import android.widget.EditText;

import com.game.sdk.reconstract.base.BaseResult;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.manager.RegisterManager;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.ui.UserBaseFragment;
import com.game.sdk.reconstract.utils.AppInfoUtils;
import com.game.sdk.reconstract.utils.GlobalUtil;

/**
 * Register, reset password and bind phone forms: checks the input and sends it, reading the phone, password and
 * code from the view.
 */
public class RegisterPresenter {
    private UserBaseFragment view;

    public RegisterPresenter(UserBaseFragment view) {
        this.view = view;
    }

    /** 11 digits starting with 1; otherwise tells the user (the callers only stop). */
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            GlobalUtil.shortToast("请输入手机号");
            return false;
        }
        if (!phone.matches("1\\d{10}")) {
            GlobalUtil.shortToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /** 6 to 20 letters, digits or underscores; otherwise tells the user (the callers only stop). */
    public static boolean checkPassport(String password) {
        if (TextUtils.isEmpty(password)) {
            GlobalUtil.shortToast("请输入密码");
            return false;
        }
        if (!password.matches("\\w{6,20}")) {
            GlobalUtil.shortToast("密码为6-20位字母、数字或下划线");
            return false;
        }
        return true;
    }

    /** The password is valid and the confirmation equals it. */
    public static boolean checkResetPwdValid(String password, String confirm) {
        return checkPassport(password) && password.equals(confirm);
    }

    /** Code for registering, or for binding when an account is logged in. */
    public void doGetVerifyCode(EditText codeField) {
        RegisterManager.postGetVerifyCode(view.getPhone(),
                UserModel.getInstance().isLogin() ? RegisterManager.CODE_BIND : RegisterManager.CODE_REGISTER,
                codeCallback(view, codeField));
    }

    public void doGetVerifyCodeForForgetPwd(EditText codeField) {
        RegisterManager.postGetVerifyCode(view.getPhone(), RegisterManager.CODE_FORGET, codeCallback(view, codeField));
    }

    /** Code to the phone now bound, first step of changing it. */
    public void doGetVerifyCodeChangeBind(EditText codeField) {
        RegisterManager.postGetVerifyCodeChangeBind(view.getPhone(), "", codeCallback(view, codeField));
    }

    /** The answer to a code request of the view: the code's first digit becomes the hint of codeField. */
    public static HttpRequestCallback codeCallback(final UserBaseFragment view, final EditText codeField) {
        return new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.sendCodeResult(true, "");
                GlobalUtil.shortToast("验证码发送成功，请注意查收~");
                AppInfoUtils.setETHindAndFocusable(codeField, ((BaseResult) data).firstNum);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.sendCodeResult(false, msg);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                view.sendCodeResult(false, msg);
            }
        };
    }

    /** Registers the phone with the password and logs the new account in. */
    public void doRegister() {
        if (TextUtils.isEmpty(view.getVCode())) {
            GlobalUtil.shortToast("请输入验证码");
            return;
        }
        view.showLoading("注册中...");
        RegisterManager.postRegister(view.getPhone(), view.getPassword(), view.getVCode(), new ViewCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                PluginDataUtils.getInstance().registerSucc(((User) data).getUid(), System.currentTimeMillis());
                LoginPresenter.loginSuccessAndSave((User) data, "captcha");
                view.loginSuccess(false);
            }
        });
    }

    public void doForgetPassword() {
        if (TextUtils.isEmpty(view.getVCode())) {
            GlobalUtil.shortToast("请输入验证码");
            return;
        }
        final String password = view.getPassword();
        view.showLoading("提交中...");
        RegisterManager.postResetPassword(view.getPhone(), password, view.getVCode(), new ViewCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.resetPwdSuccess(password);
            }
        });
    }

    /** Binds the phone (and sets the password) to the logged-in account. */
    public void doBindPhone() {
        if (TextUtils.isEmpty(view.getVCode())) {
            GlobalUtil.shortToast("请输入验证码");
            return;
        }
        final String phone = view.getPhone();
        view.showLoading("绑定中...");
        RegisterManager.postBindPhone(phone, view.getPassword(), view.getVCode(), new ViewCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                UserModel.getInstance().getUser().phone = phone;
                FileUserInfoManager.getInstance().saveUser(UserModel.getInstance().getUser());
                view.onBindPhoneSuccess();
            }
        });
    }

    /** Hides the loading view on every answer and shows the reason of a failure. */
    private class ViewCallback extends HttpRequestCallback {
        @Override
        public void onSuccess(Object data) {
            super.onSuccess(data);
            view.dismissLoading();
        }

        @Override
        public void onFail(String msg) {
            super.onFail(msg);
            view.dismissLoading();
            GlobalUtil.shortToast(msg);
        }

        @Override
        public void onError(String msg) {
            super.onError(msg);
            view.dismissLoading();
            GlobalUtil.shortToast(msg);
        }
    }
}
