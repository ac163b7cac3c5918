// Stand-in for the Qiyu (NetEase IM) SDK's internal log NimLog (not served): writes to logcat.
package com.qiyukf.nimlib.log;

import android.util.Log;

public class NimLog {
    public static void info(String tag, String msg) {
        Log.i("NIM_" + tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e("NIM_" + tag, msg, t);
    }
}
