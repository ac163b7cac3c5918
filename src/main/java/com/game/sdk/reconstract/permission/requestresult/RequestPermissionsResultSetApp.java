/*
 * Judges a permission answer. It counts as granted only when there is at least one result and
 * every result is PERMISSION_GRANTED. The permission names are not read.
 */
package com.game.sdk.reconstract.permission.requestresult;

import android.app.Activity;
import android.content.pm.PackageManager;

public class RequestPermissionsResultSetApp implements IRequestPermissionsResult {
    private static RequestPermissionsResultSetApp instance;

    public static synchronized RequestPermissionsResultSetApp getInstance() {
        if (instance == null) {
            instance = new RequestPermissionsResultSetApp();
        }
        return instance;
    }

    @Override
    public boolean doRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        // Android delivers empty arrays when the request is interrupted, so an empty answer counts
        // as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
