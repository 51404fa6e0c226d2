/*
 * Connects the Mimo ad SDK to the alliance framework as a plugin that provides only self-render
 * ads. init starts the SDK once with the configured alliance app id, and every other ad-type
 * getter returns null.
 */
package com.valrivel.assemadalliance.xiaomi;

import android.text.TextUtils;

import com.valrivel.assemadalliance.xiaomi.ads.XiAoMiSelfRenderAd;
import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.miui.zeus.mimo.sdk.MimoSdk;

public class XiAoMiPlugin extends AbsAlliancePlugin {

    @Override
    public void init() {
        // isInit is set only after MimoSdk.init completes without throwing, so an empty app id or
        // a failed init leaves a later init call free to try again.
        if (isInit) {
            return;
        }
        if (TextUtils.isEmpty(allianceAppId)) {
            return;
        }
        try {
            MimoSdk.init(ContextUtils.getContext(), allianceAppId);
            // Debug logging and staging mode are both switched off after init.
            MimoSdk.setDebugOn(false);
            MimoSdk.setStagingOn(false);
            isInit = true;
        } catch (Throwable e) {

        }
    }

    @Override
    protected AbsBaseAd getSplashAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getFullScreenVideoAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getRewardVideoAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getInteractionAd() {
        return null;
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
        // The only ad type this plugin builds; each call returns a new instance.
        return new XiAoMiSelfRenderAd();
    }
}
