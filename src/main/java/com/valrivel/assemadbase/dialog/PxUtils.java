/*
 * Reads the screen width and height in pixels from the context's display metrics.
 */
package com.valrivel.assemadbase.dialog;

import android.content.Context;

/**
 * 屏幕像素尺寸
 */
class PxUtils {
    static int getDeviceWidthInPixel(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getDeviceHeightInPixel(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
