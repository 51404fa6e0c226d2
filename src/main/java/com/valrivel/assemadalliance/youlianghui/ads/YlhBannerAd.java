/*
 * Banner adapter. requestAd creates a UnifiedBannerView on the current activity, starts loading
 * it, and stores the banner and its AdCallback on adInfoModel. When the SDK reports a received ad,
 * the callback wraps the banner in an AllianceTemporaryView, records the price and reports load
 * success. Exposure, click, close and no-ad events map to the base callbacks. bindingSuccessAd and
 * bindingFailAd send the bidding result back to the cached banner, so they act only after
 * requestAd has cached one.
 */
package com.valrivel.assemadalliance.youlianghui.ads;

import android.app.Activity;

import com.valrivel.assemadalliance.youlianghui.YlhBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.impl.SimpleWindowViewListener;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.widget.AllianceTemporaryView;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * ClassName: com.valrivel.assemadalliance.youlianghui.ads.YlhBannerAd
 */
public class YlhBannerAd extends YlhBaseAd {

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
            UnifiedBannerView ad;
            // Once the SDK is initialised only the ad id is passed; otherwise the strategy's
            // adsAppId is supplied as well.
            if (GDTADManager.getInstance().isInitialized()) {
                ad = new UnifiedBannerView(activity, adID, adCallback);
            } else {
                String appID = adInfoModel.parallelStrategy.adsAppId;
                ad = new UnifiedBannerView(activity, appID, adID, adCallback);
            }
            ad.setRefresh(0);
            ad.loadAD();
            // onADReceive, the destroy listener and both binding methods find the banner through
            // cacheObject.
            adInfoModel.cacheObject = ad;
            adInfoModel.adEvent = adCallback;
        }
    }

    @Override
    public void bindingFailAd(int errorCode) {
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof UnifiedBannerView) {
            // The loss is reported with the caller's errorCode, and the ad id is logged to
            // identify the slot.
            TraceAdLogger.log("bindingFailAd>>> errorCode:" + errorCode + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((UnifiedBannerView) adInfoModel.cacheObject).sendLossNotification(0, errorCode, "");

        }
    }

    @Override
    public void bindingSuccessAd() {
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof UnifiedBannerView) {
            // The win is reported at the current adInfoModel.ecpm.
            TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion);
            ((UnifiedBannerView) adInfoModel.cacheObject).sendWinNotification(adInfoModel.ecpm);
        }
    }

    @Override
    public void showAd() {
        super.showAd();
    }

    /**
     * Receive, exposure and no-ad are each handled at most once per callback instance through its
     * flag. Close and click are passed on every time.
     */
    private class AdCallback extends BaseAdEvent implements UnifiedBannerADListener {

        private boolean singleControlReceive = false;

        private boolean singleControlExposure = false;

        private boolean singleControlError = false;


        @Override
        public void onADReceive() {
            if (!singleControlReceive) {
                // The receive flag is set even when no banner is cached, so a later receive cannot
                // report success either.
                if (adInfoModel != null && adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof UnifiedBannerView){
                    TraceAdLogger.log("优量汇   Banner onADReceive");
                    UnifiedBannerView ylhBannerAd = (UnifiedBannerView) adInfoModel.cacheObject;
                    // The wrapper's window listener destroys the banner when its onDestroy fires.
                    AllianceTemporaryView temporaryView = new AllianceTemporaryView(ContextUtils.getContext(), ylhBannerAd, adInfoModel);
                    temporaryView.setOnWindowListener(new SimpleWindowViewListener() {
                        @Override
                        public void onDestroy() {
                            super.onDestroy();
                            try {
                                TraceAdLogger.log("优量汇 横幅广告销毁");
                                // cacheObject is checked again at destroy time, and a failure
                                // while destroying is ignored.
                                if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof UnifiedBannerView) {
                                    ((UnifiedBannerView) adInfoModel.cacheObject).destroy();
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                    // The price is recorded before the view is stored and success is reported.
                    String eCpmLevel = ylhBannerAd.getECPMLevel();
                    int eCpm = ylhBannerAd.getECPM();
                    addYlhECpmInAdInfo(eCpmLevel,eCpm);
                    adInfoModel.view = temporaryView;
                    YlhBannerAd.this.onLoadSuccess();

                }
                singleControlReceive = true;
            }

        }

        @Override
        public void onADExposure() {
            if (!singleControlExposure) {
                onAdShowExposure();
                singleControlExposure = true;
            }

        }

        @Override
        public void onADClosed() {
            onAdClose();

        }

        @Override
        public void onADClicked() {
            onAdClick();

        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADOpenOverlay() {

        }

        @Override
        public void onADCloseOverlay() {

        }

        @Override
        public void onNoAD(AdError e) {
            if (!singleControlError) {
                // Only the first no-ad event becomes a load error.
                YlhBannerAd.this.onLoadError(e.getErrorCode() + "", e.getErrorMsg());
                singleControlError = true;
            }
        }
    }
}
