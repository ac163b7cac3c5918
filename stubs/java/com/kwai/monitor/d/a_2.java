// Stand-in for the Kwai monitor SDK's own OAID lookup (not served; the name a_2 is a decompiler's rename).
package com.kwai.monitor.d;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwai.monitor.a.TurboHelper;

public class a_2 {
    // The OAID content provider some phone makers' systems publish; where it is absent the lookup finds nothing
    // and TurboHelper falls back to the app's OAIDProxy.
    private static final Uri OAID_URI = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
    private static String sOaid;

    public static String getOAID() {
        if (sOaid != null) {
            return sOaid;
        }
        Context context = TurboHelper.getContext();
        if (context == null) {
            return "";
        }
        String oaid = "";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(OAID_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("value");
                if (column >= 0 && cursor.getString(column) != null) {
                    oaid = cursor.getString(column);
                }
            }
        } catch (Exception e) {
            oaid = "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        sOaid = oaid;
        return oaid;
    }
}
