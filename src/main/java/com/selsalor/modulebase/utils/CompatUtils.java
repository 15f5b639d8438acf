/*
 * Converts dp to pixels using the display density of the given context.
 */
package com.selsalor.modulebase.utils;

import android.content.Context;
import android.util.TypedValue;

public class CompatUtils {
    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dp) {
        // The cast truncates: at density 1.5, 3dp gives 4.5 and returns 4, unlike DensityUtils,
        // which rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
