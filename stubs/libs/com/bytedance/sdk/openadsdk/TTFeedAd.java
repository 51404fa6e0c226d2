/*
 * Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A placeholder feed (self-render) ad: the app draws it; the registered container reports show and clicks. */
public class TTFeedAd implements TTNativeAd {
    TTFeedAd(Context context) { }
    public String getTitle() { return "Ad"; }
    public String getDescription() { return "Placeholder ad"; }
    public String getButtonText() { return "查看详情"; }
    public String getSource() { return "csj"; }
    public TTImage getIcon() { return null; }
    public List<TTImage> getImageList() { return Collections.singletonList(new TTImage()); }
    public int getImageMode() { return 3; }
    public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_BROWSER; }
    public View getAdView() { return null; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public DownloadStatusController getDownloadStatusController() { return () -> { }; }
    /**
     * Download hooks do nothing in this stub.
     */
    public void setActivityForDownloadApp(Activity activity) { }
    public void setDownloadListener(TTAppDownloadListener listener) { }

    /**
     * This stub gives creativeViews no listener, so onAdCreativeClick never fires; the real SDK
     * reports clicks on those views through it.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        adstandin.PlaceholderAd.whenShown(container, () -> listener.onAdShow(this));
        for (View v : clickViews) { adstandin.PlaceholderAd.onClick(v, () -> listener.onAdClicked(v, this)); }
    }
}
