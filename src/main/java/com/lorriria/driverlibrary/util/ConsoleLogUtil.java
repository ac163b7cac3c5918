/*
 * Debug console logger. When enabled, each message is stamped with the time, sent to logcat at
 * info or error level, and appended to a shared in-memory buffer that a console screen can
 * display. Logging is off by default, so messages logged before setEnable(true) are dropped rather
 * than queued.
 */
package com.lorriria.driverlibrary.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @des 控制台日志：打开调试（openDebug）后记录到 stringBuffer，ConsoleActivity 显示它
 */
public class ConsoleLogUtil {
    private static final String TAG = "ConsoleLog";
    /**
     * The buffer grows without bound while logging is enabled; StringBuffer keeps a single append
     * call from interleaving with appends on other threads.
     */
    public static StringBuffer stringBuffer = new StringBuffer();
    private static boolean isEnable = false;

    public static void setEnable(boolean enable) {
        isEnable = enable;
    }

    public static void logI(String msg) {
        logI(msg, "normal", 0);
    }

    public static void logI(String msg, String type, int order) {
        log("I", msg, type, order);
    }

    public static void logE(String msg, String type, int order) {
        log("E", msg, type, order);
    }

    private static void log(String level, String msg, String type, int order) {
        if (!isEnable) {
            return;
        }
        // Builds a line such as 14:03:07 E/pay(2): failed, where the level, type and order come
        // from the caller.
        String line = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date())
                + " " + level + "/" + type + "(" + order + "): " + msg;
        if ("E".equals(level)) {
            Log.e(TAG, line);
        } else {
            Log.i(TAG, line);
        }
        stringBuffer.append(line).append('\n');
    }
}
