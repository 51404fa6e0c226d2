/*
 * Connects the AdSdk network to the alliance framework. init builds an AdConfig from the alliance
 * app id and starts the SDK once. The ad getters return a new ad object for splash, full-screen
 * video, reward video, interaction and self-render requests, and null for banner, draw, native
 * template, buoy and interaction self-render.
 */
package com.valrivel.assemadalliance.xn;

import android.text.TextUtils;

import com.ralsarix.advert.opensdk.AdConfig;
import com.ralsarix.advert.opensdk.AdSdk;
import com.valrivel.assemadalliance.xn.ads.XnFullScreenVideoAd;
import com.valrivel.assemadalliance.xn.ads.XnInteractionAd;
import com.valrivel.assemadalliance.xn.ads.XnRewardVideoAd;
import com.valrivel.assemadalliance.xn.ads.XnSelfRenderAd;
import com.valrivel.assemadalliance.xn.ads.XnSplashAd;
import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.utils.ContextUtils;

public class XnPlugin extends AbsAlliancePlugin {

    public XnPlugin() {
    }

    @Override
    public synchronized void init() {
        if (isInit) {
            return;
        }

        if (TextUtils.isEmpty(allianceAppId)) {
            return;
        }

        try {
            // Builds a non-test, non-debug config keyed by the alliance app id.
            AdConfig adConfig = new AdConfig.Builder()
                    .appId(allianceAppId)
                    .isTest(false)
                    .enableDebug(false)
                    .build();
            AdSdk.init(ContextUtils.getContext(), adConfig);
            // Marked initialized only after AdSdk.init returns normally; a throw leaves isInit
            // false so a later call retries.
            isInit = true;
        } catch (Throwable e) {

        }
    }

    @Override
    protected AbsBaseAd getSplashAd() {
        // Each getter returns a fresh ad object, so no ad state is shared between requests.
        return new XnSplashAd();
    }

    @Override
    protected AbsBaseAd getFullScreenVideoAd() {
        return new XnFullScreenVideoAd();
    }

    @Override
    protected AbsBaseAd getRewardVideoAd() {
        return new XnRewardVideoAd();
    }

    @Override
    protected AbsBaseAd getInteractionAd() {
        return new XnInteractionAd();
    }

    @Override
    protected AbsBaseAd getBannerAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getDrawAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getNativeTemplateAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getBuoyAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getInteractionSelfRenderAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getSelfRenderAd() {
        return new XnSelfRenderAd();
    }
}
