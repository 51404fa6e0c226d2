/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** A placeholder self-render ad (landscape picture, not an app): the app draws it. */
public class KsNativeAd extends KsAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public String getActionDescription() { return "查看详情"; }
    public String getAdDescription() { return "Placeholder ad"; }
    public String getAppIconUrl() { return ""; }
    public String getAppName() { return "Ad"; }
    public List<KsImage> getImageList() { return Collections.singletonList(new KsImage()); }
    public int getInteractionType() { return 2; }
    public int getMaterialType() { return 2; }
    public KsImage getVideoCoverImage() { return null; }
    public View getVideoView(Context context, KsAdVideoPlayConfig config) { return null; }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener l) {
        adstandin.PlaceholderAd.whenShown(container, () -> l.onAdShow(this));
        for (View v : clickViews) { adstandin.PlaceholderAd.onClick(v, () -> l.onAdClicked(v, this)); }
    }
}
