/*
 * Full-screen video adapters add an exposure callback to the shared load callbacks.
 */
package com.ralsarix.advert.core.ad.fullscreen;

import com.ralsarix.advert.core.loader.inter.IAdLoadListener;

/**
 * 全屏视频适配层回调：视频开始播放即曝光
 */
public interface FullScreenAdapterAdListener extends IAdLoadListener {
    void onAdExposure();
}
