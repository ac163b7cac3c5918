package com.game.dataplugin.channel;

import android.app.Application;
import android.util.Log;

import com.game.dataplugin.BaseDataConfig;
import com.game.dataplugin.BaseDataKeyInfo;

/**
 * Pinduoduo (pdd) conversion reports. No pdd SDK ships in this build: each report is logged. Init is gated by
 * BaseDataConfig's "pdd" flag, the reports by BaseDataKeyInfo.isHasPDD().
 */
public class PDDUtils {
    private static String TAG = PDDUtils.class.getName();

    public static void initPDDInApplication(Application application) {
        if (BaseDataConfig.getInstance().isAccessThirdSdk(BaseDataConfig.THIRD_SDK_PDD)) {
            Log.d(TAG, "pdd init, appId " + BaseDataKeyInfo.getInstance().getPDDAppId());
        }
    }

    public static void onRegister() {
        if (BaseDataKeyInfo.getInstance().isHasPDD()) {
            Log.d(TAG, "pdd register");
        }
    }

    public static void onPay(boolean isAlipay, float money) {
        if (BaseDataKeyInfo.getInstance().isHasPDD()) {
            Log.d(TAG, "pdd pay " + money + ", alipay=" + isAlipay);
        }
    }
}
