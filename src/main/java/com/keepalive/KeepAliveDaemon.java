/*
 * Starts a keep-alive service and remembers its class, so a later call can stop it without naming
 * it again.
 */
package com.keepalive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts and stops the app's keep-alive service (com.miterix.service.LocalService).
 */
public class KeepAliveDaemon {
    /**
     * Static and overwritten by each start, so only the most recently started class is stopped.
     */
    private static Class<? extends Service> serviceClass;

    /** A foreground start from Android 8.0 on; the service posts its notification in onCreate. */
    public static void startService(Context cx, Class<? extends Service> cls) {
        serviceClass = cls;
        Intent intent = new Intent(cx, cls);
        // From Android 8.0 an app not in the foreground may not call startService, so
        // startForegroundService is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cx.startForegroundService(intent);
        } else {
            cx.startService(intent);
        }
    }

    /** Stops the service started last. */
    public static void unbindService(Context cx) {
        // Before any start, this does nothing.
        if (serviceClass != null) {
            cx.stopService(new Intent(cx, serviceClass));
        }
    }
}
