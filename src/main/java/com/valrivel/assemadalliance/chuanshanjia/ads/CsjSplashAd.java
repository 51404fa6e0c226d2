/*
 * Loads a splash ad with a 3500 ms timeout, caches it, and on show routes the SDK's click,
 * exposure, skip and time-over events to the base class. It then attaches the splash view to the
 * current activity. The fields isExposure and hasCallbackClosed are shared by the SDK listener and
 * a SimpleAdCallback. They gate the close reports: time-over and onCloseAd report only while no
 * close is recorded, and onCloseAd also needs a prior exposure. showAd always ends by notifying
 * the splash business callback, even without a cached ad.
 */
package com.valrivel.assemadalliance.chuanshanjia.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valrivel.assemadalliance.chuanshanjia.CsjBaseAd;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

public class CsjSplashAd extends CsjBaseAd {
    private boolean isExposure;
    /**
     * volatile makes a write in one callback visible to callbacks running on other threads.
     */
    private volatile boolean hasCallbackClosed = false;

    @Override
    public void requestAd() {
        super.requestAd();
        setSplashAdapter();
        rq(this::requestSplashAd);
    }

    /**
     * 请求穿山甲开屏对象
     */
    private void requestSplashAd() {
        Context context = AppUtils.obtainActivityOrContext();
        // With no context the request stops silently, and no error callback fires.
        if (context == null) {
            return;
        }
        String adId = adInfoModel.parallelStrategy.adId;
        // A portrait 720x1280 image size is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(720, 1280)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // The third argument is the load timeout in milliseconds. Expiry arrives in onTimeout and
        // is reported with the splash time-out code.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                onLoadError(errorCode + "", message);
            }

            @Override
            public void onTimeout() {
                onLoadError(ErrorCode.AD_REQUEST_CSJ_SPLASH_TIME_OUT.errorCode, ErrorCode.AD_REQUEST_CSJ_SPLASH_TIME_OUT.errorMsg);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null splash object is reported as AD_LOAD_EMPTY.
                if (ttSplashAd == null) {
                    onLoadError(ErrorCode.AD_LOAD_EMPTY.errorCode, ErrorCode.AD_LOAD_EMPTY.errorMsg);
                    return;
                }
                adInfoModel.cacheObject = ttSplashAd;

                addCsjECpmInAdInfo(ttSplashAd.getMediaExtraInfo());

                //广告数据加载完毕，代理回调
                onLoadSuccess();
            }
        }, 3500);
    }

    @Override
    public void showAd() {
        super.showAd();
        // If nothing of the splash type is cached, the listener and view setup are skipped, but
        // the code from callbackSplashBusinessOnAdLoaded onward still runs.
        if (adInfoModel.cacheObject != null) {
            if (adInfoModel.cacheObject instanceof TTSplashAd) {
                TTSplashAd ttSplashAd = (TTSplashAd) adInfoModel.cacheObject;

                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        isExposure = true;
                        onAdShowExposure();
                    }

                    @Override
                    public void onAdSkip() {
                        // A skip reports a close unconditionally and marks it, so a later
                        // time-over or onCloseAd stays silent.
                        hasCallbackClosed = true;
                        onAdClose();
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (!hasCallbackClosed) {
                            hasCallbackClosed = true;
                            onAdClose();
                        }
                    }
                });
                View view = ttSplashAd.getSplashView();
                Activity activity = ActionUtils.getCurrentActivity();

                // Without an activity, the splash view is not attached and adEvent stays unset.
                if (activity != null) {
                    SimpleAdCallback simpleAdCallback = new SimpleAdCallback() {

                        @Override
                        public void onCloseAd() {
                            // Forwards the close only after the ad was exposed and before any
                            // other close was recorded.
                            if (isExposure && !hasCallbackClosed) {
                                TraceAdLogger.log("## >>>>>>>  ####开屏关闭事件 穿山甲 SimpleAdCallback onAdClose");
                                super.onCloseAd();
                                hasCallbackClosed = true;
                            }
                        }
                    };
                    simpleAdCallback.setExtraInfo(adInfoModel, adBusinessCallback);
                    ActionUtils.bindSplashView(activity, view, adInfoModel, simpleAdCallback);
                    adInfoModel.adEvent = simpleAdCallback;
                }

            }
        }
        callbackSplashBusinessOnAdLoaded();
        // The splash is shown here only when this is not a double splash request.
        if (!isDoubleSplashRequest()) {
            innerSplashShow();
        }
    }

    @Override
    public void innerSplashShow() {
        super.innerSplashShow();
    }

}
