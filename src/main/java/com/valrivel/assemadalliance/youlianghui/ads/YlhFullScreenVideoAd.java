/*
 * Full-screen video adapter built on UnifiedInterstitialAD. requestAd creates the ad for the
 * current activity, starts a full-screen load, and caches the ad and its AdCallback on
 * adInfoModel. Load success is reported only from onRenderSuccess, after the price has been
 * recorded. showAd then shows the cached ad full screen on the current activity. Bidding results
 * reach the cached ad through its win and loss notifications.
 */
package com.valrivel.assemadalliance.youlianghui.ads;

import android.app.Activity;

import com.valrivel.assemadalliance.youlianghui.YlhBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class YlhFullScreenVideoAd extends YlhBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();
        adInfoModel.setAdapter(this);
        Activity activity = ActionUtils.getCurrentActivity();
        String adID = adInfoModel.parallelStrategy.adId;
        // Without a current activity nothing is loaded and no callback follows.
        if (activity != null) {
            AdCallback adCallback = new AdCallback();
            adCallback.setAdInfoModel(adInfoModel);
            UnifiedInterstitialAD ad;
            // Once the SDK is initialised only the ad id is passed; otherwise the strategy's
            // adsAppId is supplied as well.
            if (GDTADManager.getInstance().isInitialized()) {
                ad = new UnifiedInterstitialAD(activity, adID, adCallback);
            } else {
                String appID = adInfoModel.parallelStrategy.adsAppId;
                ad = new UnifiedInterstitialAD(activity, appID, adID, adCallback);
            }
            // The video plays with sound; the autoplay policy value 1 is passed to the SDK
            // unchanged.
            ad.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayMuted(false)
                    .setAutoPlayPolicy(1)
                    .build());
            ad.loadFullScreenAD();
            // The render callbacks, showAd and the binding methods all read the ad back from
            // cacheObject.
            adInfoModel.cacheObject = ad;
            adInfoModel.adEvent = adCallback;
        }
    }

    @Override
    public void bindingFailAd(int errorCode) {
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof UnifiedInterstitialAD) {
            // The loss is reported with the caller's errorCode, and the ad id is logged to
            // identify the slot.
            TraceAdLogger.log("bindingFailAd>>> errorCode:" + errorCode + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((UnifiedInterstitialAD) adInfoModel.cacheObject).sendLossNotification(0, errorCode, "");

        }
    }

    @Override
    public void bindingSuccessAd() {
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof UnifiedInterstitialAD) {
            TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion);
            ((UnifiedInterstitialAD) adInfoModel.cacheObject).sendWinNotification(adInfoModel.ecpm);
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        // showAd does nothing unless a UnifiedInterstitialAD is cached, and it also does nothing
        // when no activity is current.
        if (adInfoModel != null && adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof UnifiedInterstitialAD) {
            UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) adInfoModel.cacheObject;
            Activity activity = ActionUtils.getCurrentActivity();
            if (activity != null) {
                unifiedInterstitialAD.showFullScreenAD(activity);
            }
        }
    }

    /**
     * Unlike the banner callback, none of these events is de-duplicated, so repeated SDK calls are
     * passed on each time.
     */
    private class AdCallback extends BaseAdEvent implements UnifiedInterstitialADListener {

        @Override
        public void onNoAD(AdError e) {
            YlhFullScreenVideoAd.this.onLoadError(e.getErrorCode() + "", e.getErrorMsg());
        }

        /**
         * Receiving alone is not reported; success waits for onRenderSuccess.
         */
        @Override
        public void onADReceive() {

        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onRenderFail() {
            // A render failure is reported as a load error with a fixed code and message.
            YlhFullScreenVideoAd.this.onLoadError("6000", "100206,渲染失败");

        }

        @Override
        public void onRenderSuccess() {
            // A failure while reading the price is swallowed, so success is still reported and
            // adInfoModel keeps its earlier eCPM.
            try {
                if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof UnifiedInterstitialAD) {
                    UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) adInfoModel.cacheObject;
                    String eCpmLevel = interstitialAD.getECPMLevel();
                    int eCpm = interstitialAD.getECPM();
                    addYlhECpmInAdInfo(eCpmLevel, eCpm);
                }
            } catch (Exception e) {

            }
            YlhFullScreenVideoAd.this.onLoadSuccess();
        }

        @Override
        public void onADExposure() {
            onAdShowExposure();
        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {
            onAdClose();
        }

        @Override
        public void onADClicked() {
            onAdClick();

        }
    }
}
