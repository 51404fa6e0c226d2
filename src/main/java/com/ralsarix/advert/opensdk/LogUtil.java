/*
 * Static logging wrapper: d, i and w print only while the package-level debug flag is true, and
 * that flag starts false; e always prints.
 */
package com.ralsarix.advert.opensdk;

import android.util.Log;

/**
 * 广告 SDK 日志，只在 AdConfig.enableDebug 打开时输出
 */
public class LogUtil {
    private static final String TAG = "XnAdSdk";
    static boolean debug;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text null instead of passing null on to
        // Log.
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (debug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
