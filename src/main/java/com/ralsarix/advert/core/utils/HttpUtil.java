package com.ralsarix.advert.core.utils;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * 下载请求使用系统 WebView 的 User-Agent
 */
public class HttpUtil {
    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            return System.getProperty("http.agent", "Android");
        }
    }
}
