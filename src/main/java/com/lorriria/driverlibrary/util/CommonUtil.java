/*
 * Static helpers that read device facts straight from the platform on each call, keeping no state
 * of their own. They cover screen sizes and notch presence from an Activity's window, free memory
 * and a readable form of it, device identifiers, the system language, the first non-loopback IPv4
 * address, and the OS release and model. The identifier readers and the address reader return an
 * empty string rather than null when a value is absent or cannot be read, so callers can
 * concatenate or compare the result without a null check.
 */
package com.lorriria.driverlibrary.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

/**
 * @des 设备信息工具
 */
public class CommonUtil {

    /** 屏幕高度（不含系统栏） */
    public static int getScreenH(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics leaves out the area taken by system decorations such as a navigation bar,
        // unlike getRealMetrics in getRectSize, so this height can be smaller than that one.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenW(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /** 屏幕真实高度（含系统栏） */
    public static int getRectSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /** 是否刘海屏 */
    public static boolean hasNotchScreen(Activity activity) {
        // From API 29 the Display exposes its cutout directly; on API 28 the cutout comes from the
        // decor view's root insets, which are null until the view is attached, so a call made
        // before the window is shown returns false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            return display.getCutout() != null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        // Below API 28 the platform has no cutout API, so the answer is always false.
        return false;
    }

    /** 可用内存（字节） */
    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // availMem is in bytes; pass it to formatMemory to get a display string.
        return mi.availMem;
    }

    public static String formatMemory(Context context, long size) {
        // Renders the byte count as a short size string with a unit, using the context's locale
        // for the number format.
        return Formatter.formatFileSize(context, size);
    }

    /** ANDROID_ID */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null for this key; mapping it to "" keeps callers from ever seeing
        // null.
        return id == null ? "" : id;
    }

    /** IMEI，没有权限或取不到时返回"" */
    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        // The permission is checked first because reading the IMEI without READ_PHONE_STATE throws
        // a SecurityException; this check is what the suppressed lint warning refers to.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // On newer platform versions getDeviceId can still throw even when the permission is
        // granted, so any failure is mapped to "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMyUUID() {
        // Returns a new random value on each call, so it is not a stable device id; a caller that
        // needs the same id later must store it.
        return UUID.randomUUID().toString();
    }

    /** 系统语言，如 zh、en */
    public static String getSysLanguage(Context context) {
        // The configuration's locale field gives the primary locale, and getLanguage returns its
        // ISO 639 code, for example zh.
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage();
    }

    /** 本机IPv4地址，取不到时返回"" */
    public static String getIPAddress(Context context) {
        try {
            // Walks the interfaces and their addresses in enumeration order and returns the first
            // address that is IPv4 and not loopback; IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the walk ends the search, and the method falls through to the
            // empty-string result.
            e.printStackTrace();
        }
        return "";
    }

    public static String getSystemVersion() {
        // This is the user-visible release string, not the API level number.
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
