/*
 * Plugin that initialises GDTADManager once with allianceAppId and acts as a factory for this
 * package's ad adapters, returning a new instance on each call. Splash, banner, interaction,
 * full-screen video, reward video, native template and self-render getters return adapters.
 * Interaction self-render, buoy and draw return null.
 */
package com.valrivel.assemadalliance.youlianghui;

import android.text.TextUtils;

import com.valrivel.assemadalliance.youlianghui.ads.YlhBannerAd;
import com.valrivel.assemadalliance.youlianghui.ads.YlhFullScreenVideoAd;
import com.valrivel.assemadalliance.youlianghui.ads.YlhInteractionAd;
import com.valrivel.assemadalliance.youlianghui.ads.YlhNativeTemplateAd;
import com.valrivel.assemadalliance.youlianghui.ads.YlhRewardVideoAd;
import com.valrivel.assemadalliance.youlianghui.ads.YlhSelfRenderAd;
import com.valrivel.assemadalliance.youlianghui.ads.YlhSplashAd;
import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.qq.e.comm.managers.GDTADManager;

public class YlhPlugin extends AbsAlliancePlugin {

    /**
     * Synchronized, so concurrent callers cannot both run initWith. isInit becomes true only when
     * initWith returns true, so a false result or a Throwable leaves later calls free to retry. An
     * empty allianceAppId returns without marking the plugin as initialised.
     */
    @Override
    public synchronized void init() {
        if (isInit) {
            return;
        }
        if (TextUtils.isEmpty(allianceAppId)) {
            return;
        }
        try {
            boolean b = GDTADManager.getInstance().initWith(ContextUtils
                            .getContext(),
                    allianceAppId);
            if (b) {
                isInit = true;
            }
        } catch (Throwable throwable) {
        }
    }

    @Override
    protected AbsBaseAd getSplashAd() {


        // Each getter builds a fresh adapter; none is cached here.
        return new YlhSplashAd();
    }

    @Override
    protected AbsBaseAd getBannerAd() {


        return new YlhBannerAd();
    }

    @Override
    protected AbsBaseAd getInteractionAd() {

        return new YlhInteractionAd();
    }

    @Override
    protected AbsBaseAd getInteractionSelfRenderAd() {
        // Null here means this plugin offers no adapter of this type.
        return null;
    }

    @Override
    protected AbsBaseAd getFullScreenVideoAd() {


        return new YlhFullScreenVideoAd();
    }

    @Override
    protected AbsBaseAd getRewardVideoAd() {


        return new YlhRewardVideoAd();
    }

    @Override
    protected AbsBaseAd getNativeTemplateAd() {

        return new YlhNativeTemplateAd();
    }

    @Override
    protected AbsBaseAd getSelfRenderAd() {

        return new YlhSelfRenderAd();
    }

    @Override
    protected AbsBaseAd getBuoyAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getDrawAd() {
        return null;
    }
}
