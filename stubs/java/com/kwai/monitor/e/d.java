// Stand-in for the Kwai monitor SDK's network helper com.kwai.monitor.e.d (not served): the active network's type.
package com.kwai.monitor.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class d {
    /** "WIFI", the mobile subtype name (e.g. "LTE") or "MOBILE", another network's type name, or "NONE" offline. */
    public static String c(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                String sub = info.getSubtypeName();
                return sub == null || sub.length() == 0 ? "MOBILE" : sub;
            }
            return info.getTypeName() == null ? "UNKNOWN" : info.getTypeName();
        } catch (Exception e) {
            return "NONE";
        }
    }
}
