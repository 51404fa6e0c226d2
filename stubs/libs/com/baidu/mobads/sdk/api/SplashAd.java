/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry here serves: a plain stand-in for
 * an ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners; the news-feed (CPU) manager returns placeholder articles. Only the members the
 * app calls.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/** Shown in a container, the placeholder splash presents, then ends as a skipped one does (onAdDismissed). */
public class SplashAd extends BiddingAd {
    private final Context context;
    private SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        adstandin.PlaceholderAd.post(() -> { if (listener != null) listener.onADLoaded(); });
    }

    public void show(ViewGroup container) {
        container.addView(adstandin.PlaceholderAd.view(context, Color.rgb(0x31, 0x5E, 0xFB), () -> {
            if (listener == null) return;
            listener.onAdPresent();
            // The ad ends one second after it appears, as a skip would, whereas the SDK's splash
            // runs its own countdown.
            adstandin.PlaceholderAd.postDelayed(() -> { if (listener != null) listener.onAdDismissed(); }, 1000);
        }, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() { listener = null; }
}
