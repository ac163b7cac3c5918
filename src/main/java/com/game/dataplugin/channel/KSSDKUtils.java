/*
 * Each method checks BaseDataKeyInfo's ks flag on every call before logging. No state is kept, so
 * there is no required call order and init is not needed first.
 */
package com.game.dataplugin.channel;

import android.app.Activity;
import android.util.Log;

import com.game.dataplugin.BaseDataKeyInfo;

/**
 * Kuaishou (ks) conversion reports. No Kuaishou SDK ships in this build: each report is logged, when
 * BaseDataKeyInfo.isHasKS().
 */
public class KSSDKUtils {
    private static String TAG = KSSDKUtils.class.getName();

    public static void initKSInActivity(Activity activity) {
        if (BaseDataKeyInfo.getInstance().isHasKS()) {
            Log.d(TAG, "ks init, appId " + BaseDataKeyInfo.getInstance().getKSAppId()
                    + ", appName " + BaseDataKeyInfo.getInstance().getKSAppName());
        }
    }

    public static void onRegister() {
        log("register");
    }

    public static void onFormSubmit(float money) {
        log("form submit " + money);
    }

    public static void onPay(double money) {
        log("pay " + money);
    }

    /**
     * This is the shared gate for the event reports: the caller builds the text, but it is logged
     * only while the flag is on.
     */
    private static void log(String event) {
        if (BaseDataKeyInfo.getInstance().isHasKS()) {
            Log.d(TAG, "ks " + event);
        }
    }
}
