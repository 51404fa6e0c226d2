/*
 * Loads one TTAdSdk express draw-feed ad sized from the global config, and reports it as loaded
 * once rendering succeeds. `requestAd` works out the slot size in dp, loads the ad, attaches an
 * `AdCallback` to both the ad and `adInfoModel`, and calls `render()`. `onRenderSuccess` stores
 * the raw SDK view, reads the price from the cached ad, and only then calls `onLoadSuccess`.
 * `showAd` attaches a dislike handler that closes the ad.
 */
package com.valrivel.assemadalliance.chuanshanjia.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valrivel.assemadalliance.chuanshanjia.CsjBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.DeviceUtils;

import java.util.List;

/**
 * @description: 穿山甲Draw广告
 */

public class CsjDrawFeedAd extends CsjBaseAd {
    
    @Override
    public void requestAd() {
        super.requestAd();
        String codeId = adInfoModel.parallelStrategy.adId;
        // Sizes come in pixels from `GlobalConstants.sAdConfig`, and a 0 in either one falls back
        // to that screen dimension.
        int width = GlobalConstants.sAdConfig.getDrawFeedWidthPx();
        int height = GlobalConstants.sAdConfig.getDrawFeedHeightPx();
        if (width == 0) {
            width = DeviceUtils.getScreenWidth();
        }
        if (height == 0) {
            height = DeviceUtils.getScreenHeight();
        }
        // The slot takes dp, so both pixel sizes are converted. For example, a width of 0 becomes
        // the screen width in px and then that width in dp.
        AdSlot mAdSlot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(DeviceUtils.px2dp(width), DeviceUtils.px2dp(height))
            .setAdCount(1)
            .build();
        try {
            Context context = AppUtils.obtainActivityOrContext();
            // A missing context ends the request with no callback. The whole load is inside a try,
            // so thrown exceptions are swallowed the same way.
            if (context == null) {
                return;
            }
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
            mTTAdNative.loadExpressDrawFeedAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    onLoadError(code + "", message);
                }
                
                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                        onLoadError(errorCode.errorCode, errorCode.errorMsg);
                        return;
                    }
                    // A null first element is treated the same as an empty list, AD_LOAD_EMPTY,
                    // before any method is called on it.
                    if (ads.get(0) == null) {
                        ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                        onLoadError(errorCode.errorCode, errorCode.errorMsg);
                        return;
                    }
                    TTNativeExpressAd mTTAd = ads.get(0);
                    // The ad is allowed to interrupt video playback.
                    mTTAd.setCanInterruptVideoPlay(true);
                    AdCallback adCallback = new AdCallback();
                    adCallback.setAdInfoModel(adInfoModel);
                    adInfoModel.adEvent = adCallback;
                    adInfoModel.cacheObject = mTTAd;
                    // The listener must be set before `render()`, since success and failure of the
                    // load are reported from its render callbacks.
                    mTTAd.setExpressInteractionListener(adCallback);
                    mTTAd.render();
                }
            });
        } catch (Exception e) {
        
        }
    }
    
    @Override
    public void showAd() {
        // Only a cached TTNativeExpressAd is handled. Unlike the banner, this override does not
        // call `super.showAd()`.
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof TTNativeExpressAd) {
            TTNativeExpressAd mTTAd = (TTNativeExpressAd) adInfoModel.cacheObject;
            Activity activity = ActionUtils.getCurrentActivity();
            // With no current activity, no dislike handler is attached.
            if (activity != null) {
                mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    
                    }
                    
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        onAdClose();
                    }
                    
                    @Override
                    public void onCancel() {
                    
                    }
                });
            }
        }
    }
    
    /**
     * 穿山甲代理回调处理
     */
    private class AdCallback extends BaseAdEvent implements TTNativeExpressAd.ExpressAdInteractionListener {
        
        @Override
        public void onAdClicked(View view, int type) {
            onAdClick();
        }
        
        @Override
        public void onAdShow(View view, int type) {
            onAdShowExposure();
        }
        
        @Override
        public void onRenderFail(View view, String msg, int code) {
            // A render failure becomes a load error, with the numeric code passed as a string.
            CsjDrawFeedAd.this.onLoadError(code + "", msg);
        }
        
        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // The SDK view is stored as is, with no wrapper and no destroy hook attached here.
            adInfoModel.view = view;
            if (adInfoModel.cacheObject != null
                && adInfoModel.cacheObject instanceof TTNativeExpressAd) {
                TTNativeExpressAd mTTAd = (TTNativeExpressAd) adInfoModel.cacheObject;
                // The price is read here, at render time, so it is already in the model when
                // `onLoadSuccess` fires.
                CsjDrawFeedAd.this.addCsjECpmInAdInfo(mTTAd.getMediaExtraInfo());
            }
            CsjDrawFeedAd.this.onLoadSuccess();
        }
    }
}
