/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.PlaceholderBidding;

import java.util.ArrayList;
import java.util.List;

/** A placeholder self-render ad (two images + two texts pattern, not an app): the app draws it. */
public class NativeUnifiedADData extends PlaceholderBidding {
    private NativeADEventListener listener;

    NativeUnifiedADData() { }
    public String getTitle() { return "Ad"; }
    public String getDesc() { return "Placeholder ad"; }
    public String getIconUrl() { return ""; }
    public String getImgUrl() { return ""; }
    public List<String> getImgList() { return new ArrayList<>(); }
    public String getCTAText() { return "查看详情"; }
    public int getAdPatternType() { return 1; }
    public int getPictureWidth() { return 690; }
    public int getPictureHeight() { return 388; }
    public boolean isAppAd() { return false; }
    public int getAppStatus() { return 0; }
    public int getProgress() { return 0; }
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }
    public String getVastTag() { return ""; }
    public void setNativeAdEventListener(NativeADEventListener listener) { this.listener = listener; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews, List<View> ctaViews) {
        adstandin.PlaceholderAd.whenShown(container, () -> { if (listener != null) listener.onADExposed(); });
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (ctaViews != null) all.addAll(ctaViews);
        for (View v : all) {
            adstandin.PlaceholderAd.onClick(v, () -> { if (listener != null) listener.onADClicked(); });
        }
    }

    /**
     * Does nothing and never calls mediaListener, whereas the real SDK plays the ad's video in the
     * MediaView and reports its progress.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener mediaListener) { }
    /**
     * The three calls below do nothing here, whereas the real SDK pauses or resumes an app
     * download and resumes the ad after the page returns.
     */
    public void pauseAppDownload() { }
    public void resumeAppDownload() { }
    public void resume() { }
    public void destroy() { listener = null; }
}
