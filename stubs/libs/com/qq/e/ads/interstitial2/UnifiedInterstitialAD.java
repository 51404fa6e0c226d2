/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.PlaceholderBidding;

/** The interstitial is shown as a dialog holding the placeholder; closing the dialog closes the ad. */
public class UnifiedInterstitialAD extends PlaceholderBidding {
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) { this.listener = listener; }
    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) { this(activity, posId, listener); }
    /**
     * The video options are ignored here; the real SDK applies them to video interstitials.
     */
    public void setVideoOption(VideoOption option) { }

    public void loadAD() {
        adstandin.PlaceholderAd.post(() -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public void show(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(adstandin.PlaceholderAd.view(activity, Color.rgb(0x12, 0xA1, 0x50), () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClicked));
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
    }

    /** The full-screen video plays nothing: it reports open and exposure, then close. */
    public void showFullScreenAD(Activity activity) {
        adstandin.PlaceholderAd.post(listener::onADOpened);
        adstandin.PlaceholderAd.post(listener::onADExposure);
        adstandin.PlaceholderAd.post(listener::onADClosed);
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) { dialog.dismiss(); }
    }
}
