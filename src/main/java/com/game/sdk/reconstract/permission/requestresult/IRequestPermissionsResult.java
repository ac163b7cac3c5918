package com.game.sdk.reconstract.permission.requestresult;

import android.app.Activity;

public interface IRequestPermissionsResult {
    /** True when the answer grants every permission asked for. */
    boolean doRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults);
}
