// Stand-in for UC's Gism attribution SDK (not served): nothing is sent; each event is logged once init ran.
package com.gism.sdk;

import android.util.Log;

public class GismSDK {
    private static final String TAG = "GismSDK";
    private static boolean debug;
    private static GismConfig config;

    public static void debug() {
        debug = true;
    }

    public static void init(GismConfig gismConfig) {
        config = gismConfig;
        Log.d(TAG, "init appId=" + gismConfig.appId + " appName=" + gismConfig.appName + " channel="
                + gismConfig.appChannel + " debug=" + debug);
    }

    public static void onLaunchApp() {
        onEvent("launch");
    }

    public static void onExitApp() {
        onEvent("exit");
    }

    public static void onEvent(Object event) {
        if (config == null) {
            Log.w(TAG, "event before init dropped: " + event);
            return;
        }
        Log.d(TAG, "event " + event);
    }
}
