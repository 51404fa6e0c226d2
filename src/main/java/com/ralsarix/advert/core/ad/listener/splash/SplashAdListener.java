/*
 * The load result: the ad, or an error code and message, both strings.
 */
package com.ralsarix.advert.core.ad.listener.splash;

/**
 * 开屏广告加载结果
 */
public interface SplashAdListener {
    void onAdLoaded(ISplashAd ad);

    void onAdError(String code, String msg);
}
