/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry here serves: a plain stand-in for
 * an ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners; the news-feed (CPU) manager returns placeholder articles. Only the members the
 * app calls.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int code, String msg);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) { }
    /**
     * Always delivers exactly one placeholder ad and never calls onNoAd or onNativeFail, whereas
     * the SDK requests ads over the network.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) { adstandin.PlaceholderAd.post(() -> listener.onNativeLoad(Collections.singletonList(new NativeResponse()))); }
}
