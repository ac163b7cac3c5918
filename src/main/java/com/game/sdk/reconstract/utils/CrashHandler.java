/*
 * Singleton default handler for uncaught exceptions. init stores the Application and puts this
 * handler in front of the one that was installed. On a crash it logs the exception, writes a
 * timestamped file under files/gm_crash, then passes the exception to the earlier handler. init
 * must run before any crash, since the file path comes from the stored Application.
 */
package com.game.sdk.reconstract.utils;

import android.app.Application;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception with the device's data to files/gm_crash/ of the app, then hands it to the
 * handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHandler.class.getName();
    private static CrashHandler instance;

    private Application application;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // When this handler is already installed, the saved previous handler is kept. Saving this
        // handler as its own predecessor would hand each crash back to itself without end.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ULogUtil.e(TAG, "uncaught exception in " + thread.getName(), ex);
        writeCrashFile(thread, ex);
        // With no earlier handler, the exception ends here once the file is written.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    private void writeCrashFile(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        // Names look like crash-yyyyMMdd-HHmmss.log, so a second crash within the same second
        // overwrites the first. Locale.US keeps the digits ASCII.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        File dir = new File(application.getFilesDir(), "gm_crash");
        // If the folder can't be made, no file is written, but uncaughtException still calls the
        // earlier handler.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(dir, "crash-" + time + ".log"));
            // The file holds lines for the time, model, API level and thread, then the full stack
            // trace.
            writer.write("time=" + time + "\nmodel=" + Build.MODEL + "\nsdk=" + Build.VERSION.SDK_INT
                    + "\nthread=" + thread.getName() + "\n" + trace);
        } catch (IOException e) {
            ULogUtil.e(TAG, "crash file not written", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
