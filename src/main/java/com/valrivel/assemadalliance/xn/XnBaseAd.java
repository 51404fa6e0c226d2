/*
 * Base class for the xn ad types. loadXnAd fetches one ad through AdSdk, records its price, stores
 * it in adInfoModel.cacheObject, lets subclasses copy material in onXnAdLoaded, and only then
 * reports load success. showXnAd plays or shows the cached ad in the current activity and turns
 * its exposure, click, skip and close callbacks into the base hooks. For videos, completion is
 * inferred from a close that was not preceded by a skip. The four lifecycle overrides here are
 * empty, so subclasses choose which helpers to call.
 */
package com.valrivel.assemadalliance.xn;

import android.app.Activity;
import android.text.TextUtils;

import com.ralsarix.advert.core.ad.listener.IAd;
import com.ralsarix.advert.core.loader.inter.IAdLoadListener;
import com.ralsarix.advert.core.loader.inter.SplashInteractionListener;
import com.ralsarix.advert.opensdk.AdSdk;
import com.ralsarix.advert.opensdk.AdSlot;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

/**
 * 自有广告（xn）父类：加载一条广告放入 cacheObject；展示类广告的曝光、点击、关闭转成聚合事件
 */
public class XnBaseAd extends AbsBaseAd {

    @Override
    public void requestAd() {
    }

    @Override
    public void showAd() {
    }

    @Override
    public void bindingSuccessAd() {
    }

    @Override
    public void bindingFailAd(int errorCode) {
    }

    //自有广告返回的 ecpm（分）
    protected void addXnECpmInAdInfo(String ecpm) {
        try {
            if (!TextUtils.isEmpty(ecpm)) {
                // The price string may carry decimals and the cast truncates them, so "12.9"
                // becomes 12.
                int price = (int) Double.parseDouble(ecpm);
                TraceAdLogger.log("自有广告 binding价 cpm : " + price);
                ActionUtils.filterRtbModeAssignment(adInfoModel, price);
                // chargePrice is read from adInfoModel.ecpm after filterRtbModeAssignment, not
                // from the parsed price.
                adInfoModel.chargePrice = String.valueOf(adInfoModel.ecpm);
            }
        } catch (Exception ignored) {
        }
    }

    protected void loadXnAd() {
        AdSlot adSlot = new AdSlot.Builder().setAdId(adInfoModel.parallelStrategy.adId).build();
        AdSdk.getAdManager().createAdNative(ContextUtils.getContext()).loadAd(adSlot, new IAdLoadListener() {
            @Override
            public void onAdLoaded(IAd ad) {
                if (ad == null) {
                    onLoadError(ErrorCode.AD_LOAD_EMPTY.errorCode, ErrorCode.AD_LOAD_EMPTY.errorMsg);
                    return;
                }
                // The price is recorded before cacheObject and the material are set.
                addXnECpmInAdInfo(ad.getEcpm());
                adInfoModel.cacheObject = ad;
                // The subclass hook runs before onLoadSuccess, so the material is in place when
                // success is reported.
                onXnAdLoaded(ad);
                onLoadSuccess();
            }

            @Override
            public void onAdError(String code, String msg) {
                onLoadError(code, msg);
            }
        });
    }

    //素材写入 adInfoModel 的时机，自渲染广告覆写
    protected void onXnAdLoaded(IAd ad) {
    }

    //展示类广告：插屏以弹框展示；视频直接播放，播完（关闭前）报视频完成（激励视频即发放激励）
    protected void showXnAd(boolean video) {
        Activity activity = ActionUtils.getCurrentActivity();
        // Nothing happens without an activity or when no ad has been loaded.
        if (activity == null || !(adInfoModel.cacheObject instanceof IAd)) {
            return;
        }
        SplashInteractionListener listener = new SplashInteractionListener() {
            // Belongs to this one listener, so each call starts out not skipped.
            private boolean skipped;

            @Override
            public void onAdExposure() {
                onAdShowExposure();
            }

            @Override
            public void onAdClicked() {
                onAdClick();
            }

            @Override
            public void onAdSkip() {
                skipped = true;
            }

            @Override
            public void onAdClosed() {
                // Example: a video closed after onAdSkip reports only the close, while one closed
                // without a skip reports completion and then the close.
                if (video && !skipped) {
                    onAdVideoComplete();
                }
                onAdClose();
            }
        };
        if (video) {
            ((IAd) adInfoModel.cacheObject).play(activity, listener);
        } else {
            ((IAd) adInfoModel.cacheObject).show(activity, listener);
        }
    }
}
