/*
 * Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Once its view is shown, the placeholder splash ends as a skipped one does (onAdSkip) a second later. */
public class TTSplashAd {
    private final Context context;
    private AdInteractionListener listener;
    private View view;

    TTSplashAd(Context context) { this.context = context; }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public View getSplashView() {
        if (view == null) {
            view = adstandin.PlaceholderAd.view(context, Color.rgb(0x1E, 0x6F, 0xD9), () -> {
                if (listener == null) return;
                listener.onAdShow(view, 1);
                // This stub never calls onAdTimeOver; the real splash calls it when its countdown
                // ends, and calls onAdSkip only when the user skips.
                adstandin.PlaceholderAd.postDelayed(listener::onAdSkip, 1000);
            }, () -> { if (listener != null) listener.onAdClicked(view, 1); });
        }
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
}
