/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry here serves: a plain stand-in for
 * an ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners; the news-feed (CPU) manager returns placeholder articles. Only the members the
 * app calls.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Video player for a video self-render ad; the placeholder ads are pictures, so it stays empty. */
public class XNativeView extends FrameLayout {
    public XNativeView(Context context) { super(context); }
    public void setNativeItem(NativeResponse response) { }
    public void render() { }
    public void setVideoMute(boolean mute) { }
    public void setShowProgress(boolean show) { }
    public void setProgressBarColor(int color) { }
    public void setProgressBackgroundColor(int color) { }
    public void setProgressHeightInDp(int dp) { }
}
