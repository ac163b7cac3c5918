package com.garrolin.modo.gm;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app: killSelfService (in its own process) launches it again after the delay, in a new process, as
 * this one ends here, so the SDKs start anew (their state is static).
 */
public class RestartAppTool {
    public static void restartAPP(Context context, long delayed) {
        Intent intent = new Intent(context, killSelfService.class);
        intent.putExtra("PackageName", context.getPackageName());
        intent.putExtra("Delayed", delayed);
        context.startService(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
