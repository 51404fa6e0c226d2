/*
 * Native xn ad whose material is copied into adInfoModel in onXnAdLoaded before load success, so
 * that a shared template can render it. showAd binds the model through ActionUtils.bindNativeView
 * with a SimpleAdCallback that passes the bound view to adInfoModel.bindAdToView. bindAdToView
 * gives the container and click views to the cached ad and forwards exposure, click and close to
 * model.adEvent.
 */
package com.valrivel.assemadalliance.xn.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarix.advert.core.ad.listener.IAd;
import com.ralsarix.advert.core.loader.inter.SplashInteractionListener;
import com.valrivel.assemadalliance.xn.XnBaseAd;
import com.valrivel.assemadbase.config.ViewBinder;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdPatternType;
import com.valrivel.assemadbase.utils.ActionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自有广告信息流自渲染：素材写入 AdInfoModel，由融合模版渲染，容器交给广告对象统计曝光与点击
 */
public class XnSelfRenderAd extends XnBaseAd {
    @Override
    public void requestAd() {
        // Set before loadXnAd, so the model already refers to this instance when success is
        // reported.
        adInfoModel.setAdapter(this);
        loadXnAd();
    }

    @Override
    protected void onXnAdLoaded(IAd ad) {
        adInfoModel.title = ad.getTitle();
        adInfoModel.description = ad.getDesc();
        adInfoModel.imageUrl = ad.getImageUrl();
        // One image URL fills imageUrl, iconUrl and a one-item imageUrlList.
        adInfoModel.iconUrl = ad.getImageUrl();
        adInfoModel.imageUrlList = new ArrayList<>();
        adInfoModel.imageUrlList.add(ad.getImageUrl());
        // The button text is fixed, since none is read from the ad.
        adInfoModel.buttonText = "查看详情";
        adInfoModel.adPatternType = AdPatternType.BIG_IMG_TYPE;
    }

    @Override
    public void showAd() {
        Activity activity = ActionUtils.getCurrentActivity();
        // No binding happens when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SimpleAdCallback simpleAdCallback = new SimpleAdCallback() {
            @Override
            public void onClickView(ViewBinder binder, View view, List<View> clickViews) {
                super.onClickView(binder, view, clickViews);
                if (adInfoModel != null) {
                    adInfoModel.bindAdToView((ViewGroup) view, clickViews, binder);
                }
            }
        };
        simpleAdCallback.setExtraInfo(adInfoModel, adBusinessCallback);
        // adEvent is set before binding, so the events forwarded by bindAdToView reach this
        // callback.
        adInfoModel.adEvent = simpleAdCallback;
        ActionUtils.bindNativeView(activity, null, adInfoModel, simpleAdCallback);
    }

    @Override
    public void bindAdToView(AdInfoModel model, ViewGroup container, List<View> clickViews, ViewBinder viewBinder) {
        // Without a loaded ad, nothing is bound.
        if (!(model.cacheObject instanceof IAd)) {
            return;
        }
        ((IAd) model.cacheObject).bindView(container, clickViews, new SplashInteractionListener() {
            @Override
            public void onAdExposure() {
                // Events are dropped while model.adEvent is still null.
                if (model.adEvent != null) model.adEvent.onAdShowExposure();
            }

            @Override
            public void onAdClicked() {
                if (model.adEvent != null) model.adEvent.onAdClick();
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdClosed() {
                if (model.adEvent != null) model.adEvent.onAdClose();
            }
        });
    }
}
