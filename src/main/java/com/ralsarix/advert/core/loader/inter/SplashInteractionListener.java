package com.ralsarix.advert.core.loader.inter;

/**
 * 展示类广告（开屏、插屏、视频）的交互事件
 */
public interface SplashInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdSkip();

    void onAdClosed();
}
