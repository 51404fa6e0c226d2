/*
 * Converts dp to pixels with the display density; at density 2.75, 10 dp gives 27.5 + 0.5,
 * truncated to 28.
 */
package com.xn.utils;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
