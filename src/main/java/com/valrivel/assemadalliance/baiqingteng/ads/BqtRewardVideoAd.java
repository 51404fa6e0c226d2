/*
 * Runs a rewarded video ad from the Baidu mobile ads SDK through the shared ad flow. requestAd
 * builds the RewardVideoAd with a private callback, sets its download-confirm policy and, when
 * available, a user id. It caches the ad and the callback in adInfoModel before starting the load.
 * The callback reports success after the video download completes and treats reward verification
 * as the video-complete event. showAd and the bidding methods act on the cached ad, so they only
 * take effect after requestAd has stored it.
 */
package com.valrivel.assemadalliance.baiqingteng.ads;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.valrivel.assemadalliance.baiqingteng.BqtBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.BuriedCommonUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

public class BqtRewardVideoAd extends BqtBaseAd {

    private RewardVideoAd mRewardVideoAd;

    @Override
    public void requestAd() {
        Context mContext = AppUtils.obtainActivityOrContext();
        // With no activity or context the request ends silently, so neither load success nor load
        // error is reported.
        if (mContext == null) {
            return;
        }
        adInfoModel.setAdapter(this);
        String adId = adInfoModel.parallelStrategy.adId;
        AdCallback rewardVideoAdListener = new AdCallback();
        rewardVideoAdListener.setAdInfoModel(adInfoModel);
        mRewardVideoAd = new RewardVideoAd(mContext, adId, rewardVideoAdListener);
        // The policy value 1 is the same one BqtSelfRenderAd passes when it builds its feed
        // request.
        mRewardVideoAd.setDownloadAppConfirmPolicy(1);
        // Any exception while reading the stored UUID is only printed, so the load still goes
        // ahead without a user id.
        try {
            String oldUUID = BuriedCommonUtils.getOldUUID();
            // The user id is set only when the stored UUID is non-empty, which leaves the SDK
            // default in place otherwise.
            if (!TextUtils.isEmpty(oldUUID)) {
                mRewardVideoAd.setUserId(oldUUID);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both the ad and its listener are stored in the model before load(), so callbacks during
        // loading and the later show and bidding calls can find them.
        adInfoModel.cacheObject = mRewardVideoAd;
        adInfoModel.adEvent = rewardVideoAdListener;
        mRewardVideoAd.load();
    }

    @Override
    public void showAd() {
        super.showAd();
        // Does nothing unless requestAd has cached a rewarded ad.
        if(adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof RewardVideoAd) {
            RewardVideoAd cacheObject = (RewardVideoAd) adInfoModel.cacheObject;
            TraceAdLogger.log("百青藤激励视频  showAd");
            cacheObject.show();
        }
    }

    @Override
    public void bindingSuccessAd() {
        if(adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof RewardVideoAd) {
            TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((RewardVideoAd)adInfoModel.cacheObject).biddingSuccess(String.valueOf(adInfoModel.ecpm));
        }
    }

    @Override
    public void bindingFailAd(int errorCode) {
        if(adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof RewardVideoAd) {
            TraceAdLogger.log("bindingFailAd>>> errorCode:" + errorCode + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((RewardVideoAd)adInfoModel.cacheObject).biddingFail(errorCode+"");
        }
    }

    private class AdCallback extends BaseAdEvent implements RewardVideoAd.RewardVideoAdListener {

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdShow() {
            onAdShowExposure();
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
        }

        @Override
        public void onRewardVerify(boolean b) {
            // Completion is reported whenever the SDK verifies the reward, whatever the value of
            // the flag b.
            onAdVideoComplete();
        }

        /**
         * Playback end is not reported here; onRewardVerify raises the video-complete event
         * instead.
         */
        @Override
        public void playCompletion() {

        }

        @Override
        public void onAdClose(float v) {
            // The float the SDK passes on close is ignored.
            super.onAdClose();
        }

        @Override
        public void onAdFailed(String s) {
            ErrorCode mErrorCode = ErrorCode.AD_BQT_LOAD_FAILED;
            // The error uses the fixed BQT load-failure code, with the SDK's message as its text.
            BqtRewardVideoAd.this.onLoadError(mErrorCode.errorCode + "", s);
        }

        @Override
        public void onVideoDownloadSuccess() {
            TraceAdLogger.log("百青藤激励视频缓冲完毕", adInfoModel);
            // A missing ad instance is reported as an empty load instead of a success.
            if (mRewardVideoAd == null) {
                ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                BqtRewardVideoAd.this.onLoadError(errorCode.errorCode, errorCode.errorMsg);
                return;
            }

            //广告eCpm信息回传
            if (adInfoModel != null && adInfoModel.cacheObject instanceof RewardVideoAd) {


                String eCPMLevel = ((RewardVideoAd)adInfoModel.cacheObject).getECPMLevel();
                // The price level is written into the model before onLoadSuccess, so handlers of
                // the success event already see it.
                BqtRewardVideoAd.this.addBqtECpmInAdInfo(eCPMLevel);
            }
            BqtRewardVideoAd.this.onLoadSuccess();
        }

        @Override
        public void onVideoDownloadFailed() {

        }

        @Override
        public void onAdSkip(float playScale) {

        }
    }
}
