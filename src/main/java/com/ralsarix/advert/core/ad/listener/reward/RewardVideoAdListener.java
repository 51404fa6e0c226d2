package com.ralsarix.advert.core.ad.listener.reward;

import com.ralsarix.advert.core.loader.inter.IAdLoadListener;

/**
 * 激励视频加载结果
 */
public interface RewardVideoAdListener extends IAdLoadListener {
}
