/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.PlaceholderBidding;

/** The banner view itself; after loadAD it holds the placeholder. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final PlaceholderBidding bidding = new PlaceholderBidding() { };

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) { this(activity, posId, listener); }

    public void loadAD() {
        removeAllViews();
        addView(adstandin.PlaceholderAd.view(getContext(), Color.rgb(0x12, 0xA1, 0x50), listener::onADExposure, listener::onADClicked));
        adstandin.PlaceholderAd.post(listener::onADReceive);
    }

    /**
     * Refresh, win and loss notices are ignored here, whereas the real view refreshes the banner
     * on that interval and reports bidding results to the ad service.
     */
    public void setRefresh(int seconds) { }
    public void destroy() { removeAllViews(); }
    public int getECPM() { return bidding.getECPM(); }
    public String getECPMLevel() { return bidding.getECPMLevel(); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winner) { }
}
