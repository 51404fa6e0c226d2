package com.ralsarix.advert.core.ad.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarix.advert.core.loader.inter.SplashInteractionListener;

import java.util.List;

/**
 * 一条已加载的广告：可直接展示（插屏、视频），也可由宿主渲染素材后绑定容器（信息流）
 */
public interface IAd {
    String getEcpm();

    String getTitle();

    String getDesc();

    String getImageUrl();

    void show(Activity activity, SplashInteractionListener listener);

    void bindView(ViewGroup container, List<View> clickViews, SplashInteractionListener listener);
}
