/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.PlaceholderBidding;

import java.util.HashMap;

/** Showing plays nothing: it reports show, exposure, completion, the reward, then close. */
public class RewardVideoAD extends PlaceholderBidding {
    private final RewardVideoADListener listener;
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) { this.listener = listener; }
    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) { this(context, posId, listener); }

    /**
     * Loading always succeeds here and onError is never called, while the real SDK's load can fail
     * and call onError.
     */
    public void loadAD() {
        adstandin.PlaceholderAd.post(listener::onADLoad);
        adstandin.PlaceholderAd.post(listener::onVideoCached);
    }

    public void showAD(Activity activity) {
        adstandin.PlaceholderAd.post(listener::onADShow);
        adstandin.PlaceholderAd.post(listener::onADExpose);
        adstandin.PlaceholderAd.post(listener::onVideoComplete);
        adstandin.PlaceholderAd.post(() -> listener.onReward(new HashMap<>()));
        adstandin.PlaceholderAd.post(listener::onADClose);
    }
}
