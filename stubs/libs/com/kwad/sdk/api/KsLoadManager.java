/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    /**
     * Builds adNum placeholder ads of one kind. The SDK's own loads fetch over the network and may
     * end in onError, which these never call.
     */
    private static <T> List<T> fill(KsScene scene, Supplier<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) { ads.add(ad.get()); }
        return ads;
    }

    /**
     * Ignores the scene and always delivers exactly one splash ad.
     */
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        adstandin.PlaceholderAd.post(() -> {
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener l) { adstandin.PlaceholderAd.post(() -> l.onNativeAdLoad(fill(scene, KsNativeAd::new))); }
    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) { adstandin.PlaceholderAd.post(() -> l.onFeedAdLoad(fill(scene, KsFeedAd::new))); }
    public void loadDrawAd(KsScene scene, DrawAdListener l) { adstandin.PlaceholderAd.post(() -> l.onDrawAdLoad(fill(scene, KsDrawAd::new))); }

    /**
     * onRequestResult reports the count asked for, not a fetched one.
     */
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        adstandin.PlaceholderAd.post(() -> {
            l.onRequestResult(scene.adNum);
            l.onFullScreenVideoAdLoad(fill(scene, KsFullScreenVideoAd::new));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        adstandin.PlaceholderAd.post(() -> {
            l.onRequestResult(scene.adNum);
            l.onInterstitialAdLoad(fill(scene, KsInterstitialAd::new));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        adstandin.PlaceholderAd.post(() -> {
            l.onRequestResult(scene.adNum);
            l.onRewardVideoAdLoad(fill(scene, KsRewardVideoAd::new));
        });
    }
}
