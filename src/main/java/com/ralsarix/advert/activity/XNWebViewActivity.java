/*
 * Builds its layout in code: one WebView filling the activity, with JavaScript on.
 */
package com.ralsarix.advert.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 打开应用详情、隐私协议等网页；地址在 EXTRA_AD_DURL_KEY 数组的第一项
 */
public class XNWebViewActivity extends Activity {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String[] urls = getIntent().getStringArrayExtra("EXTRA_AD_DURL_KEY");
        // A missing or empty array, or a null first entry, leaves the page blank.
        if (urls != null && urls.length > 0 && urls[0] != null) {
            webView.loadUrl(urls[0]);
        }
    }
}
