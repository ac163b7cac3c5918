/*
 * Builds the initialization URL from fixed path segments, the caller's language and device values
 * and an encoded version number, then hands it to BaseHttp together with the caller's callback.
 */
package com.garrolin.modo.gm.http;

import android.util.Log;

public class InitHttp {
    public static final String API_HOST = "https://api.game.example/";

    /**
     * 通过Http获取
     */
    public static void queryInitUrl(String sysLanguage, String deviceId, String md5Device, String sign, final BaseHttp.RequestCallback callback) {
        String BASE_URL = "http://api.init.example/pack";
        String url = BASE_URL + "/init/packageName/com.garrolin.modo.gm/version/" + getVersionNum() +
                "/language/zh/platform/android" +
                "/channelLanguage/zh" +
                "/sysLanguage/" + sysLanguage + "/deviceId/" + deviceId + md5Device + sign;
        Log.d("TAG", "queryInitUrl: " + url);

        BaseHttp.okhttpRequest(url, callback);
    }

    public static String getVersionNum() {
        String versionName = "1.0.2";
        String[] str = versionName.split("\\.");
        // The major part stays unpadded while the minor and patch parts are padded to three
        // digits: "1.0.2" becomes "1" + "000" + "002" = "1000002".
        return str[0] + getVersionCode(str[1]) + getVersionCode(str[2]);
    }

    private static String getVersionCode(String str) {
        // Strings of length three or more, and empty strings, fall through unchanged.
        switch (str.length()) {
            case 1:
                str = "00" + str;
                break;
            case 2:
                str = "0" + str;
                break;
        }
        return str;
    }
}
