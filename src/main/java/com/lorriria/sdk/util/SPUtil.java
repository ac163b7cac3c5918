/*
 * Passes every read and write through to the driverlibrary SPUtil, so both packages share one
 * preferences file. getInstance rebuilds this wrapper whenever the underlying instance changes,
 * which keeps the two singletons paired.
 */
package com.lorriria.sdk.util;

import android.content.Context;

/**
 * @des 本地缓存，与 com.lorriria.driverlibrary.util.SPUtil 共用一个文件
 */
public class SPUtil {
    private static SPUtil sInstance;
    private final com.lorriria.driverlibrary.util.SPUtil mSp;

    private SPUtil(com.lorriria.driverlibrary.util.SPUtil sp) {
        mSp = sp;
    }

    public static synchronized SPUtil getInstance(Context context) {
        com.lorriria.driverlibrary.util.SPUtil sp = com.lorriria.driverlibrary.util.SPUtil.getInstance(context);
        if (sInstance == null || sInstance.mSp != sp) {
            sInstance = new SPUtil(sp);
        }
        return sInstance;
    }

    /** 没有这个key时返回"" */
    public String getString(String key) {
        return mSp.getString(key);
    }

    public void putString(String key, String value) {
        mSp.putString(key, value);
    }
}
