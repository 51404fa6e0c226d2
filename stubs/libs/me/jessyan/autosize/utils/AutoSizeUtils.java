// Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this app's calls.
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
