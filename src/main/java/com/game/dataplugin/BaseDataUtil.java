/*
 * Implements BaseDataInterface by forwarding each game event to a fixed subset of channel helper
 * classes. The configuration JSON is kept in a static field, and BaseDataKeyInfo and
 * BaseDataConfig read it back through getDataInfo, so setDataInfo must come before
 * initInApplication. initInApplication computes the enable flags and then starts three helpers,
 * while initInMainActivity starts the rest. Payment calls pass the price to each helper in that
 * helper's own form.
 */
package com.game.dataplugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.game.data.BaseDataInterface;
import com.game.dataplugin.channel.GDTUtils;
import com.game.dataplugin.channel.JRTTLogUtils;
import com.game.dataplugin.channel.KSSDKUtils;
import com.game.dataplugin.channel.PDDUtils;
import com.game.dataplugin.channel.UCUtils;

import org.json.JSONObject;

/**
 *  作用: 第三方数据SDK适配
 */
public class BaseDataUtil implements BaseDataInterface {

    /**
     * Static, so every instance shares one configuration; null until setDataInfo runs.
     */
    private static String dataInfo;

    @Override
    public void initInApplication(Application app) {
        Log.d("BaseDataUtil", "init");
        // Runs before the helper initialisations and throws NullPointerException if no
        // configuration was set.
        BaseDataKeyInfo.getInstance().checkThirdSDK(app);
        GDTUtils.initGDTInApplication(app);
        UCUtils.initUCInApplication(app);
        PDDUtils.initPDDInApplication(app);
    }


    @Override
    public void initInMainActivity(Activity activity) {
        JRTTLogUtils.initJrttInActivity(activity);
        KSSDKUtils.initKSInActivity(activity);
        UCUtils.onLaunchApp();
    }

    @Override
    public void setDataInfo(String info) {
        dataInfo = info;
    }

    public static String getDataInfo() {
        return dataInfo;
    }


    @Override
    public void onResume(Context ac) {
        GDTUtils.onResume();
    }

    @Override
    public void onPause(Context ac) {

    }

    @Override
    public void registerSucc(String account, long uid) {
        JRTTLogUtils.doRegister(account, true);
        UCUtils.onRegister();
        PDDUtils.onRegister();
        KSSDKUtils.onRegister();
        GDTUtils.onRegister();
    }


    @Override
    public void loginSucc(String account, long uid) {
    }

    @Override
    public void createOrder(String orderID, float payfee, String payname) {
        GDTUtils.createOrder(payfee);
    }

    @Override
    public void onFormSubmit(String orderID, float payfee, String payname) {
        KSSDKUtils.onFormSubmit(payfee);
    }

    @Override
    public void paySucc(String orderID, float payfee, String payname) {
        // Quantity is fixed at 1 and the price is cut to an int, so 6.99 becomes 6.
        JRTTLogUtils.doLogPay(payname,
                1,
                orderID,
                true,
                (int) payfee);
        // Widening keeps the float's exact value, so 0.1f arrives as 0.10000000149011612.
        double d = payfee;
        KSSDKUtils.onPay(d);
        // UC gets the price times 100, so 6.0 becomes 600.0; the PDD flag is true only when
        // orderID is "alipay".
        UCUtils.onPay(payfee * 100, payname);
        PDDUtils.onPay(orderID.equals("alipay"), payfee);
        GDTUtils.onPay(d);
    }

    @Override
    public void payFailed(String orderID, float payfee, String payname) {
        // Only JRTT hears about a failure, with the same fields and the success flag false.
        JRTTLogUtils.doLogPay(payname,
                1,
                orderID,
                false, (int) payfee);

    }

    @Override
    public void eventInfo(String eventName, JSONObject josnInfo) {
        JRTTLogUtils.doGmEvent(eventName, josnInfo);
    }

    @Override
    public void payPageView() {
        GDTUtils.payPageView();
    }

    @Override
    public boolean isWsy() {
        return BaseDataKeyInfo.getInstance().isHasWsy();
    }

    @Override
    public void exitApp() {
        UCUtils.onExit();
    }

    @Override
    public void createRole() {
        UCUtils.createRole();
    }

    @Override
    public void roleLevelUp(int roleLevel) {
        UCUtils.roleLevel(roleLevel);
    }

}
