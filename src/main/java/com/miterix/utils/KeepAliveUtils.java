/*
 * Fans one service event out to every callback in KeepAliveConfig.callBack, choosing the method by
 * a state code.
 */
package com.miterix.utils;

import android.content.Context;
import android.content.Intent;

import com.miterix.config.KeepAliveConfig;
import com.miterix.integrate.KeepLiveCallback;

/**
 * Tells the registered callbacks (KeepAliveConfig.callBack) what happened to the keep-alive service.
 */
public class KeepAliveUtils {

    /**
     * @param state 0: a screen or battery broadcast (its action and intent), 1: the service runs, 2: the service stopped
     */
    public static void setListCallBack(Context context, int state, String action, Intent intent) {
        // Iteration runs over a copy-on-write snapshot, so callbacks added meanwhile wait for the
        // next event; a state other than 0, 1 or 2 calls nothing.
        for (KeepLiveCallback callback : KeepAliveConfig.callBack) {
            if (state == 0) {
                callback.lockStateCallback(action, intent);
                // Every broadcast reaches both lockStateCallback overloads of each callback.
                callback.lockStateCallback(context, action, intent);
            } else if (state == 1) {
                callback.onRuning();
            } else if (state == 2) {
                callback.onStop();
            }
        }
    }
}
