/*
 * Converts a dp size to pixels using the context's display metrics; for example, 10 dp at density
 * 2.0 gives 20.0 px.
 */
package com.selsalor.app.common.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    /**
     * dp 转 px
     */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
