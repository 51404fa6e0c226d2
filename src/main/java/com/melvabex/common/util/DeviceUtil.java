/*
 * Reads a few device facts: screen width, the ANDROID_ID setting and the Android release string.
 */
package com.melvabex.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** Screen width in pixels. */
    public static int deviceWidth(Context context) {
        // Same value as CommonUtils.getScreenWidth.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When Settings.Secure returns null, callers get the empty string instead.
        return id == null ? "" : id;
    }

    /** The Android release, e.g. "14". */
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }
}
