/*
 * Shared string constants: five user-facing failure messages carrying error codes 101 to 105, one
 * network error message, and a LANGUAGE_CACHE constant whose value equals its own name.
 */
package com.lorriria.driverlibrary.content;

public class CommentContents {
    public static final String LANGUAGE_CACHE = "LANGUAGE_CACHE";
    public static final String GOOGLE_LOGIN_FAILED = "账号登录失败，请重启或者联系客服！错误码104";
    public static final String INIERNET_FAILED = "网络错误，请检查网络";
    public static final String INIT_FAILED = "游戏SDK初始化失败，请重启或者联系客服！错误码101";
    public static final String LOAD_ERROR = "游戏引擎初始化失败，请重启或者联系客服！错误码102";
    public static final String START_ERROR = "js启动失败，请重启或者联系客服！错误码103";
    public static final String STOPRUNNING_ERROR = "运行过程中出现异常，请重启或者联系客服！错误码105";
}
