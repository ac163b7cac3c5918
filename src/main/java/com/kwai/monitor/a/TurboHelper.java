/*
 * Static store of app and device attributes. init copies the config's application context, app id,
 * name, channel and OAID provider into static fields. getValue maps a string key to one attribute,
 * read from those fields, Build, the default Locale, helper classes or the clock. init must run
 * before any getter that uses sContext. A private SharedPreferences file, opened lazily by
 * whichever preference method runs first, holds the global id, a registration flag and the time of
 * the last global-id request, which shouldRequestGlobalId uses to allow a request at most once
 * every three days.
 */
package com.kwai.monitor.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.kwai.monitor.e.d;
import com.kwai.monitor.e.e;
import com.kwai.monitor.e.f;
import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboConfig;

import java.util.Locale;

public class TurboHelper {

    private static OAIDProxy mOAIDProxy;
    private static String mAppId;
    private static String mAppName;
    private static String mChannel;
    private static Context sContext;
    private static SharedPreferences sPreferences;

    public static void init(TurboConfig config) {
        // Stores the application context rather than config.mContext itself, so a passed Activity
        // is not kept alive by this static field; calling init again replaces every field.
        sContext = config.mContext.getApplicationContext();
        mAppId = config.mAppId;
        mAppName = config.mAppName;
        mChannel = config.mChannel;
        mOAIDProxy = config.mOAIDProxy;
        // Passes the config's debug flag on, along with a tag and the same version string that
        // getSdkVersionName returns.
        com.kwai.monitor.e.b.a("KS_LOG", "1.0.4", config.mEnableDebug, false);
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Returns the attribute for key, boxed for the int and long getters; for example "displayW"
     * gives an Integer and "eventTimestamp" gives a Long. Keys match exactly, so an unknown key or
     * a different case such as "AppId" falls through to null, and a null key throws
     * NullPointerException, as switching on a null String does.
     */
    public static Object getValue(String key) {

        switch (key) {
            case "appId":
                return getAppId();
            case "appName":
                return getAppName();
            case "appChannel":
                return getChannel();
            case "imei":
                return getImei();
            case "oaid":
                return getOAID();
            case "mac":
                return getMac();
            case "clientIp":
                return getClientIp();
            case "androidId":
                return getAndroidId();
            case "sdkVersion":
                return getSdkVersion();
            case "sdkVersionName":
                return getSdkVersionName();
            case "packageName":
                return getPackageName();
            case "osType":
                return getOsType();
            case "osVersion":
                return getOsVersion();
            case "deviceModel":
                return getDeviceModel();
            case "deviceBrand":
                return getDeviceBrand();
            case "deviceManufacturer":
                return getDeviceManufacturer();
            case "densityDpi":
                return getDensityDpi();
            case "displayH":
                return getDisplayH();
            case "displayW":
                return getDisplayW();
            case "language":
                return getLanguage();
            case "timezone":
                return getTimezone();
            case "cpuAbi":
                return getCpuAbi();
            case "region":
                return getRegion();
            case "rom":
                return getRom();
            case "appList":
                return f.j(sContext);
            case "eventTimestamp":
                return getEventTimestamp();
            case "netType":
                return getNetType();
            case "globalId":
                return getGlobalId();
        }

        return null;
    }


    private static String getAppId() {
        return mAppId;
    }

    private static String getAppName() {
        return mAppName;
    }

    /**
     * Fixed version code that goes with the name returned by getSdkVersionName.
     */
    private static int getSdkVersion() {
        return 1;
    }

    private static String getSdkVersionName() {
        return "1.0.4";
    }

    /**
     * Logs the raw value from f.d, but returns the result of passing it through c.f, so the
     * returned string is not the one that was logged.
     */
    private static String getImei() {
        String imei = f.d(sContext);
        com.kwai.monitor.e.b.c("TurboHelper", "imei:" + imei);
        return com.kwai.monitor.e.c.f(imei);
    }

    /**
     * Takes the OAID from a_2 first. Only when that is null or empty and init supplied a proxy
     * does it ask the proxy, and an empty proxy result becomes "". With no proxy, the a_2 value is
     * returned as is, possibly null.
     */
    private static String getOAID() {
        String oaid = com.kwai.monitor.d.a_2.getOAID();
        if (TextUtils.isEmpty(oaid) && mOAIDProxy != null) {
            // oaid为空时，从外部获取一次。
            oaid = mOAIDProxy.getOAID();
            com.kwai.monitor.e.b.c("TurboHelper", "getOAID by OAIDProxy: " + oaid);
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            }
        }

        com.kwai.monitor.e.b.c("TurboHelper", "oaid:" + oaid);
        return oaid;
    }

    private static String getMac() {
        return f.i(sContext);
    }

    private static String getClientIp() {
        return f.R();
    }

    private static String getAndroidId() {
        return f.h(sContext);
    }

    private static String getPackageName() {
        return sContext.getPackageName();
    }

    private static String getOsType() {
        return "Android";
    }

    private static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    private static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    private static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    private static String getDeviceManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    private static String getCpuAbi() {
        return android.os.Build.CPU_ABI;
    }

    private static int getDensityDpi() {
        return f.e(sContext);
    }

    private static int getDisplayH() {
        return f.g(sContext);
    }

    private static int getDisplayW() {
        return f.f(sContext);
    }

    private static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    private static int getTimezone() {
        return f.r();
    }

    /**
     * Joins e's name and version with one space; a name "X" and version "1.2" give "X 1.2".
     */
    private static String getRom() {
        return e.getName() + " " + e.getVersion();
    }

    private static String getChannel() {
        return mChannel;
    }

    /**
     * Read at the moment getValue is called, so each call gives a fresh wall-clock time in
     * milliseconds.
     */
    private static long getEventTimestamp() {
        return System.currentTimeMillis();
    }

    private static String getNetType() {
        return d.c(sContext);
    }

    /**
     * Opens the preference file on first use. Each preference method repeats the same lazy check,
     * so any of them can be called first, but all of them need init to have set sContext. Returns
     * "" when no id has been stored.
     */
    private static String getGlobalId() {
        if (sPreferences == null) {
            sPreferences = sContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }

        return sPreferences.getString("ks_global_id", "");
    }

    public static void setGlobalId(String str) {
        if (sPreferences == null) {
            sPreferences = sContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }

        // apply writes to disk in the background, but the in-memory SharedPreferences sees the new
        // id at once, so a following getGlobalId returns it.
        sPreferences.edit().putString("ks_global_id", str).apply();
    }

    public static void setRegisterSuccess() {
        if (sPreferences == null) {
            sPreferences = sContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }

        // Nothing in this class sets the flag back to false, so once set it stays true in the
        // preference file.
        sPreferences.edit().putBoolean("ks_register_success", true).apply();
    }

    public static boolean isRegisterSuccess() {
        if (sPreferences == null) {
            sPreferences = sContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }

        return sPreferences.getBoolean("ks_register_success", false);
    }

    // 上次请求时间间隔不小于三天，并且globalId为空
    public static boolean shouldRequestGlobalId() {
        // A stored non-empty id ends the check here, before the request time is read or written.
        String globalId = getGlobalId();
        if (!TextUtils.isEmpty(globalId)) {
            return false;
        }
        if (sPreferences == null) {
            sPreferences = sContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }

        // A stored time of 0 means no request has been timed yet. That first call only stamps the
        // current time and returns false, so the earliest true comes three days after it.
        long lastRequestTime = sPreferences.getLong("ks_register_get_global_id_time", 0);
        long now = System.currentTimeMillis();
        // 第一次请求，记录下当前时间
        if (lastRequestTime == 0) {
            sPreferences.edit().putLong("ks_register_get_global_id_time", now).apply();
            return false;
        }

        long interval = now - lastRequestTime;
        // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, which fits in an int. If the stamp is T, a
        // call at T + 2 days returns false and leaves the stamp, while a call at T + 3 days
        // returns true and restarts the window from now. If the clock has moved backwards, the
        // interval is negative and the result is false.
        if (interval >= 3 * 24 * 60 * 60 * 1000) {
            sPreferences.edit().putLong("ks_register_get_global_id_time", now).apply();
            return true;
        }

        return false;
    }

}
