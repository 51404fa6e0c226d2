/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.PlaceholderBidding;

/** Shown in a container, the placeholder splash presents, then ends as a skipped one does (onADDismissed). */
public class SplashAD extends PlaceholderBidding {
    private final Context context;
    private final SplashADListener listener;

    /**
     * skipView and fetchDelay are ignored here, so no skip button is wired and no fetch timeout
     * applies, unlike the real SDK, which uses both.
     */
    public SplashAD(Context context, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, View skipView, String appId, String posId, SplashADListener listener, int fetchDelay) { this(context, skipView, posId, listener, fetchDelay); }
    public void fetchAdOnly() { adstandin.PlaceholderAd.post(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L)); }

    public void showAd(ViewGroup container) {
        View view = adstandin.PlaceholderAd.view(context, Color.rgb(0x12, 0xA1, 0x50), () -> {
            listener.onADPresent();
            listener.onADExposure();
            adstandin.PlaceholderAd.postDelayed(listener::onADDismissed, 1000);
        }, listener::onADClicked);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
