/*
 * Loads one native ad through NativeAd and copies its title, description, button text and images
 * into adInfoModel, and this instance registers itself on the model with setAdapter. showAd hands
 * the model to ActionUtils.bindNativeView with a SimpleAdCallback whose onClickView passes the
 * bound view and click views to adInfoModel.bindAdToView. bindAdToView registers a container with
 * the same NativeAd instance and forwards its exposure and click to model.adEvent.
 */
package com.valrivel.assemadalliance.xiaomi.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.config.ViewBinder;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdPatternType;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 小米信息流自渲染：素材写入 AdInfoModel，由融合模版渲染，容器注册给小米统计曝光与点击
 */
public class XiAoMiSelfRenderAd extends AbsBaseAd {
    /**
     * Kept after requestAd because bindAdToView registers views on this same instance.
     */
    private NativeAd nativeAd;

    @Override
    public void requestAd() {
        // Set before loading, so the model refers to this instance from the start.
        adInfoModel.setAdapter(this);
        nativeAd = new NativeAd();
        nativeAd.load(adInfoModel.parallelStrategy.adId, new NativeAd.NativeAdLoadListener() {
            @Override
            public void onAdLoadSuccess(List<NativeAdData> ads) {
                // A null list, an empty list and a null first element are all reported as an empty
                // load.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    onLoadError(ErrorCode.AD_LOAD_EMPTY.errorCode, ErrorCode.AD_LOAD_EMPTY.errorMsg);
                    return;
                }
                NativeAdData data = ads.get(0);
                adInfoModel.cacheObject = data;
                adInfoModel.title = data.getTitle();
                adInfoModel.description = data.getDesc();
                adInfoModel.buttonText = data.getButtonName();
                // The image list is copied into a new list, so later changes to the SDK's list do
                // not reach the model.
                adInfoModel.imageUrlList = new ArrayList<>(data.getImageList());
                AppUtils.reverseAssignmentImageUrl(adInfoModel, adInfoModel.imageUrlList);
                // iconUrl is read from imageUrl after reverseAssignmentImageUrl has run, so it
                // picks up any value that call assigns.
                adInfoModel.iconUrl = adInfoModel.imageUrl;
                // Always marked as a big-image ad, whatever the number of images.
                adInfoModel.adPatternType = AdPatternType.BIG_IMG_TYPE;
                onLoadSuccess();
            }

            @Override
            public void onAdLoadFailed(int code, String msg) {
                onLoadError(code + "", msg);
            }
        });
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
                    // view is cast to ViewGroup, so the bound view has to be a container.
                    adInfoModel.bindAdToView((ViewGroup) view, clickViews, binder);
                }
            }
        };
        simpleAdCallback.setExtraInfo(adInfoModel, adBusinessCallback);
        // adEvent is set here, before binding, so exposure and click forwarded by bindAdToView
        // reach this callback.
        adInfoModel.adEvent = simpleAdCallback;
        ActionUtils.bindNativeView(activity, null, adInfoModel, simpleAdCallback);
    }

    @Override
    public void bindAdToView(AdInfoModel model, ViewGroup container, List<View> clickViews, ViewBinder viewBinder) {
        // Does nothing if requestAd has not run on this instance.
        if (nativeAd == null) {
            return;
        }
        nativeAd.registerAdView(container, new NativeAd.NativeAdInteractionListener() {
            @Override
            public void onAdShow() {
                // Events are dropped while model.adEvent is still null.
                if (model.adEvent != null) {
                    model.adEvent.onAdShowExposure();
                }
            }

            @Override
            public void onAdClick() {
                if (model.adEvent != null) {
                    model.adEvent.onAdClick();
                }
            }
        });
    }

    @Override
    public void bindingSuccessAd() {
    }

    @Override
    public void bindingFailAd(int errorCode) {
    }
}
