/*
 * Loads through the shared xn path and plays as a video; only a close with no skip before it
 * reports completion.
 */
package com.valrivel.assemadalliance.xn.ads;

import com.valrivel.assemadalliance.xn.XnBaseAd;

/**
 * 自有广告激励视频
 */
public class XnRewardVideoAd extends XnBaseAd {
    @Override
    public void requestAd() {
        loadXnAd();
    }

    @Override
    public void showAd() {
        showXnAd(true);
    }
}
