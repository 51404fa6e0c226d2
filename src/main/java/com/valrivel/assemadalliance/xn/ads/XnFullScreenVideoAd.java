/*
 * Loads through the shared xn path and plays as a video, so a close without a skip reports
 * completion.
 */
package com.valrivel.assemadalliance.xn.ads;

import com.valrivel.assemadalliance.xn.XnBaseAd;

/**
 * 自有广告全屏视频
 */
public class XnFullScreenVideoAd extends XnBaseAd {
    @Override
    public void requestAd() {
        loadXnAd();
    }

    @Override
    public void showAd() {
        showXnAd(true);
    }
}
