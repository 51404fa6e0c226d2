/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry here serves: a plain stand-in for
 * an ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners; the news-feed (CPU) manager returns placeholder articles. Only the members the
 * app calls.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A placeholder self-render ad (normal picture, not an app): the app draws it. */
public class NativeResponse extends BiddingAd {
    private AdInteractionListener listener;
    public enum MaterialType { NORMAL, VIDEO, HTML }

    public interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }

    public String getTitle() { return "Ad"; }
    public String getDesc() { return "Placeholder ad"; }
    public String getIconUrl() { return ""; }
    public String getImageUrl() { return ""; }
    public List<String> getMultiPicUrls() { return new ArrayList<>(); }
    public int getMainPicWidth() { return 690; }
    public int getMainPicHeight() { return 388; }
    public MaterialType getMaterialType() { return MaterialType.NORMAL; }
    public String getBrandName() { return "bqt"; }
    public String getActButtonString() { return "查看详情"; }
    public boolean isNeedDownloadApp() { return false; }

    public void registerViewForInteraction(View container, AdInteractionListener listener) {
        this.listener = listener;
        adstandin.PlaceholderAd.whenShown(container, listener::onADExposed);
    }

    /**
     * Only forwards onAdClick, whereas the SDK also opens the ad's landing page or download.
     */
    public void handleClick(View view, boolean useDownloadConfirm) {
        if (listener != null) { listener.onAdClick(); }
    }
}
