/*
 * The callbacks for page loading; each carries the WebView it concerns, except onFinish.
 */
package com.valrivel.assemadbase.wv;

import android.webkit.WebView;

/**
 * 落地页加载进度、标题、完成与出错
 */
public interface WebViewListener {
    void onLoad(WebView view, int newProgress);

    void onError(WebView view, int errorCode, String description, String failingUrl);

    void onFinish();

    void onSetTitle(WebView view, String title);
}
