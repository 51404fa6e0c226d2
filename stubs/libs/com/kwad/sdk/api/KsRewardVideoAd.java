/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.kwad.sdk.api;

import android.app.Activity;

/** Showing plays nothing: it reports start, end, the reward, then the page closing. */
public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onVideoSkipToEnd(long playMs);
        void onRewardStepVerify(int taskType, int step);
        void onRewardVerify();
    }

    public boolean isAdEnable() { return true; }
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) return;
        adstandin.PlaceholderAd.post(listener::onVideoPlayStart);
        adstandin.PlaceholderAd.post(listener::onVideoPlayEnd);
        adstandin.PlaceholderAd.post(listener::onRewardVerify);
        adstandin.PlaceholderAd.post(listener::onPageDismiss);
    }
}
