/*
 * Reward video adapters report exposure through onAdExposure besides the load results.
 */
package com.ralsarix.advert.core.ad.reward;

import com.ralsarix.advert.core.loader.inter.IAdLoadListener;

/**
 * 激励视频适配层回调：视频开始播放即曝光
 */
public interface RewardAdapterAdListener extends IAdLoadListener {
    void onAdExposure();
}
