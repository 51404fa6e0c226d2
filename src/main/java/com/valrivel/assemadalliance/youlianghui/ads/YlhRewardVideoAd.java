/*
 * Adapts the GDT reward video SDK to the shared ad framework. requestAd creates a RewardVideoAD,
 * starts loading it, and caches it in adInfoModel.cacheObject, which the bidding reports and
 * showAd later read. AdCallback copies the ECPM and reports load success on onADLoad. A finished
 * cache is forwarded to adBusinessCallback as a separate event. Reward and video-complete both end
 * up in the single onAdVideoComplete hook, guarded by a per-callback flag.
 */
package com.valrivel.assemadalliance.youlianghui.ads;

import android.app.Activity;
import android.content.Context;

import com.valrivel.assemadalliance.youlianghui.YlhBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 优量汇激励视频广告实现类
 */
public class YlhRewardVideoAd extends YlhBaseAd {
    @Override
    public void requestAd() {
        super.requestAd();
        adInfoModel.setAdapter(this);
        Context context = AppUtils.obtainActivityOrContext();
        //获取该广告位下的广告id
        String adPlacementId = adInfoModel.parallelStrategy.adId;

        // With no context available, nothing is requested and cacheObject and adEvent keep their
        // earlier values.
        if (context != null) {
            AdCallback adCallback = new AdCallback();
            adCallback.setAdInfoModel(adInfoModel);
            RewardVideoAD rewardVideoAD;
            // An initialized SDK needs only the placement id; otherwise the strategy's app id is
            // passed too.
            if (GDTADManager.getInstance().isInitialized()) {
                rewardVideoAD = new RewardVideoAD(context, adPlacementId, adCallback);
            } else {
                String ylhAppId = adInfoModel.parallelStrategy.adsAppId;
                rewardVideoAD = new RewardVideoAD(context, ylhAppId, adPlacementId, adCallback);
            }
            // Loading is asynchronous, and onADLoad reads the object back from cacheObject to get
            // its price.
            rewardVideoAD.loadAD();
            //将广告对象和广告位信息关联
            adInfoModel.cacheObject = rewardVideoAD;
            adInfoModel.adEvent = adCallback;
        }
    }

    @Override
    public void bindingFailAd(int code) {
        //竞价失败的上报
        if (adInfoModel.cacheObject != null) {
            // The instanceof check guards the cast; any other cached type makes the report a
            // no-op.
            if (adInfoModel.cacheObject instanceof RewardVideoAD) {
                TraceAdLogger.log("bindingFailAd>>> errorCode:" + code +
                        "\n 广告位: " + adInfoModel.adPositionId +
                        "\n 联盟: " + adInfoModel.adUnion +
                        "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
                ((RewardVideoAD) adInfoModel.cacheObject).sendLossNotification(0, code, "");
            }
        }
    }

    @Override
    public void bindingSuccessAd() {
        //竞价成功的上报，需要传入第三方平台返回的价格。
        if (adInfoModel.cacheObject != null) {
            if (adInfoModel.cacheObject instanceof RewardVideoAD) {
                // Reports adInfoModel.ecpm as the winning price, which reflects the SDK price only
                // if onADLoad copied it.
                TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm +
                        "\n 广告位: " + adInfoModel.adPositionId +
                        "\n 联盟: " + adInfoModel.adUnion);
                ((RewardVideoAD) adInfoModel.cacheObject).sendWinNotification(adInfoModel.ecpm);
            }
        }
    }


    @Override
    public void showAd() {
        super.showAd();
        if (adInfoModel != null && adInfoModel.cacheObject != null) {
            if (adInfoModel.cacheObject instanceof RewardVideoAD) {
                RewardVideoAD rewardVideoAD = (RewardVideoAD) adInfoModel.cacheObject;
                Activity activity = ActionUtils.getCurrentActivity();
                // Showing needs a live activity rather than the context used for loading; without
                // one, nothing happens.
                if (activity != null) {
                    rewardVideoAD.showAD(activity);
                }
            }
        }
    }

    private class AdCallback extends BaseAdEvent implements RewardVideoADListener {
        /**
         * Shared by onReward and onVideoComplete so that the first of them to arrive reports
         * completion and the second is ignored. A new AdCallback per request resets it.
         */
        volatile boolean onVideoComplete = false;

        @Override
        public void onADLoad() {
            // Any exception while reading the price is swallowed, so load success is still
            // reported without an ECPM.
            try {
                if (adInfoModel.cacheObject != null) {
                    if (adInfoModel.cacheObject instanceof RewardVideoAD) {
                        RewardVideoAD rewardVideoAD = (RewardVideoAD) adInfoModel.cacheObject;
                        String ecpmLevel = rewardVideoAD.getECPMLevel();
                        int ecpm = rewardVideoAD.getECPM();
                        YlhRewardVideoAd.this.addYlhECpmInAdInfo(ecpmLevel, ecpm);
                    }
                }
            } catch (Exception e) {
            }
            YlhRewardVideoAd.this.onLoadSuccess();
        }

        @Override
        public void onVideoCached() {
            TraceAdLogger.log("优量汇激励视频缓冲完毕", adInfoModel);
            // The cached event goes to the business callback only when both it and the model are
            // present.
            if (adBusinessCallback != null && adInfoModel != null) {
                adBusinessCallback.onRewardVideoCached(adInfoModel);
            }
        }

        @Override
        public void onADShow() {
            //无需处理
        }

        @Override
        public void onADExpose() {
            onAdShowExposure();
        }

        @Override
        public void onReward(Map<String, Object> map) {
            if (!onVideoComplete) {
                onAdVideoComplete();
                onVideoComplete = true;
            }
        }

        @Override
        public void onADClick() {
            onAdClick();
        }

        @Override
        public void onVideoComplete() {
            if (!onVideoComplete) {
                onAdVideoComplete();
                onVideoComplete = true;
            }
        }

        @Override
        public void onADClose() {
            onAdClose();
        }

        @Override
        public void onError(AdError error) {
            // Every SDK error is reported through onLoadError, whatever stage it occurs in.
            YlhRewardVideoAd.this.onLoadError(error.getErrorCode() + "", error.getErrorMsg());
        }

    }
}
