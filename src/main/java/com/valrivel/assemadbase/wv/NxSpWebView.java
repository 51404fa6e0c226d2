/*
 * A WebView that sets up its settings in the constructor. It turns on JavaScript and DOM storage,
 * and uses wide viewport with overview mode so a wide page opens zoomed out to fit the screen.
 */
package com.valrivel.assemadbase.wv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 落地页 WebView：开启 JS、DOM 存储，自适应屏幕
 */
public class NxSpWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public NxSpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
