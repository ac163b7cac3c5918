// Stand-in for the Qiyu customer-service SDK (not served): resource helper init; keeps the context.
package com.qiyukf.unicorn.apicloud;

import android.content.Context;

public class QYResUtils {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
