package com.game.dataplugin.channel;

import android.app.Application;
import android.util.Log;

import com.game.dataplugin.BaseDataConfig;
import com.game.dataplugin.BaseDataKeyInfo;

/**
 * Tencent (GDT, "tc") user-action reports. No action SDK ships in this build: each report is logged. Init is
 * gated by BaseDataConfig's "tc" flag, the reports by BaseDataKeyInfo.ismHasTc().
 */
public class GDTUtils {
    private static String TAG = GDTUtils.class.getName();

    public static void initGDTInApplication(Application application) {
        if (BaseDataConfig.getInstance().isAccessThirdSdk(BaseDataConfig.THIRD_SDK_TC)) {
            Log.d(TAG, "GDT init, actionSetId " + BaseDataKeyInfo.getInstance().getTcActionsetid());
        }
    }

    public static void onResume() {
        log("START_APP");
    }

    public static void onRegister() {
        log("REGISTER");
    }

    public static void createOrder(float money) {
        log("COMPLETE_ORDER " + money);
    }

    public static void onPay(double money) {
        log("PURCHASE " + money);
    }

    public static void payPageView() {
        log("VIEW_CONTENT pay");
    }

    private static void log(String action) {
        if (BaseDataKeyInfo.getInstance().ismHasTc()) {
            Log.d(TAG, "GDT action " + action);
        }
    }
}
