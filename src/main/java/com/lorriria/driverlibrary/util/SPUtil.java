/*
 * Wraps one SharedPreferences file, modo_sp, in a singleton tied to the application context. The
 * sdk SPUtil wraps this same instance, so both packages read and write the same keys.
 */
package com.lorriria.driverlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @des 本地缓存。com.lorriria.sdk.util.SPUtil 用同一个文件（LANGUAGE_CACHE、deviceId 两边都读写）
 */
public class SPUtil {
    public static final String SP_NAME = "modo_sp";
    private static SPUtil sInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SPUtil(Context appContext) {
        mContext = appContext;
        mPreferences = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The instance is rebuilt whenever a different application context is passed in, so it
        // never holds preferences from a stale context.
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new SPUtil(appContext);
        }
        return sInstance;
    }

    /** 没有这个key时返回"" */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but the new value is visible to getString at once.
        mPreferences.edit().putString(key, value).apply();
    }
}
