/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

/** Shown as a dialog holding the placeholder; closing the dialog closes the ad. */
public class KsInterstitialAd extends KsAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    /**
     * A plain dialog takes the place of the SDK's interstitial page, and config is ignored.
     * Dismissing the dialog calls onAdClosed, then onPageDismiss. No video callbacks are ever
     * made.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(adstandin.PlaceholderAd.view(activity, Color.rgb(0xFF, 0x55, 0x00),
                () -> { if (listener != null) listener.onAdShow(); },
                () -> { if (listener != null) listener.onAdClicked(); }));
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
        dialog.show();
    }
}
