package com.game.sdk.reconstract.base;

import android.app.Application;
import android.content.Context;

import com.game.dataplugin.BaseDataConfig;
import com.game.sdk.reconstract.utils.AppInfoUtils;
import com.gm88.gmcore.SDKConfigManager;

/**
 * The SDK's settings (game id, debug mode, values of GMConfig.xml) and the lookup of its resources by name
 * through the Application given at start.
 */
public class Config {
    private static final String SDK_VERSION = "1.0.0";
    private static final String NODE_GAME = "gameinfo";

    private static Application mApplication;
    private static String gameId;
    private static boolean isDebug;

    public static void setApplication(Application application) {
        mApplication = application;
        AppInfoUtils.trackActivities(application);
    }

    public static Application getApplication() {
        return mApplication;
    }

    public static String getGameId() {
        return gameId;
    }

    public static void setGameId(String id) {
        gameId = id;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /** The number the one-key registration SMS goes to (gameinfo attribute smsPhoneNumber). */
    public static String getSmsPhoneNumber() {
        return SDKConfigManager.getInstance(mApplication).getValue(NODE_GAME, "smsPhoneNumber");
    }

    /** The promotion channel the package was built for. */
    public static String getPromote() {
        return SDKConfigManager.getInstance(mApplication).getChannelId();
    }

    /** The recharge page; the caller appends the session id. */
    public static String getPaybill() {
        return SDKConfigManager.getInstance(mApplication).getGssUrl() + "index.php?app=pay&sid=";
    }

    /**
     * Whether the data SDK is among those GMConfig.xml enables (gameinfo attribute third_sdk_id, a comma list);
     * the list is the same for every action type.
     */
    public static boolean isAccessThirdSdk(Context context, String sdk, String actionType) {
        String enabled = SDKConfigManager.getInstance(context).getThirdSdkId();
        return BaseDataConfig.getInstance().isAccessThirdSdk(enabled == null ? "" : enabled, sdk);
    }

    public static int getLayoutByName(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getIdByName(String name) {
        return getIdentifier(name, "id");
    }

    public static int getDrawableByName(String name) {
        return getIdentifier(name, "drawable");
    }

    public static int getStyleByName(String name) {
        return getIdentifier(name, "style");
    }

    public static int getStringByName(String name) {
        return getIdentifier(name, "string");
    }

    public static int getAnimByName(String name) {
        return getIdentifier(name, "anim");
    }

    private static int getIdentifier(String name, String type) {
        return mApplication.getResources().getIdentifier(name, type, mApplication.getPackageName());
    }
}
