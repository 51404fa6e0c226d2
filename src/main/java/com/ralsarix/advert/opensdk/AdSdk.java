/*
 * Static store read by the rest of the SDK: until init runs, getContext and getConfig return null,
 * and getAdManager builds a new AdManager on every call.
 */
package com.ralsarix.advert.opensdk;

import android.content.Context;

/**
 * 自有广告 SDK 入口：init 后由 getAdManager 创建广告加载器
 */
public class AdSdk {
    private static Context context;
    private static AdConfig config;
    private static String oaid = "";
    private static String uuid = "";

    public static void init(Context context, AdConfig config) {
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // init is not held by this static field.
        AdSdk.context = context.getApplicationContext();
        AdSdk.config = config;
    }

    public static Context getContext() {
        return context;
    }

    public static AdConfig getConfig() {
        return config;
    }

    //设备标识随广告请求上报
    public static void setConfigMessage(String oaid, String uuid) {
        AdSdk.oaid = oaid == null ? "" : oaid;
        AdSdk.uuid = uuid == null ? "" : uuid;
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }
}
