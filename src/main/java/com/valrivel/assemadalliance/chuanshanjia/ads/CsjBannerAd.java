/*
 * Loads one TTAdSdk express banner, renders it, and hands the rendered view to the aggregation
 * layer. `requestAd` loads the ad, records its price, and attaches an `AdCallback`, which is also
 * stored as `adInfoModel.adEvent`, before calling `render()`. Load success is reported only from
 * `onRenderSuccess`, after the view is wrapped in an `AllianceTemporaryView` that destroys the SDK
 * ad when its window is destroyed. `showAd` adds a dislike handler that closes the ad.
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
import com.valrivel.assemadbase.impl.SimpleWindowViewListener;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.utils.DeviceUtils;
import com.valrivel.assemadbase.widget.AllianceTemporaryView;

import java.util.List;

/**
 * @description: Banner广告
 */
public class CsjBannerAd extends CsjBaseAd {
    
    @Override
    public void requestAd() {
        Context context = AppUtils.obtainActivityOrContext();
        // Without a context the request ends silently, and no success or error callback is fired.
        if (context == null) {
            return;
        }
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(context);
        
        // The expected width is the full screen width in dp. The height is passed as 0 while the
        // image size is fixed at 640x100.
        int width = DeviceUtils.px2dp(DeviceUtils.getScreenWidth());
        AdSlot mAdSlot = new AdSlot.Builder()
            .setCodeId(adInfoModel.parallelStrategy.adId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(width, 0) //期望模板广告view的size,单位dp
            .setImageAcceptedSize(640, 100)
            .build();
        
        mTTAdNative.loadBannerExpressAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadError(code + "", message);
            }
            
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported as AD_LOAD_EMPTY so the caller still gets a
                // result.
                if (ads == null || ads.size() == 0) {
                    ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                    onLoadError(errorCode.errorCode, errorCode.errorMsg);
                    return;
                }
                // Only the first ad is used, and its price is read at load time, before rendering.
                TTNativeExpressAd mTTAd = ads.get(0);
                addCsjECpmInAdInfo(mTTAd.getMediaExtraInfo());
                // Sets the slide interval to 30 * 1000 = 30000 ms.
                mTTAd.setSlideIntervalTime(30 * 1000);
                AdCallback adCallback = new AdCallback();
                adInfoModel.cacheObject = mTTAd;
                adInfoModel.adEvent = adCallback;
                adCallback.setAdInfoModel(adInfoModel);
                // The listener must be attached before `render()`, since render success and
                // failure arrive through it.
                mTTAd.setExpressInteractionListener(adCallback);
                mTTAd.render();
            }
        });
    }
    
    @Override
    public void showAd() {
        super.showAd();
        // The cached object is only used when it is a TTNativeExpressAd, so a missing or foreign
        // object makes `showAd` do nothing.
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof TTNativeExpressAd) {
            TTNativeExpressAd mTTAd = (TTNativeExpressAd) adInfoModel.cacheObject;
            Activity activity = ActionUtils.getCurrentActivity();
            // A dislike handler needs an activity. With no current activity, none is set and a
            // dislike choice will not close the ad.
            if (activity != null) {
                mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    
                    }
                    
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing any dislike reason closes the ad, whatever position or value
                        // was picked.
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
    private class AdCallback extends BaseAdEvent implements TTNativeExpressAd.AdInteractionListener {
        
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
            // A render failure is reported as a load error, with the int code turned into a
            // string.
            CsjBannerAd.this.onLoadError(code + "", msg);
        }
        
        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // The rendered size in the SDK's units is kept on the model for the layer that places
            // the view.
            adInfoModel.unionTemplateWidth = width;
            adInfoModel.unionTemplateHeight = height;
            AllianceTemporaryView temporaryView =
                new AllianceTemporaryView(ContextUtils.getContext(), view, adInfoModel);
            temporaryView.setOnWindowListener(new SimpleWindowViewListener() {
                @Override
                public void onDestroy() {
                    super.onDestroy();
                    try {
                        // The SDK ad is released when the wrapper view's window is destroyed, and
                        // errors are only printed.
                        if (AdCallback.this.adInfoModel.cacheObject != null
                            && AdCallback.this.adInfoModel.cacheObject instanceof TTNativeExpressAd) {
                            TTNativeExpressAd mTTAd = (TTNativeExpressAd) AdCallback.this.adInfoModel.cacheObject;
                            mTTAd.destroy();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The view must be set before `onLoadSuccess`, because that call tells the caller the
            // ad is ready to use.
            adInfoModel.view = temporaryView;
            CsjBannerAd.this.onLoadSuccess();
        }
        
        @Override
        public void onAdDismiss() {
            onAdClose();
        }
    }
    
}
