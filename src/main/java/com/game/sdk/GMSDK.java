/*
 * Bootstraps the game SDK from the host Application and keeps process-wide static state: the
 * Application, the device OAID, its support flag and an error code. initApp must be called once,
 * early, from the Application. It stores the Application and sets the WebView data directory, then
 * initializes config, crash handling, plugins, ads and the customer-service SDK in that order. On
 * API 28 and above it asks MiitHelper for device ids, whose callback fills oaid. getOaidss returns
 * that id only while the support flag is set, and setIsSupportOaid can clear the flag together
 * with an error code.
 */
package com.game.sdk;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.webkit.WebView;

import com.game.sdk.ad.ADMix;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.data.PluginUtils;
import com.game.sdk.reconstract.utils.CrashHandler;
import com.game.sdk.reconstract.utils.GlideImageLoader;
import com.game.sdk.reconstract.utils.MiitHelper;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.apicloud.QYResUtils;

import java.util.HashMap;

public class GMSDK {

    private static int errorCode;
    private static Application mApplication;
    private static boolean isSupportOaid = true;
    private static String oaid;
    private static HashMap<String, String> map = new HashMap<>();
    private static HashMap<String, Boolean> channelmap = new HashMap<>();

    public static Application getApplication() {
        return mApplication;
    }

    public static void attachBaseContext(Context context) {
    }

    public static void initApp(Application application) {
        mApplication = application;
        // WebView setup comes first because Android only accepts a data directory suffix before
        // the process first uses WebView, and every later initialization step runs after it.
        initWebView(application);
        Config.setApplication(application);
        CrashHandler.getInstance().init(application);
        PluginUtils.getInstance().loadPlugin(application);
        ADMix.initApp(application);
        Unicorn.init(application,"YOUR_UNICORN_APP_KEY",options(),new GlideImageLoader(application));
        QYResUtils.init(application);
        if (Build.VERSION.SDK_INT >= 28) {
            new MiitHelper(appIdsUpdater).getDeviceIds(application);
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void initWebView(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(context);
            // The suffix is applied only in the process whose name equals the package name. A null
            // process name fails this check and leaves WebView unchanged.
            if (context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds the entry whose pid matches the current process. The method returns null when the
        // context is null or no entry matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private static MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(@NonNull String value) {
            // Stored as delivered. getOaid returns null before this callback runs, and on API
            // levels below 28, where the id is never requested.
            oaid = value;
        }
    };


    public static void doSaveTime() {
        // Records the current epoch time in milliseconds under "gm_app_live_time", overwriting the
        // previous value.
        SharedPreferencesUtil.saveLong("gm_app_live_time", System.currentTimeMillis());
    }


    public static String getOaidss() {
        if (isSupportOaid()) {
            return getOaid();
        }
        // An empty string, not null, is returned when OAID support is off. When support is on, the
        // returned value may still be null.
        return "";
    }

    private static YSFOptions options() {
        YSFOptions options = new YSFOptions();

        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.vibrate = false;

        options.savePowerConfig = new SavePowerConfig();

        return options;
    }

    public static String getOaid() {
        return oaid;
    }

    public static String getErrorCode() {
        // errorCode starts at 0, so "0" is returned until setIsSupportOaid(boolean, int) sets a
        // code.
        return String.valueOf(errorCode);
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean isSupportOaid) {
        GMSDK.isSupportOaid = isSupportOaid;
    }

    public static void setIsSupportOaid(boolean isSupportOaid, int code) {
        GMSDK.isSupportOaid = isSupportOaid;
        errorCode = code;
    }
}
