// Stand-in for the Qiyu (NetEase) customer-service SDK's entry (not served): no service connection; opening the
// service is logged, and the unread count stays 0.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs openServiceActivity instead of opening the Qiyu chat screen, and never calls the
 * unread-count listeners it stores.
 */
public class Unicorn {
    private static final String TAG = "Unicorn";
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();
    private static String appKey;

    public static boolean init(Context context, String key, YSFOptions options, UnicornImageLoader imageLoader) {
        appKey = key;
        Log.d(TAG, "init " + key);
        return true;
    }

    public static boolean isServiceAvailable() {
        return appKey != null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "customer service \"" + title + "\" opened from " + source.uri + " (" + source.title + ")");
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            listeners.remove(listener);
        }
    }
}
