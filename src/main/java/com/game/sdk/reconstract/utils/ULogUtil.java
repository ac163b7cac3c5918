/*
 * Filters calls to android.util.Log by one global minimum level: a call logs only when the set
 * level is at or below its own priority. Setting Log.DEBUG lets everything through, and Log.ERROR
 * keeps only errors.
 */
package com.game.sdk.reconstract.utils;

import android.util.Log;

/**
 * The SDK's log: messages below the level set (INFO until setLogLevel) are dropped.
 */
public class ULogUtil {
    private static int logLevel = Log.INFO;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String tag, String msg) {
        if (logLevel <= Log.DEBUG) {
            // String.valueOf turns a null message into the text "null", so Log never receives a
            // null message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
