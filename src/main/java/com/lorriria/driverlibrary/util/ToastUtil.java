/*
 * Shows short toasts through one shared Toast and replaces its text on later calls, so a new
 * message replaces the current one instead of queueing behind it. If that fails, a separate long
 * toast is posted to the main looper instead.
 */
package com.lorriria.driverlibrary.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    static Toast toast;

    public static void show(final Context context, final String msg) {
        try {
            if (toast != null) {
                toast.setText(msg);
            } else {
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            // A thread without a looper can't show a toast; the main thread shows it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                    toast.setText(msg);
                    toast.show();
                }
            });
        }
    }

    public static void showMsg(Context context, String msg) {
        // Always builds a fresh toast, with no reuse and no fallback to the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }
}
