/*
 * Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Showing plays nothing: it reports show, a completed video, the reward, then close. */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onRewardVerify(boolean verified, int amount, String name);
        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void showRewardVideoAd(Activity activity) {
        if (listener == null) return;
        adstandin.PlaceholderAd.post(listener::onAdShow);
        adstandin.PlaceholderAd.post(listener::onVideoComplete);
        // This stub always reports the reward as verified, with amount 1 and name "reward", not
        // the reward set on the slot as in the real SDK.
        adstandin.PlaceholderAd.post(() -> listener.onRewardVerify(true, 1, "reward"));
        adstandin.PlaceholderAd.post(listener::onAdClose);
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
}
