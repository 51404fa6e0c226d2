/*
 * Reports a repeated click within 800 ms of the last accepted click and logs it; rejected clicks
 * do not reset the timer.
 */
package com.common.upgrade.utils;

import android.util.Log;

public class HelpUtil {

    private static long lastClickTime = 0;

    public static boolean isFastDoubleClick() {
        long curTime = System.currentTimeMillis();
        long timelong = (curTime - lastClickTime);
        if (0 < timelong && timelong < 800) {
            Log.w("dkk", "--------------------快速点击");
            return true;
        }
        lastClickTime = curTime;
        return false;
    }


}
