/*
 * Thin wrappers over android.util.Log; the one-argument forms use the XNLog tag.
 */
package com.xn.utils;

import android.util.Log;

/** Logcat with a shared default tag. */
public final class XNLog {
    private static final String TAG = "XNLog";

    private XNLog() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf writes a null message as the text null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
