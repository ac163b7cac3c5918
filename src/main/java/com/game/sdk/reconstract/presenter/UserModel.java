package com.game.sdk.reconstract.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

/**
 * The account of this session. getUser() is never null: while nobody is logged in it is an empty User.
 */
public class UserModel {
    private static UserModel instance;

    private User user = new User();
    private boolean login;
    private int userState;

    public static synchronized UserModel getInstance() {
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    /** Makes user the logged-in account; state is UserPresenter.TRIAL for a guest account. */
    public void login(User user, int state) {
        this.user = user;
        this.userState = state;
        this.login = true;
    }

    public User getUser() {
        return user;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isTrialLogin() {
        return login && userState == UserPresenter.TRIAL;
    }

    public void setUserState(int state) {
        this.userState = state;
    }

    public void logout() {
        user = new User();
        login = false;
        userState = 0;
    }

    /** Clears the logged-out account's flags (red dots, unread counts, read activities). */
    public void clearSP(Context context) {
        SharedPreferencesUtil.saveBoolean("gm_user_message_has_update", false);
        SharedPreferencesUtil.saveBoolean("gm_user_has_new_kf_msg", false);
        SharedPreferencesUtil.saveInt("gm_user_kf_message_number", 0);
        SharedPreferencesUtil.saveBoolean("gm_user_has_new_gift", false);
        SharedPreferencesUtil.saveBoolean("gm_user_gift_has_update", false);
        SharedPreferencesUtil.saveString("gm_wait_to_get_vip_gift", "0");
        SharedPreferencesUtil.saveString("gm_has_read_activity_list", "");
    }

    /** Takes the server's fresh info of the logged-in account; the session token stays when the info has none. */
    public void setUserInfo(User info) {
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.token)) {
            info.token = user.token;
        }
        user = info;
    }

    public void saveUserCoins(String coins) {
        user.coins = coins;
        if (login) {
            FileUserInfoManager.getInstance().saveUser(user);
        }
    }

    public void saveUserPromoteCoin(String promoteCoins) {
        user.promote_coins = promoteCoins;
        if (login) {
            FileUserInfoManager.getInstance().saveUser(user);
        }
    }

    public boolean isNeedBindIdCardInfo() {
        return user.needBindIdCardInfo;
    }

    /** True when the account has no bound phone. */
    public boolean userNeedBind() {
        return TextUtils.isEmpty(user.phone) || "null".equals(user.phone);
    }

    /** Coin balance as text, "0" when unknown. */
    public String getCoin() {
        return TextUtils.isEmpty(user.coins) ? "0" : user.coins;
    }

    public String getToken() {
        return user.token;
    }

    /** Session id for the SDK's web pages (the login token). */
    public String getSid() {
        return user.token;
    }
}
