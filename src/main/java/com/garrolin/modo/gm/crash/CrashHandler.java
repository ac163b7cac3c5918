/*
 * Installs a process-wide handler for uncaught exceptions. It logs the stack trace, schedules
 * MainActivity to launch about one second later through AlarmManager, and then kills the current
 * process. init must run before any crash so that the stored Context is set.
 */
package com.garrolin.modo.gm.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lorriria.driverlibrary.util.LogUtil;
import com.garrolin.modo.gm.MainActivity;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    private Context mContext;

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.mContext = context;
        // Replaces the default handler for all threads; the previous handler is neither kept nor
        // chained.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {

        LogUtil.e(TAG, "some uncaughtException happend\n" + android.util.Log.getStackTraceString(e));
        new Thread() {
            @Override
            public void run() {

                Intent startMain = new Intent(mContext, MainActivity.class);
                //通过PendingIntent，来设置延迟启动的方式，
                PendingIntent pi = PendingIntent.getActivity(mContext, 0, startMain,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarm = (AlarmManager) mContext
                        .getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time and does not wake a sleeping device; the alarm outlives
                // the kill below because AlarmManager holds it.
                alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pi);
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        }.start();


    }
}
