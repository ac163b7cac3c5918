// Stand-in for the Reyun Tracking SDK's Tracking (not served): keeps the reported events in memory and logs them;
// nothing is sent anywhere.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracking {
    private static final String TAG = "Tracking";
    private static Context sContext;
    private static String sAppKey;
    private static String sChannelId;
    private static boolean sDebug;
    private static String sAccountId;
    // Events reported since init and not yet dropped by exitSdk(): {what, who, time, extra...}
    private static final List<Map<String, Object>> sEvents = new ArrayList<>();

    public static synchronized void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        sContext = context.getApplicationContext();
        sAppKey = appKey;
        sChannelId = channelId;
        record("install", null);
    }

    public static synchronized void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** The app's total running time (ms) of the last sessions. */
    public static synchronized void setAppDuration(long duration) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("duration", duration);
        record("app_duration", extra);
    }

    public static synchronized void setRegisterWithAccountID(String accountId) {
        sAccountId = accountId;
        record("register", null);
    }

    public static synchronized void setLoginSuccessBusiness(String accountId) {
        sAccountId = accountId;
        record("loggedin", null);
    }

    public static synchronized void setEvent(String eventName, Map<String, Object> params) {
        record(eventName, params);
    }

    /** Drops the cached events and the session; a later report needs a new init. */
    public static synchronized void exitSdk() {
        log("exit, " + sEvents.size() + " event(s) dropped");
        sEvents.clear();
        sContext = null;
        sAccountId = null;
    }

    private static void record(String what, Map<String, Object> extra) {
        if (sContext == null) {
            log("not initialised, event dropped: " + what);
            return;
        }
        Map<String, Object> event = new HashMap<>();
        if (extra != null) {
            event.putAll(extra);
        }
        event.put("what", what);
        event.put("who", sAccountId);
        event.put("appkey", sAppKey);
        event.put("channelid", sChannelId);
        event.put("time", System.currentTimeMillis());
        sEvents.add(event);
        log("event " + event);
    }

    private static void log(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }
}
