/*
 * Stores the Application once so that code without its own Context can reach one. Until init runs,
 * getContext returns null, and callers such as DeviceUtils and GPSUtils handle that case
 * themselves.
 */
package com.valrivel.assemadbase.utils;

import android.app.Application;
import android.content.Context;

/**
 * 持有 Application，供聚合SDK各处取上下文
 */
public class ContextUtils {
    private static Application sContext;

    public static void init(Context context) {
        if (context != null) {
            // Stores the application context rather than the given one, so an Activity passed in
            // is not kept alive. A null argument is ignored, and a later non-null call replaces
            // the stored value.
            sContext = (Application) context.getApplicationContext();
        }
    }

    public static Application getContext() {
        return sContext;
    }
}
