/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry here serves: a plain stand-in for
 * an ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners; the news-feed (CPU) manager returns placeholder articles. Only the members the
 * app calls.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** News feed (CPU) channels: every page is ten placeholder news items with one picture. */
public class NativeCPUManager {
    private final CPUAdListener listener;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);
        void onAdError(String msg, int errorCode);
        void onDisLikeAdClick(int position, String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) { this.listener = listener; }
    /**
     * The request settings and the timeout are ignored here.
     */
    public void setRequestParameter(CPUAdRequest request) { }
    public void setRequestTimeoutMillis(int ms) { }

    /**
     * Ignores the channel and refresh flag: page N holds items numbered 10(N-1)+1 to 10N, so page
     * 2 gives items 11 to 20.
     */
    public void loadAd(int pageIndex, int channelId, boolean isRefresh) {
        List<IBasicCPUData> page = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            String title = "资讯 " + ((pageIndex - 1) * 10 + i + 1);
            page.add(new IBasicCPUData() {
                public String getTitle() { return title; }
                public String getType() { return "news"; }
                public List<String> getImageUrls() { return Collections.singletonList(""); }
                public List<String> getSmallImageUrls() { return new ArrayList<>(); }
                public void onImpression(View view) { }
                public void handleClick(View view) { }
            });
        }
        adstandin.PlaceholderAd.post(() -> listener.onAdLoaded(page));
    }
}
