// Stand-in for the Kwai monitor SDK's digest helper com.kwai.monitor.e.c (not served): MD5 hex of a device value.
package com.kwai.monitor.e;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class c {
    /** The lower-case MD5 hex of s, or "" for an empty value. */
    public static String f(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
