// Stand-in for the Kwai monitor SDK's log helper com.kwai.monitor.e.b (not served): logcat output while debug is on.
package com.kwai.monitor.e;

import android.util.Log;

public class b {
    private static String sTag = "KS_LOG";
    private static String sVersion = "";
    private static boolean sDebug;

    /** Sets the log tag, the SDK version written before each line, and whether lines are written at all. */
    public static void a(String tag, String version, boolean debug, boolean unused) {
        sTag = tag;
        sVersion = version;
        sDebug = debug;
    }

    public static void c(String tag, String msg) {
        if (sDebug) {
            Log.d(sTag, "[" + sVersion + "] " + tag + ": " + msg);
        }
    }
}
