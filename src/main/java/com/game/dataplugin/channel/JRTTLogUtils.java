/*
 * Every method checks BaseDataKeyInfo's jrtt flag on each call and only then writes a debug log
 * line. Nothing is kept between calls, so the methods need no init first and may be called in any
 * order.
 */
package com.game.dataplugin.channel;

import android.app.Activity;
import android.util.Log;

import com.game.dataplugin.BaseDataKeyInfo;

import org.json.JSONObject;

/**
 * Toutiao (jrtt) app-log events. No app-log SDK ships in this build: each event is logged, when
 * BaseDataKeyInfo.isHasJrtt().
 */
public class JRTTLogUtils {
    private static String TAG = JRTTLogUtils.class.getName();

    /**
     * The activity is not used. Only the configured app id and channel are logged.
     */
    public static void initJrttInActivity(Activity activity) {
        if (BaseDataKeyInfo.getInstance().isHasJrtt()) {
            Log.d(TAG, "jrtt init, appId " + BaseDataKeyInfo.getInstance().getJrttAppId()
                    + ", channel " + BaseDataKeyInfo.getInstance().getJrttAppChannel());
        }
    }

    public static void doRegister(String account, boolean success) {
        if (BaseDataKeyInfo.getInstance().isHasJrtt()) {
            Log.d(TAG, "jrtt register " + account + " success=" + success);
        }
    }

    public static void doLogPay(String name, int count, String orderId, boolean success, int amount) {
        if (BaseDataKeyInfo.getInstance().isHasJrtt()) {
            Log.d(TAG, "jrtt purchase " + name + " x" + count + " order " + orderId + " amount " + amount
                    + " success=" + success);
        }
    }

    /**
     * The JSON object is logged through string concatenation, so a null info prints null.
     */
    public static void doGmEvent(String eventName, JSONObject info) {
        if (BaseDataKeyInfo.getInstance().isHasJrtt()) {
            Log.d(TAG, "jrtt event " + eventName + " " + info);
        }
    }
}
