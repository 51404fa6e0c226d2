/*
 * Gives the ad's view, its ecpm as a String and a setter for the interaction listener.
 */
package com.ralsarix.advert.core.ad.listener.splash;

import android.view.View;

import com.ralsarix.advert.core.loader.inter.SplashInteractionListener;

/**
 * 已加载的开屏广告
 */
public interface ISplashAd {
    View getAdView();

    String getEcpm();

    void setInteractionListener(SplashInteractionListener listener);
}
