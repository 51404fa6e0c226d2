/*
 * Public entry point, needed because ActivityUtils.init is package-private.
 */
package com.valrivel.assemadbase.utils.app;

import android.app.Application;

/**
 * 工具库入口：注册 Activity 栈跟踪
 */
public class Utils {
    public static void init(Application application) {
        ActivityUtils.init(application);
    }
}
