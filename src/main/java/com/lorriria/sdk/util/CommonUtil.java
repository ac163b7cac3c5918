package com.lorriria.sdk.util;

/** The name PostLogHttp uses for {@link CommonUtils}. */
public class CommonUtil extends CommonUtils {
}
