// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, the BridgeHelper/IWebView variant), written from this app's calls.
package com.github.lzyzsd.jsbridge;

/** Sends a handler's answer back to the page callback that asked. */
public interface CallBackFunction {
    void onCallBack(String data);
}
