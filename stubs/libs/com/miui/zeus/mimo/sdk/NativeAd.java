/*
 * Stand-in for the Xiaomi MiMo ad SDK (com.miui.zeus.mimo.sdk), which no registry here serves: a plain stand-in
 * for an ad service. A native load is filled with one placeholder ad; showing and clicking the registered view
 * call the caller's listener. Only the members the app calls.
 */
package com.miui.zeus.mimo.sdk;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    public interface NativeAdLoadListener {
        void onAdLoadSuccess(List<NativeAdData> ads);
        void onAdLoadFailed(int code, String msg);
    }

    public interface NativeAdInteractionListener {
        void onAdShow();
        void onAdClick();
    }

    /**
     * The tag id is ignored and the load never fails, whereas the real SDK requests ads for that
     * tag and may report onAdLoadFailed.
     */
    public void load(String tagId, NativeAdLoadListener listener) { adstandin.PlaceholderAd.post(() -> listener.onAdLoadSuccess(Collections.singletonList(new NativeAdData()))); }

    public void registerAdView(View view, NativeAdInteractionListener listener) {
        adstandin.PlaceholderAd.whenShown(view, listener::onAdShow);
        adstandin.PlaceholderAd.onClick(view, listener::onAdClick);
    }

    /**
     * Empty here; nothing is held that would need releasing.
     */
    public void destroy() { }
}
