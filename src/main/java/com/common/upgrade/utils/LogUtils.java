/*
 * Thin wrappers over android.util.Log. The one-argument forms log under the tag upgrade; the
 * others use the given tag.
 */
package com.common.upgrade.utils;

import android.util.Log;

/**
 * Log output of the upgrade SDK under one tag, or the caller's.
 */
public class LogUtils {
    private static final String TAG = "upgrade";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null, so a null never reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
