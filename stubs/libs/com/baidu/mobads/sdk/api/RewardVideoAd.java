/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry here serves: a plain stand-in for
 * an ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners; the news-feed (CPU) manager returns placeholder articles. Only the members the
 * app calls.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Showing plays nothing: it reports show, completion, the reward, then close. */
public class RewardVideoAd extends BiddingAd {
    private final RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playScale);
        void onRewardVerify(boolean verified);
        void onAdLoaded();
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) { this.listener = listener; }
    public void setUserId(String userId) { }
    public void setDownloadAppConfirmPolicy(int policy) { }

    /**
     * Loading always succeeds here without any request, whereas the SDK fetches the video and can
     * call onAdFailed.
     */
    public void load() {
        adstandin.PlaceholderAd.post(listener::onAdLoaded);
        adstandin.PlaceholderAd.post(listener::onVideoDownloadSuccess);
    }

    public void show() {
        adstandin.PlaceholderAd.post(listener::onAdShow);
        adstandin.PlaceholderAd.post(listener::playCompletion);
        // The reward is always reported as verified, with no server check as the SDK makes.
        adstandin.PlaceholderAd.post(() -> listener.onRewardVerify(true));
        adstandin.PlaceholderAd.post(() -> listener.onAdClose(1f));
    }
}
