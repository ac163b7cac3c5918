/*
 * Stores and reads booleans, strings, longs and ints in one private preferences file, fetched
 * afresh from Config's Application on every call. Writes use apply, so they return before the data
 * reaches disk, but reads in this process see the new value at once. A missing key returns the
 * caller's default.
 */
package com.game.sdk.reconstract.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.game.sdk.reconstract.base.Config;

/**
 * The SDK's own preferences, in the Application set on Config.
 */
public class SharedPreferencesUtil {
    private static final String SP_NAME = "gm_sdk_preferences";

    private static SharedPreferences sp() {
        return Config.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void saveLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * A key stored under another type makes the getter throw ClassCastException instead of
     * returning the default.
     */
    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
