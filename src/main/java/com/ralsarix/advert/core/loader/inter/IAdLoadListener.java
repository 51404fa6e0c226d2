package com.ralsarix.advert.core.loader.inter;

import com.ralsarix.advert.core.ad.listener.IAd;

/**
 * 广告加载结果
 */
public interface IAdLoadListener {
    default void onAdLoaded(IAd ad) {
    }

    void onAdError(String code, String msg);
}
