package com.lorriria.sdk.util;

import android.content.Context;

/**
 * Device ids (the same as the host's com.lorriria.driverlibrary.util.CommonUtil) and the checks of the login forms.
 */
public class CommonUtils {

    public static String getMyUUID() {
        return com.lorriria.driverlibrary.util.CommonUtil.getMyUUID();
    }

    /** "" when the IMEI cannot be read. */
    public static String getIMEI(Context context) {
        return com.lorriria.driverlibrary.util.CommonUtil.getIMEI(context);
    }

    /** ANDROID_ID, "" when absent. */
    public static String getDeviceId(Context context) {
        return com.lorriria.driverlibrary.util.CommonUtil.getDeviceId(context);
    }

    /** An account name is made of letters, digits and underscores (its length is checked by the caller). */
    public static boolean checkAccount(String account) {
        return account != null && account.matches("[A-Za-z0-9_]+");
    }

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobileNO(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
