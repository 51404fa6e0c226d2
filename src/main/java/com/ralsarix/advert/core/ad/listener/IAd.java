/*
 * Accessors give the ecpm, title, description and image URL; each of the three display methods
 * takes a SplashInteractionListener for its events.
 */
package com.ralsarix.advert.core.ad.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarix.advert.core.loader.inter.SplashInteractionListener;

import java.util.List;

/**
 * 一条已加载的广告：插屏以弹框展示（show），视频直接播放（play），信息流由宿主渲染素材后绑定容器（bindView）
 */
public interface IAd {
    /**
     * The ecpm comes as a String, not a number.
     */
    String getEcpm();

    String getTitle();

    String getDesc();

    String getImageUrl();

    void show(Activity activity, SplashInteractionListener listener);

    void play(Activity activity, SplashInteractionListener listener);

    void bindView(ViewGroup container, List<View> clickViews, SplashInteractionListener listener);
}
