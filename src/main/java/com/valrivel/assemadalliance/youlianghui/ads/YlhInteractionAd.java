/*
 * Adapts the GDT unified interstitial SDK to the shared ad framework. requestAd builds a
 * UnifiedInterstitialAD on the current activity, starts loading it, and stores it in
 * adInfoModel.cacheObject, with its callback in adInfoModel.adEvent. The bidding reports, showAd
 * and the close handler all reach the SDK object only through cacheObject, so they do nothing
 * until requestAd has stored it. AdCallback turns SDK events into base-class events. Load success
 * is reported on render success after the ECPM has been copied into the ad info, and a close
 * destroys the SDK object.
 */
package com.valrivel.assemadalliance.youlianghui.ads;

import android.app.Activity;

import com.valrivel.assemadalliance.youlianghui.YlhBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇插屏广告实现类
 */
public class YlhInteractionAd extends YlhBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();
        adInfoModel.setAdapter(this);
        Activity activity = ActionUtils.getCurrentActivity();
        // 获取该广告位下的广告Id
        String adPlacementId = adInfoModel.parallelStrategy.adId;
        // With no current activity, nothing is requested and no callback ever fires, so
        // cacheObject and adEvent keep whatever they held before.
        if (activity != null) {
            AdCallback adCallback = new AdCallback();
            adCallback.setAdInfoModel(adInfoModel);
            UnifiedInterstitialAD unifiedInterstitialAD;
            // An initialized SDK needs only the placement id; otherwise the app id from the same
            // strategy is passed to the constructor as well.
            if (GDTADManager.getInstance().isInitialized()) {
                unifiedInterstitialAD = new UnifiedInterstitialAD(activity, adPlacementId, adCallback);
            } else {
                String ylhAppId = adInfoModel.parallelStrategy.adsAppId;
                unifiedInterstitialAD = new UnifiedInterstitialAD(activity, ylhAppId, adPlacementId, adCallback);
            }
            // Loading is asynchronous and results arrive on adCallback; onRenderSuccess reads
            // cacheObject, which is why the object is stored here as soon as loading starts.
            unifiedInterstitialAD.loadAD();
            //将广告对象和广告位信息关联
            adInfoModel.cacheObject = unifiedInterstitialAD;
            adInfoModel.adEvent = adCallback;
        }
    }

    @Override
    public void bindingFailAd(int code) {
        //竞价失败的上报
        if (adInfoModel.cacheObject != null) {
            // The instanceof check guards the cast: any other cached type makes the report a
            // silent no-op.
            if (adInfoModel.cacheObject instanceof UnifiedInterstitialAD) {
                // Logs the loss, then reports it with a price of 0 and the framework's failure
                // code as the reason.
                TraceAdLogger.log("bindingFailAd>>> errorCode:" + code +
                        "\n 广告位: " + adInfoModel.adPositionId +
                        "\n 联盟: " + adInfoModel.adUnion +
                        "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
                ((UnifiedInterstitialAD) adInfoModel.cacheObject).sendLossNotification(0, code, "");
            }
        }
    }

    @Override
    public void bindingSuccessAd() {
        //竞价成功的上报，需要传入第三方平台返回的价格。
        if (adInfoModel.cacheObject != null) {
            if (adInfoModel.cacheObject instanceof UnifiedInterstitialAD) {
                // Reports adInfoModel.ecpm as the winning price; this only reflects the SDK price
                // if the ECPM copy in onRenderSuccess succeeded.
                TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm +
                        "\n 广告位: " + adInfoModel.adPositionId +
                        "\n 联盟: " + adInfoModel.adUnion);
                ((UnifiedInterstitialAD) adInfoModel.cacheObject).sendWinNotification(adInfoModel.ecpm);
            }
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        if (adInfoModel != null && adInfoModel.cacheObject != null) {
            if (adInfoModel.cacheObject instanceof UnifiedInterstitialAD) {
                UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) adInfoModel.cacheObject;
                Activity currentActivity = ActionUtils.getCurrentActivity();
                // 只在当前页面可用时展示
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    unifiedInterstitialAD.show(currentActivity);
                }
            }
        }
    }

    /**
     * Callback created once per request; it forwards exposure, click and close to the BaseAdEvent
     * hooks and ignores receive, cache, open and leave-app events.
     */
    private class AdCallback extends BaseAdEvent implements UnifiedInterstitialADListener {

        @Override
        public void onNoAD(AdError error) {
            // The numeric SDK code is turned into a string by concatenation, so code 42 becomes
            // "42".
            YlhInteractionAd.this.onLoadError(error.getErrorCode() + "", error.getErrorMsg());
        }

        @Override
        public void onADReceive() {
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onADExposure() {
            onAdShowExposure();
        }

        @Override
        public void onADClicked() {
            onAdClick();
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADOpened() {
        }

        @Override
        public void onADClosed() {
            onAdClose();
            // After the framework hears of the close, the SDK object is destroyed; cacheObject
            // still refers to it afterwards.
            if (adInfoModel != null && adInfoModel.cacheObject != null) {
                if (adInfoModel.cacheObject instanceof UnifiedInterstitialAD) {
                    UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) adInfoModel.cacheObject;
                    TraceAdLogger.log("优量汇 插屏资源销毁", adInfoModel);
                    unifiedInterstitialAD.destroy();
                }
            }
        }

        @Override
        public void onRenderSuccess() {
            // Any exception while reading the price is swallowed, so load success is still
            // reported even when no ECPM was recorded.
            try {
                if (adInfoModel.cacheObject != null) {
                    if (adInfoModel.cacheObject instanceof UnifiedInterstitialAD) {
                        UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) adInfoModel.cacheObject;
                        String ecpmLevel = unifiedInterstitialAD.getECPMLevel();
                        int ecpm = unifiedInterstitialAD.getECPM();
                        YlhInteractionAd.this.addYlhECpmInAdInfo(ecpmLevel, ecpm);
                    }
                }
            } catch (Exception e) {
            }
            YlhInteractionAd.this.onLoadSuccess();
        }

        @Override
        public void onRenderFail() {
            // The SDK gives no error object here, so a fixed code and message are reported.
            YlhInteractionAd.this.onLoadError("6000", "100206,渲染失败");
        }
    }

}
