/*
 * Converts dp and sp to whole pixels using density and scaledDensity. Adding 0.5 before the int
 * cast rounds positive results: 3dp at density 1.5 gives 4.5 + 0.5, which becomes 5.
 */
package com.mibeto.download.utils;

import android.content.Context;

/**
 * dp / sp to pixel conversion.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
