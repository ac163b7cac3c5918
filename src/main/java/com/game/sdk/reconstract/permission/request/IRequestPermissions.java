package com.game.sdk.reconstract.permission.request;

import android.app.Activity;

public interface IRequestPermissions {
    /**
     * True when every permission is granted already; otherwise asks for the missing ones (the answer comes to
     * the activity's onRequestPermissionsResult with that request code) and returns false.
     */
    boolean requestPermissions(Activity activity, String[] permissions, int resultCode);
}
