// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, the BridgeHelper/IWebView variant), written from this app's calls.
package com.github.lzyzsd.jsbridge;

/** Native code the page calls by name: data is the page's data (JSON text), function answers it. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
