/*
 * Runs a full-screen video ad from the Baidu mobile ads SDK through the shared ad flow. requestAd
 * creates a FullScreenVideoAd with a private callback, stores it in adInfoModel.cacheObject and
 * starts loading. The callback reports load success only once the video has finished downloading,
 * after it records the SDK's eCPM level. showAd, bindingSuccessAd and bindingFailAd read the ad
 * back from cacheObject, so they do nothing until requestAd has stored one.
 */
package com.valrivel.assemadalliance.baiqingteng.ads;

import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.valrivel.assemadalliance.baiqingteng.BqtBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

public class BqtFullScreenVideoAd extends BqtBaseAd {

    public FullScreenVideoAd mFullScreenVideoAd;

    @Override
    public void requestAd() {
        super.requestAd();
        Context mContext = AppUtils.obtainActivityOrContext();
        // With no activity or context the request ends here and reports no error, so no load
        // callback ever fires.
        if (mContext == null) {
            return;
        }
        adInfoModel.setAdapter(this);
        String adId = adInfoModel.parallelStrategy.adId;
        // The listener gets adInfoModel before the SDK ad is built, so its event methods can reach
        // the model.
        AdCallback fullScreenVideoAdListener = new AdCallback();
        //创建全屏视频广告实例
        fullScreenVideoAdListener.setAdInfoModel(adInfoModel);
        mFullScreenVideoAd = new FullScreenVideoAd(mContext, adId, fullScreenVideoAdListener);
        // The ad is cached before load() so that show and bidding calls can find it from the model
        // alone.
        adInfoModel.cacheObject = mFullScreenVideoAd;
        //请求广告
        mFullScreenVideoAd.load();
        adInfoModel.adEvent = fullScreenVideoAdListener;
    }

    @Override
    public void showAd() {
        super.showAd();
        // Does nothing unless requestAd has cached a full-screen ad.
        if(adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof FullScreenVideoAd){
            ((FullScreenVideoAd)adInfoModel.cacheObject).show();
        }
    }

    @Override
    public void bindingSuccessAd() {
        if(adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof FullScreenVideoAd) {
            // The winning price is passed to the SDK as the decimal string of adInfoModel.ecpm.
            TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((FullScreenVideoAd)adInfoModel.cacheObject).biddingSuccess(String.valueOf(adInfoModel.ecpm));
        }
    }

    @Override
    public void bindingFailAd(int errorCode) {
        if(adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof FullScreenVideoAd) {
            // The loss reason reaches the SDK as the decimal string of errorCode, for example 2
            // becomes "2".
            TraceAdLogger.log("bindingFailAd>>> errorCode:" + errorCode + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((FullScreenVideoAd)adInfoModel.cacheObject).biddingFail(errorCode+"");
        }
    }

    /**
     * Maps SDK callbacks onto the BaseAdEvent show, click, close, complete and load-result
     * methods.
     */
    private class AdCallback extends BaseAdEvent implements FullScreenVideoAd.FullScreenVideoAdListener {

        @Override
        public void onAdShow() {
            onAdShowExposure();
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
        }

        @Override
        public void onAdClose(float v) {
            // The float passed to onAdClose is dropped; only the close itself is reported.
            super.onAdClose();
        }

        @Override
        public void playCompletion() {
            onAdVideoComplete();

        }

        @Override
        public void onAdFailed(String s) {
            ErrorCode mErrorCode = ErrorCode.AD_BQT_LOAD_FAILED;
            // The fixed BQT load-failure code is used, and the SDK's message s becomes the error
            // text.
            BqtFullScreenVideoAd.this.onLoadError(mErrorCode.errorCode + "", s);
        }

        @Override
        public void onVideoDownloadSuccess() {
            TraceAdLogger.log("百青藤全屏视频缓冲完毕", adInfoModel);
            // A missing ad instance is reported as an empty load rather than a success.
            if (mFullScreenVideoAd == null) {
                ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                BqtFullScreenVideoAd.this.onLoadError(errorCode.errorCode, errorCode.errorMsg);
                return;
            }

            //广告eCpm信息回传
            if (adInfoModel != null && adInfoModel.cacheObject instanceof FullScreenVideoAd) {


                String eCPMLevel = ((FullScreenVideoAd)adInfoModel.cacheObject).getECPMLevel();
                // The price level is stored before onLoadSuccess, so code reacting to success
                // already sees it.
                BqtFullScreenVideoAd.this.addBqtECpmInAdInfo(eCPMLevel);
            }
            BqtFullScreenVideoAd.this.onLoadSuccess();
        }

        @Override
        public void onVideoDownloadFailed() {

        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdSkip(float playScale) {

        }
    }
}
