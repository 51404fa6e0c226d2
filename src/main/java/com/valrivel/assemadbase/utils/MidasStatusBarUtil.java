/*
 * Status-bar helpers for an Activity window. One makes the bar transparent while the window draws
 * its background; the other toggles only the light-status-bar bit and preserves every other system
 * UI flag.
 */
package com.valrivel.assemadbase.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 落地页状态栏：透明、浅色模式
 */
public class MidasStatusBarUtil {
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the bar-background flag added; setStatusBarColor has
        // no effect without the latter.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // dark=true sets LIGHT_STATUS_BAR, which draws dark icons on a light bar; false clears
        // just that bit with & ~, so the other flags stay unchanged.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
