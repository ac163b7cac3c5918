package com.game.sdk.reconstract.ui;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.GlobalUtil;

/**
 * Base of the account screens. It is the view that LoginPresenter and RegisterPresenter work
 * with: they read the form through getPhone/getPassword/getVCode and report back through the
 * result methods, which subclasses extend.
 */
public class UserBaseFragment extends BaseFragment {

    public String getPhone() {
        return "";
    }

    public String getPassword() {
        return "";
    }

    public String getVCode() {
        return "";
    }

    /**
     * Result of a verification-code request; the presenter's message is shown to the user.
     */
    public void sendCodeResult(boolean result, String msg) {
        dismissLoading();
        if (!TextUtils.isEmpty(msg)) {
            GlobalUtil.shortToast(msg);
        }
    }

    public void loginSuccess(boolean isFastLogin) {
        dismissLoading();
    }

    public void loginFail() {
        dismissLoading();
    }

    public void resetPwdSuccess(String pwd) {
        dismissLoading();
    }

    public void onBindPhoneSuccess() {
        dismissLoading();
    }

    public void showLoading(String msg) {
        if (baseActivity != null) {
            baseActivity.showLoading(msg);
        }
    }

    public void dismissLoading() {
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }

    /**
     * Fetches the real-name state again after an ID card was bound.
     */
    protected void refreshIdCardBind() {
        UserCenterManager.getUserRealNameInfo(null);
    }

    /**
     * Reloads the account from the server and keeps the saved copy in step.
     */
    protected void refreshUserInfo() {
        if (!UserModel.getInstance().isLogin()) {
            return;
        }
        UserCenterManager.requestGetUserInfo(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data != null) {
                    UserModel.getInstance().setUserInfo((User) data);
                    FileUserInfoManager.getInstance().saveUser(UserModel.getInstance().getUser());
                }
            }
        });
    }

    protected boolean isVerticalScreen() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
