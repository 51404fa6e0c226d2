/*
 * Loads through the shared xn path and uses show rather than play, so video completion is never
 * reported.
 */
package com.valrivel.assemadalliance.xn.ads;

import com.valrivel.assemadalliance.xn.XnBaseAd;

/**
 * 自有广告插屏
 */
public class XnInteractionAd extends XnBaseAd {
    @Override
    public void requestAd() {
        loadXnAd();
    }

    @Override
    public void showAd() {
        showXnAd(false);
    }
}
