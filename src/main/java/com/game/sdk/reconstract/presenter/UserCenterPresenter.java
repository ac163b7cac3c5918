/*
 * Loads three things for one view through UserCenterManager: the account info, the count tips and
 * the activity list. The account reply goes into UserModel and is saved to file before the view
 * hears of it. The tips and the activity list go straight to the view. Only the account request
 * reports a failure to the view; the other two call the view back only on success.
 */
package com.game.sdk.reconstract.presenter;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.ActivityListResult;
import com.game.sdk.reconstract.model.CountTipsEntity;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.uiinterface.IUserCenterView;

/**
 * Loads the user center's account info, tips and activity list.
 */
public class UserCenterPresenter {
    private IUserCenterView view;

    public UserCenterPresenter(IUserCenterView view) {
        this.view = view;
    }

    /** Refreshes the logged-in account from the server and saves it. */
    public void getUserAccountInfo() {
        UserCenterManager.requestGetUserInfo(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // setUserInfo keeps the session token when the reply has none, so the save right
                // after it does not lose the token.
                UserModel.getInstance().setUserInfo((User) data);
                FileUserInfoManager.getInstance().saveUser(UserModel.getInstance().getUser());
                view.onLoadAccountInfoResult(true, UserModel.getInstance().getUser());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // On failure the view still gets the account held in UserModel, which is an empty
                // User while logged out and is never null.
                view.onLoadAccountInfoResult(false, UserModel.getInstance().getUser());
            }
        });
    }

    public void getTipsInfo() {
        UserCenterManager.requestGetTipsInfo(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onLoadCountTipsInfo((CountTipsEntity) data);
            }
        });
    }

    public void getUserActivityList() {
        UserCenterManager.requestActivityList(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onLoadActivityListResult(((ActivityListResult) data).list);
            }
        });
    }
}
