package com.ralsarix.advert.core.utils;

import android.content.Intent;

import com.ralsarix.advert.opensdk.AdSdk;

/**
 * 从应用上下文（后台）启动页面
 */
public class ActivityUtil {
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdk.getContext().startActivity(intent);
    }
}
