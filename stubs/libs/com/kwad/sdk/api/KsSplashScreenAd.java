/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Once its view is shown, the placeholder splash ends as a skipped one does (onSkippedAd) a second later. */
public class KsSplashScreenAd extends KsAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowStart();
        void onAdShowEnd();
        void onAdShowError(int code, String msg);
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, SplashScreenAdInteractionListener l) {
        return adstandin.PlaceholderAd.view(context, Color.rgb(0xFF, 0x55, 0x00), () -> {
            l.onAdShowStart();
            adstandin.PlaceholderAd.postDelayed(l::onSkippedAd, 1000);
        }, l::onAdClicked);
    }
}
