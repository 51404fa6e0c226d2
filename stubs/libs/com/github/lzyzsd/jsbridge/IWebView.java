// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, the BridgeHelper/IWebView variant), written from this app's calls.
package com.github.lzyzsd.jsbridge;

import android.content.Context;

/** The web view side the bridge talks through (an Activity or Fragment hosting the WebView). */
public interface IWebView {
    void loadUrl(String url);

    Context getContext();
}
