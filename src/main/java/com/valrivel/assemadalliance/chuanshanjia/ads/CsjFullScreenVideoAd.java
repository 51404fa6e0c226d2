/*
 * Loads a TTAdSdk full-screen video ad and shows it on the current activity. `requestAd` builds a
 * slot with fixed sizes, an orientation, and an optional user id, then reports success as soon as
 * the ad object arrives, caching it in `adInfoModel.cacheObject`. `showAd` attaches the
 * interaction listener to that cached ad before showing it, so exposure, click, close and
 * completion events reach the base class.
 */
package com.valrivel.assemadalliance.chuanshanjia.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valrivel.assemadalliance.chuanshanjia.CsjBaseAd;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.BuriedCommonUtils;
import com.valrivel.assemadbase.utils.MidasAdHelper;

public class CsjFullScreenVideoAd extends CsjBaseAd {
    
    @Override
    public void requestAd() {
        
        // Orientation is 2 in landscape and 1 otherwise.
        boolean landscape = MidasAdHelper.isLandscape();

        AdSlot.Builder build = new AdSlot.Builder();
        build.setCodeId(adInfoModel.parallelStrategy.adId)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(720.0f, 1080.0f)
            .setImageAcceptedSize(720, 1280)
            .setOrientation(landscape ? 2 : 1);

        try {
            // The old UUID is sent as the user id only when it is non-empty. If reading it throws,
            // the error is printed and the request goes on without a user id.
            String oldUUID = BuriedCommonUtils.getOldUUID();
            if (!TextUtils.isEmpty(oldUUID)) {
                build.setUserID(oldUUID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdSlot slot = build.build();
        Context context = AppUtils.obtainActivityOrContext();
        // A missing context ends the request with no success or error callback.
        if (context == null) {
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                onLoadError(i + "", s);
            }
            
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad is reported as AD_LOAD_EMPTY.
                if (ad == null) {
                    ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                    onLoadError(errorCode.errorCode, errorCode.errorMsg);
                    return;
                }
                addCsjECpmInAdInfo(ad.getMediaExtraInfo());
                adInfoModel.cacheObject = ad;
                // Success is reported on load, before the video-cached callbacks, which do nothing
                // here.
                onLoadSuccess();
            }
            
            @Override
            public void onFullScreenVideoCached() {
            
            }
            
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            
            }
        });
    }
    
    @Override
    public void showAd() {
        // Only a cached TTFullScreenVideoAd is shown. Any other or missing object makes `showAd` a
        // no-op.
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof TTFullScreenVideoAd) {
            TTFullScreenVideoAd ad = (TTFullScreenVideoAd) adInfoModel.cacheObject;
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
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
                    // Inside the listener, `onAdClose()` alone would call this same method again,
                    // so the outer class's method is named explicitly.
                    CsjFullScreenVideoAd.this.onAdClose();
                }
                
                @Override
                public void onVideoComplete() {
                    onAdVideoComplete();
                }
                
                @Override
                public void onSkippedVideo() {
                
                }
            });
            Activity activity = ActionUtils.getCurrentActivity();
            // The listener is set before showing so that the first exposure event is caught. With
            // no current activity the ad is not shown and no event is fired.
            if (activity != null) {
                ad.showFullScreenVideoAd(activity);
            }
        }
    }
    
    
}
