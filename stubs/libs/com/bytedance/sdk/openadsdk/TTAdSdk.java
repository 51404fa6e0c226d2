/*
 * Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initSuccess;

    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // This stub's init always succeeds and ignores context and config, so fail is never
        // called; the real SDK can report a failed init.
        initSuccess = true;
        if (callback != null) { adstandin.PlaceholderAd.post(callback::success); }
    }

    public static boolean isInitSuccess() { return initSuccess; }
    public static TTAdManager getAdManager() { return new TTAdManager(); }
}
