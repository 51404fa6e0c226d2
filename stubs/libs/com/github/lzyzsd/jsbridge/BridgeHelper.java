// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, the BridgeHelper/IWebView variant), written from this app's calls.
package com.github.lzyzsd.jsbridge;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Native side of the page bridge. onPageFinish() injects window.WebViewJavascriptBridge; the page's
 * callHandler(name, data, callback) queues a message and loads "yy://__QUEUE_MESSAGE__/", the bridge then asks the
 * page for its queue, which comes back as "yy://return/_fetchQueue/" + URL-encoded JSON array of messages
 * {handlerName, data, callbackId}. Each goes to the handler registered under its name; the handler's
 * CallBackFunction.onCallBack(text) is delivered to the page as {responseId: callbackId, responseData: text} through
 * loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('...')").
 */
public class BridgeHelper {
    public static final String SCHEME = "yy://";
    public static final String QUEUE_HAS_MESSAGE = SCHEME + "__QUEUE_MESSAGE__/";
    public static final String RETURN_DATA = SCHEME + "return/_fetchQueue/";
    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    /**
     * The injected page object offers only callHandler and the two internal calls. The library's
     * WebViewJavascriptBridge script also has init, send and registerHandler. Its
     * _handleMessageFromNative also runs page handlers that native code calls, which this stub's
     * script ignores.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var q=[],cbs={},uid=0,f=document.createElement('iframe');f.style.display='none';"
            + "document.documentElement.appendChild(f);"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='cb_'+(++uid)+'_'+Date.now();cbs[id]=cb;m.callbackId=id;}"
            + "q.push(m);f.src='" + QUEUE_HAS_MESSAGE + "';},"
            + "_fetchQueue:function(){var s=JSON.stringify(q);q=[];f.src='" + RETURN_DATA + "'+encodeURIComponent(s);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);var cb=cbs[m.responseId];"
            + "if(cb){delete cbs[m.responseId];cb(m.responseData);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final IWebView mWebView;
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();

    public BridgeHelper(IWebView webView) {
        mWebView = webView;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) mHandlers.put(handlerName, handler);
        else mHandlers.remove(handlerName);
    }

    /** Injects the page-side bridge (window.WebViewJavascriptBridge) into the loaded page. */
    public void onPageFinish() {
        mWebView.loadUrl("javascript:" + BRIDGE_JS);
    }

    /** True (and handled) for the bridge's own "yy://" URLs, false for any other URL. */
    public boolean shouldOverrideUrlLoading(String url) {
        if (url == null || !url.startsWith(SCHEME)) return false;
        if (url.startsWith(RETURN_DATA)) {
            handleMessages(decode(url.substring(RETURN_DATA.length())));
        } else if (url.startsWith(QUEUE_HAS_MESSAGE)) {
            mWebView.loadUrl(JS_FETCH_QUEUE);
        }
        return true;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void handleMessages(String json) {
        JSONArray messages;
        try {
            messages = json.trim().startsWith("[") ? new JSONArray(json) : new JSONArray().put(new JSONObject(json));
        } catch (JSONException e) {
            Log.w("BridgeHelper", "bad bridge message: " + json, e);
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            if (m == null) continue;
            BridgeHandler handler = mHandlers.get(m.optString("handlerName"));
            if (handler == null) {
                Log.w("BridgeHelper", "no handler for " + m.optString("handlerName"));
                continue;
            }
            Object data = m.opt("data");
            String text = data == null || data == JSONObject.NULL ? null : data.toString();
            String callbackId = m.optString("callbackId", "");
            handler.handler(text, callbackId.isEmpty() ? d -> { } : d -> respond(callbackId, d));
        }
    }

    private void respond(String callbackId, String data) {
        try {
            dispatchToPage(new JSONObject().put("responseId", callbackId).put("responseData", data).toString());
        } catch (JSONException e) {
            Log.w("BridgeHelper", "cannot answer " + callbackId, e);
        }
    }

    private void dispatchToPage(String message) {
        String escaped = message.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        mWebView.loadUrl(String.format(JS_HANDLE_MESSAGE, escaped));
    }
}
