/*
 * Reports a repeated entry within 500 ms of the last accepted one; rejected calls do not reset the
 * timer.
 */
package com.common.upgrade.utils;

//判断快速双击
public class HelpCheckUtil {

    private static long lastEnterTime = 0;

    public static boolean isFastDoubleEnter() {
        long curTime = System.currentTimeMillis();
        long timelong = (curTime - lastEnterTime);
        if (0 < timelong && timelong < 500) {
            return true;
        }
        lastEnterTime = curTime;
        return false;
    }
}
