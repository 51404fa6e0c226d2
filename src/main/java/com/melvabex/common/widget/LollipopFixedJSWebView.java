/*
 * A WebView whose three constructors each pass the caller's Context through getFixedContext before
 * reaching WebView, so on API 21 and 22 the view is built on a context derived with a fresh
 * Configuration.
 */
package com.melvabex.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedJSWebView extends WebView {
    public LollipopFixedJSWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedJSWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedJSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        // The check covers SDK 21 and 22 only; for example, SDK 23 or 19 falls through and returns
        // the given context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //在LOLLIPOP(5.x)上使用新配置创建的Context来构造WEBVIEW
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }
}
