/*
 * Started with a package name and a delay, it waits that many milliseconds on the main thread,
 * then launches that package's launch activity and stops itself.
 */
package com.garrolin.modo.gm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {

    private Handler handler = new Handler();
    /**
     * Static, so it is shared by every instance; each start command overwrites it before posting.
     */
    private static long stopDelayed = 50;
    private String PackageName;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing delay extra falls back to 50 ms. A null intent (sticky restart) has nothing to launch.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        stopDelayed = intent.getLongExtra("Delayed", 50);
        PackageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The launch intent is built when the delay ends, not when the command arrives.
                Intent intent = getPackageManager().getLaunchIntentForPackage(PackageName);
                startActivity(intent);

                stopSelf();
            }
        }, stopDelayed);
        return super.onStartCommand(intent, flags, startId);
    }
}
