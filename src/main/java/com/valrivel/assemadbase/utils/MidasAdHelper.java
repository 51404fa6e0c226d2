/*
 * Reports landscape only when a current Activity exists and its configuration says
 * ORIENTATION_LANDSCAPE. A missing Activity or an undefined orientation counts as portrait.
 */
package com.valrivel.assemadbase.utils;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * 视频类广告的展示方向跟随当前页面
 */
public class MidasAdHelper {
    public static boolean isLandscape() {
        Activity activity = ActionUtils.getCurrentActivity();
        return activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
