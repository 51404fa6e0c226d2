/*
 * Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    /**
     * Makes exactly slot.getAdCount() ads, so a count of zero gives an empty list. Every load in
     * this stub succeeds, so no listener's onError is ever called; the real SDK reports failed
     * requests through it.
     */
    private List<TTNativeExpressAd> express(AdSlot slot) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) { ads.add(new TTNativeExpressAd(context)); }
        return ads;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) { adstandin.PlaceholderAd.post(() -> listener.onNativeExpressAdLoad(express(slot))); }
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) { adstandin.PlaceholderAd.post(() -> listener.onNativeExpressAdLoad(express(slot))); }
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) { adstandin.PlaceholderAd.post(() -> listener.onNativeExpressAdLoad(express(slot))); }
    /**
     * This stub always makes one feed ad, whatever slot.getAdCount() asks for.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) { adstandin.PlaceholderAd.post(() -> listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context)))); }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        adstandin.PlaceholderAd.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = new TTRewardVideoAd();
        adstandin.PlaceholderAd.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    /**
     * This stub ignores timeoutMs and never calls onTimeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) { adstandin.PlaceholderAd.post(() -> listener.onSplashAdLoad(new TTSplashAd(context))); }
}
