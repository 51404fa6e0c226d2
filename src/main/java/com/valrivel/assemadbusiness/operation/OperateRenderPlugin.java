/*
 * Plugin that hands out a new OperateRenderAd for each ad format it supports;
 * getInteractionSelfRenderAd is the one getter that returns null instead. init does nothing.
 */
package com.valrivel.assemadbusiness.operation;

import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.abs.AbsBaseAd;

public class OperateRenderPlugin extends AbsAlliancePlugin {
    @Override
    public synchronized void init() {

    }

    @Override
    protected AbsBaseAd getSplashAd() {
        return returnAbsBaseAd();
    }

    @Override
    protected AbsBaseAd getBannerAd() {
        return returnAbsBaseAd();
    }

    @Override
    protected AbsBaseAd getInteractionAd() {
        return returnAbsBaseAd();
    }

    @Override
    protected AbsBaseAd getFullScreenVideoAd() {
        return returnAbsBaseAd();
    }

    @Override
    protected AbsBaseAd getRewardVideoAd() {
        return returnAbsBaseAd();
    }

    @Override
    protected AbsBaseAd getNativeTemplateAd() {
        return returnAbsBaseAd();
    }

    @Override
    protected AbsBaseAd getSelfRenderAd() {
        return returnAbsBaseAd();
    }

    @Override
    protected AbsBaseAd getInteractionSelfRenderAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getBuoyAd() {
        return returnAbsBaseAd();
    }

    @Override
    protected AbsBaseAd getDrawAd() {
        return returnAbsBaseAd();
    }

    private AbsBaseAd returnAbsBaseAd() {
        // A fresh instance per call keeps each request's model and callbacks apart.
        return new OperateRenderAd();
    }
}
