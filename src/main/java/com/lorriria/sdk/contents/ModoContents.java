/*
 * Shared constants: login-type keys, the two service base URLs, message codes, the real-name
 * verification states and the HTTP success code.
 */
package com.lorriria.sdk.contents;

public class ModoContents {
    public static final String LOGIN_TYPE_FB = "fb";
    public static final String LOGIN_TYPE_GG = "gg";
    public static final String LOGIN_TYPE_WX = "wx";
    public static final String LOGIN_TYPE_MODO = "modo";
    public static final String ANONYMOUS_USER = "anonymous_user";

    /**
     * ModoUtil.getBaseUrl returns this URL instead of BASE_URL when the debug flag is set.
     */
    public static final String TEXT_BASE_URL = "http://dev.platform.example/";
    public static final String BASE_URL = "https://official.platform.example/";

    /**
     * The underscores only group digits, so this value is 100001.
     */
    public static final int CLOSE_WINDOW = 10_00_01;
    public static final int SHOW_MSG = 10_00_02;
    public static final int LOGIN_SUCCESS = 10_00_03;
    public static final int AUTH_SUCCESS = 10_00_04;
    public static final int AUTH_FAIL = 10_00_05;
    public static final int RELOAD = 1_00_00_06;

    //实名验证的状态  0：未实名相信 1:已实名信息
    public static final int NAME_AUTH_NONE = 0;
    public static final int NAME_AUTH_HAS = 1;

    /**
     * Compared with response.code(), the HTTP status of a Retrofit response.
     */
    public static final int NET_SUCCESS_CODE = 200;
}
