/*
 * Declares the calls a game makes to report lifecycle, account, order, payment and role events to
 * third-party data SDKs, plus setDataInfo to pass in their JSON configuration; BaseDataUtil
 * implements it.
 */
package com.game.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

public interface BaseDataInterface {

    /*在Application中初始化*/
    void initInApplication(Application app);

    /*在主Activity中初始化*/
    void initInMainActivity(Activity activity);

    /*保存第三方数据SDK配置信息*/
    void setDataInfo(String dataInfo);

    void onResume(Context context);

    void onPause(Context context);

    void registerSucc(String account, long uid);

    void loginSucc(String account, long uid);

    void createOrder(String orderID, float price, String productName);

    void onFormSubmit(String orderID, float price, String productName);

    void paySucc(String orderID, float price, String productName);

    void payFailed(String orderID, float price, String productName);

    void eventInfo(String eventName, JSONObject eventData);

    void payPageView();

    /**
     * True when the configuration enables the "wsy" entry; BaseDataUtil answers it from the flag
     * kept by BaseDataKeyInfo.
     */
    boolean isWsy();

    /*游戏退出*/
    void exitApp();

    /*创建角色*/
    void createRole();

    /*提升等级*/
    void roleLevelUp(int roleLevel);
}
