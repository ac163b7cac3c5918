/*
 * Converts between dp and pixels using the display density, rounding to the nearest whole pixel by
 * adding 0.5 before truncating. For example, 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
 */
package com.lorriria.driverlibrary.util;

import android.content.Context;

/**
 * @des dp与px换算
 */
public class DipUtils {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
