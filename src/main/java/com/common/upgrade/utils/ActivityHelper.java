/*
 * Holds one static context for the upgrade SDK; each init call replaces the earlier one.
 */
package com.common.upgrade.utils;

import android.content.Context;

/**
 * Keeps the application context the upgrade SDK was started with (UpdateManger.init).
 */
public class ActivityHelper {
    private static Context appContext;

    public static void init(Context context) {
        // An Activity passed in is not kept itself; its application context is, so the static
        // field holds no screen.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
