/*
 * Asks Android only for the permissions of a list that are still missing, and reports true at once
 * when none are missing. Every caller shares one lazily made instance.
 */
package com.game.sdk.reconstract.permission.request;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.game.sdk.reconstract.permission.PermissionUtils;

import java.util.List;

public class RequestPermissions implements IRequestPermissions {
    private static RequestPermissions instance;

    public static synchronized RequestPermissions getInstance() {
        if (instance == null) {
            instance = new RequestPermissions();
        }
        return instance;
    }

    @Override
    public boolean requestPermissions(Activity activity, String[] permissions, int resultCode) {
        List<String> denied = PermissionUtils.getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            return true;
        }
        // The answer arrives later, so false here means the request is pending, not refused.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), resultCode);
        return false;
    }
}
