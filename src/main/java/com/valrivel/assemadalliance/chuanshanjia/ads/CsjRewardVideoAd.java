/*
 * Loads a reward video through TTAdSdk and caches it in adInfoModel.cacheObject. Load success is
 * reported as soon as the ad object arrives, without waiting for the video-cached callback. showAd
 * attaches a listener that forwards show, bar click and close to the base hooks. It reports video
 * completion only once, on the first verified reward, and then plays the ad in the current
 * activity.
 */
package com.valrivel.assemadalliance.chuanshanjia.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.valrivel.assemadalliance.chuanshanjia.CsjBaseAd;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.BuriedCommonUtils;
import com.valrivel.assemadbase.utils.MidasAdHelper;

/**
 * 穿山甲激励视频：奖励校验通过即视为完成激励（onAdVideoComplete 只报一次）
 */
public class CsjRewardVideoAd extends CsjBaseAd {
    /**
     * Keeps completion from being reported twice if reward verification fires again; it is never
     * reset, so the instance reports completion at most once. It is volatile so the flag is
     * visible across threads.
     */
    private volatile boolean rewarded;

    @Override
    public void requestAd() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adInfoModel.parallelStrategy.adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(720, 1280)
                .setOrientation(MidasAdHelper.isLandscape() ? 2 : 1);
        String oldUUID = BuriedCommonUtils.getOldUUID();
        // An empty or null UUID is left out, so the slot then carries no user id.
        if (!TextUtils.isEmpty(oldUUID)) {
            builder.setUserID(oldUUID);
        }
        Context context = AppUtils.obtainActivityOrContext();
        // The slot builder is prepared, but without a context no request is made.
        if (context == null) {
            return;
        }
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(builder.build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadError(code + "", message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (ad == null) {
                    onLoadError(ErrorCode.AD_LOAD_EMPTY.errorCode, ErrorCode.AD_LOAD_EMPTY.errorMsg);
                    return;
                }
                addCsjECpmInAdInfo(ad.getMediaExtraInfo());
                adInfoModel.cacheObject = ad;
                onLoadSuccess();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    @Override
    public void showAd() {
        if (!(adInfoModel.cacheObject instanceof TTRewardVideoAd)) {
            return;
        }
        TTRewardVideoAd ad = (TTRewardVideoAd) adInfoModel.cacheObject;
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                onAdShowExposure();
            }

            @Override
            public void onAdVideoBarClick() {
                onAdClick();
            }

            @Override
            public void onAdClose() {
                CsjRewardVideoAd.this.onAdClose();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardVerify(boolean verified, int amount, String name) {
                // Unverified rewards are ignored, and plain video completion and skips report
                // nothing.
                if (verified && !rewarded) {
                    rewarded = true;
                    onAdVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        Activity activity = ActionUtils.getCurrentActivity();
        // With no current activity the listener is set but the ad is not shown.
        if (activity != null) {
            ad.showRewardVideoAd(activity);
        }
    }
}
