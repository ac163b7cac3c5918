// Stand-in for the Qiyu IM SDK's internal ThreadUtils (not served): the main thread's handler.
package com.qiyukf.nimlib.common.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static Handler sHandler;

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }
}
