/*
 * Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Showing plays nothing: it reports show, a completed video, then close. */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    public void showFullScreenVideoAd(Activity activity) {
        // With no listener set, this stub does nothing at all, and it never uses the activity; the
        // real SDK still shows the ad.
        if (listener == null) return;
        adstandin.PlaceholderAd.post(listener::onAdShow);
        adstandin.PlaceholderAd.post(listener::onVideoComplete);
        adstandin.PlaceholderAd.post(listener::onAdClose);
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
}
