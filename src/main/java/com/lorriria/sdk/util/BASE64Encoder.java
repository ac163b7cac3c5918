package com.lorriria.sdk.util;

import android.util.Base64;

/** Base64 text of bytes, on one line: how passwords are sent. */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
