/*
 * Wraps android.util.Log error and info calls behind a static switch that is off by default, so
 * nothing is logged until isShowLog(true) is called.
 */
package com.lorriria.driverlibrary.util;

import android.util.Log;

public class LogUtil {
    private static boolean isShowLog = false;

    public static void e(String TAG, String msg) {
        if (isShowLog) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        if (isShowLog) {
            Log.i(TAG, msg);
        }
    }

    public static void isShowLog(boolean showLog) {
        isShowLog = showLog;
    }
}
