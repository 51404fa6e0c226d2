package com.ralsarix.advert.core.ad.listener;

import com.ralsarix.advert.core.loader.inter.IAdLoadListener;

/**
 * 信息流广告加载监听
 */
public interface NativeAdListener extends IAdLoadListener {
}
