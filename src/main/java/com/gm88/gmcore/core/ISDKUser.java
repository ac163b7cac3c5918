/*
 * Declares the user operations an adapter provides: login, logout and switching, visitor binding,
 * real-name and anti-addiction checks, the floating toolbar, stored user info, login verification,
 * user center, sharing and ads.
 */
package com.gm88.gmcore.core;

import com.gm88.gmcore.SDKUserInfo;

public interface ISDKUser {

    /**
     * 登录
     */
    void login();

    void logout();

    /* 切换账户 */
    void loginSwitch();

    void bindVisitor();

    void realNameCheck();

    /* 显示悬浮按钮 */
    void showToolBar();

    /* 隐藏悬浮按钮 */
    void hideToolBar();

    void antiAddiction();

    boolean isLogin();

    void setUserInfo(SDKUserInfo info);
    /* 获取用户信息 */
    SDKUserInfo getUserInfo();

    void loginVerify();

    void showUserCenter();

    void registRealName();

    void showShare(String channel, String shareInfoGson);

    void showAd(String adTye,String orientation);
}
