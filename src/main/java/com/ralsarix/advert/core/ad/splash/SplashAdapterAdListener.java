/*
 * Splash adapters add onAdExposure to the shared load callbacks.
 */
package com.ralsarix.advert.core.ad.splash;

import com.ralsarix.advert.core.loader.inter.IAdLoadListener;

/**
 * 开屏适配层回调：视频开始播放即曝光
 */
public interface SplashAdapterAdListener extends IAdLoadListener {
    void onAdExposure();
}
