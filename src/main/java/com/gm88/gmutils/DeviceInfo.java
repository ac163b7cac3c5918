/*
 * getDeviceId prefers the system ANDROID_ID and otherwise uses a random id kept in private
 * preferences; getSdPath gives the external storage root.
 */
package com.gm88.gmutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {
    private static final String SP_NAME = "gm_device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    /** ANDROID_ID; when the system has none, an id generated once and kept on the device. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls through to the stored id.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        id = sp.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // A UUID with its dashes removed is 32 hex characters; apply updates the in-memory
            // preferences at once, so later calls in this process find it.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** The external storage root when mounted, else "". */
    public static String getSdPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";
    }
}
