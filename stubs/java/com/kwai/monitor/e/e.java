// Stand-in for the Kwai monitor SDK's ROM helper com.kwai.monitor.e.e (not served): the system build's maker and display id.
package com.kwai.monitor.e;

import android.os.Build;

public class e {
    public static String getName() {
        return Build.MANUFACTURER;
    }

    public static String getVersion() {
        return Build.DISPLAY;
    }
}
