/*
 * Looks up a layout by name in the app's own package, returning 0 when not found; AdBaseView
 * treats 0 as no layout.
 */
package com.valrivel.assemadbase.utils;

import android.content.Context;

/**
 * 按名字查布局资源，查不到返回 0
 */
public class ResourceUtil {
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
