/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry here serves: a plain stand-in for
 * an ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners; the news-feed (CPU) manager returns placeholder articles. Only the members the
 * app calls.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Showing plays nothing: it reports show, completion, then close. */
public class FullScreenVideoAd extends BiddingAd {
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playScale);
        void onAdLoaded();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) { this.listener = listener; }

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
        // Reports a play scale of 1, as if the video had been watched to the end.
        adstandin.PlaceholderAd.post(() -> listener.onAdClose(1f));
    }
}
