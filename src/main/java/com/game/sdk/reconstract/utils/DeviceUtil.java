/*
 * Static readers of device identifiers. The IP and MAC helpers share findIpv4, which picks the
 * first non-loopback IPv4 address among the network interfaces. getGuid keeps a random UUID in
 * SharedPreferencesUtil under gm_device_guid. The lookups return "" or "0" instead of throwing
 * when the information is unavailable.
 */
package com.game.sdk.reconstract.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.game.sdk.reconstract.base.Config;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.UUID;

public class DeviceUtil {
    private static final String TAG = DeviceUtil.class.getName();

    /** The SIM's own number when the system gives it, else "". */
    public static String getPhoneNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) Config.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            if (number != null) {
                // replace removes every "+86" in the string, not just a leading one, and trim
                // drops surrounding spaces.
                return number.replace("+86", "").trim();
            }
        } catch (RuntimeException e) {
            // A SecurityException, for example when the permission is missing, is a
            // RuntimeException, so it ends here and "" is returned.
            ULogUtil.w(TAG, "no phone number: " + e);
        }
        return "";
    }

    /** The device's IPv4 address as one unsigned number ("0" without a network). */
    public static String getIpLongString() {
        Inet4Address address = findIpv4();
        if (address == null) {
            return "0";
        }
        long value = 0;
        for (byte b : address.getAddress()) {
            value = (value << 8) | (b & 0xff);
        }
        return String.valueOf(value);
    }

    /** The hardware address of the interface that carries the IPv4 address, "" when unknown. */
    public static String getLocalMacAddressFromIp() {
        Inet4Address address = findIpv4();
        if (address == null) {
            return "";
        }
        try {
            NetworkInterface nif = NetworkInterface.getByInetAddress(address);
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Each byte becomes two lowercase hex digits joined by colons: bytes 0x0a and 0x1b
                // give "0a:1b".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    /** This install's id: made once and kept. */
    public static String getGuid() {
        String guid = SharedPreferencesUtil.getString("gm_device_guid", "");
        // The first call creates and saves the UUID. Later calls read it back, so it stays the
        // same until the stored preferences are cleared.
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString();
            SharedPreferencesUtil.saveString("gm_device_guid", guid);
        }
        return guid;
    }

    private static Inet4Address findIpv4() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // The first match in enumeration order wins. With several networks up, which
                    // address is chosen depends on that order.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return (Inet4Address) address;
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            ULogUtil.w(TAG, "no network interface: " + e);
        }
        return null;
    }
}
