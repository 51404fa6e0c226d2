/*
 * Mutable static settings shared across the SDK. Fields start at the defaults here and are
 * overwritten when remote config arrives.
 */
package com.valrivel.assemadbase.global;

import com.valrivel.assemadbase.config.AdConfig;

/**
 * 聚合SDK全局配置，云控下发后会被更新
 */
public class GlobalConstants {
    //manifest meta-data 中联盟插件类名的前缀
    public static final String ALLIANCE_PACKAGE_NAME_PREFIX = "com.valrivel.assemadalliance";
    public static String SDK_VERSION_NAME = "";
    public static int SDK_VERSION_CODE;
    public static AdConfig sAdConfig;
    //广告位整体超时（毫秒）
    public static int ad_timeout = 10000;
    //缓存广告有效期（毫秒）
    public static long sAdsSourceValidTime = 30 * 60 * 1000L;
    public static double sLatitude;
    public static double sLongitude;

    //版本号由版本名的数字拼接而成，例如 2.7.5.003 -> 275003
    public static void initVersionCode() {
        // Call this after SDK_VERSION_NAME is set. An empty name, or a digit run too long for an
        // int, makes parseInt throw and leaves the code at 0.
        try {
            SDK_VERSION_CODE = Integer.parseInt(SDK_VERSION_NAME.replaceAll("\\D", ""));
        } catch (Exception e) {
            SDK_VERSION_CODE = 0;
        }
    }
}
