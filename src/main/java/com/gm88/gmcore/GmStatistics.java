/*
 * Handles an event report only by handing SDKLog a debug line that carries the event key.
 */
package com.gm88.gmcore;

import android.content.Context;

import com.gm88.gmutils.SDKLog;

public class GmStatistics {
    private static final String TAG = GmStatistics.class.getName();

    public static void onEvent(Context context, String key) {
        // String concatenation turns a null key into the text "null".
        SDKLog.d(TAG, "start event...,Event:"+ key);
    }
}
