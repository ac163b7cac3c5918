// Stand-in for the Kwai monitor SDK's device helper com.kwai.monitor.e.f (not served): reads the device's own values.
package com.kwai.monitor.e;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.json.JSONArray;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.TimeZone;

public class f {

    /** The installed packages' names, as a JSON array. */
    public static Object j(Context context) {
        JSONArray list = new JSONArray();
        try {
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                list.put(info.packageName);
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /** The IMEI, or "" when the system withholds it (no permission, or API 29+). */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String d(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** The wlan0 hardware address as "aa:bb:..", or "" when there is none. */
    public static String i(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte x : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", x & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The first non-loopback IPv4 address of this device, or "". */
    public static String R() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String h(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int e(Context context) {
        return metrics(context).densityDpi;
    }

    public static int g(Context context) {
        return metrics(context).heightPixels;
    }

    public static int f(Context context) {
        return metrics(context).widthPixels;
    }

    /** The default time zone's offset from UTC in whole hours. */
    public static int r() {
        return TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
