/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) { this.listener = listener; }
    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) { this(context, posId, listener); }

    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) { ads.add(new NativeUnifiedADData()); }
        adstandin.PlaceholderAd.post(() -> listener.onADLoaded(ads));
    }

    /**
     * Both settings are ignored here, whereas the real SDK uses them to control how video ads
     * play.
     */
    public void setVideoPlayPolicy(int policy) { }
    public void setVideoADContainerRender(int render) { }
}
