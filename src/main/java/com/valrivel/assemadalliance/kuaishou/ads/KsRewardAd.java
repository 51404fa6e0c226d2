/*
 * Loads a KsAdSDK rewarded video for the slot id in adInfoModel.parallelStrategy and plays it on
 * the current activity. requestAd passes requestRewardAd to rq. The load callback caches the first
 * ad in adInfoModel.cacheObject only when that ad reports itself enabled, records its eCPM and
 * signals success; otherwise it reports an error code. showAd needs that cached ad: it reports the
 * eCPM as the bid, installs a listener that maps playback start, click, page dismiss and reward
 * verification to this adapter's exposure, click, close and video-complete events, and then starts
 * playback.
 */
package com.valrivel.assemadalliance.kuaishou.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valrivel.assemadalliance.kuaishou.KsBaseAd;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.MidasAdHelper;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import java.util.List;

public class KsRewardAd extends KsBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();

        rq(this::requestRewardAd);
    }


    private void requestRewardAd() {
        try {

            final String adId = adInfoModel.parallelStrategy.adId;
            // An unparsable id is printed with printStackTrace and ksId stays 0; a null or empty
            // id also gives 0.
            long ksId = 0;
            try {
                if (!TextUtils.isEmpty(adId)) {
                    ksId = Long.parseLong(adId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            KsScene scene = new KsScene.Builder(ksId)
                    .build();

            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int errType, String msg) {
                    onLoadError(errType + "", msg);
                }

                @Override
                public void onRequestResult(int code) {

                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> res) {
                    // Only the first ad is considered. An ad that is not enabled is rejected with
                    // AD_KS_ENABLE_STATUS and is never cached, so showAd finds nothing new to
                    // play. A null or empty list gives AD_LOAD_EMPTY.
                    if (res != null && res.size() > 0) {
                        KsRewardVideoAd ad = res.get(0);
                        if (ad.isAdEnable()) {
                            int ecpm = ad.getECPM();
                            addKsECpmInAdInfo(ecpm);
                            adInfoModel.cacheObject = ad;
                            onLoadSuccess();
                        } else {
                            ErrorCode errorCode = ErrorCode.AD_KS_ENABLE_STATUS;
                            onLoadError(errorCode.errorCode, errorCode.errorMsg);
                        }
                    } else {
                        ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                        onLoadError(errorCode.errorCode, errorCode.errorMsg);
                    }
                }
            });

        } catch (Exception e) {
            // Synchronous failures, such as a null parallelStrategy, are reported as an empty
            // load.
            ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
            onLoadError(errorCode.errorCode, errorCode.errorMsg);
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        if (adInfoModel != null && adInfoModel.cacheObject != null) {
            if (adInfoModel.cacheObject instanceof KsRewardVideoAd) {
                KsRewardVideoAd ad = (KsRewardVideoAd) adInfoModel.cacheObject;
                int ecpm = ad.getECPM();
                if (ecpm > 0) {
                    ad.setBidEcpm(ecpm);
                    TraceAdLogger.log("二次回传快手eCpm：" + ecpm);
                } else {
                    TraceAdLogger.log("快手返回ecpm值<=0");
                }

                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    // The flag belongs to this listener, so onAdVideoComplete fires at most once
                    // per show even if the SDK calls onRewardVerify more than once; each showAd
                    // creates a new listener whose flag starts false.
                    volatile boolean onVideoComplete = false;

                    @Override
                    public void onAdClicked() {
                        onAdClick();
                    }

                    @Override
                    public void onPageDismiss() {
                        onAdClose();
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {

                    }

                    @Override
                    public void onVideoPlayEnd() {
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // Exposure is tied to the start of video playback.
                        onAdShowExposure();
                    }

                    @Override
                    public void onVideoSkipToEnd(long l) {

                    }

                    @Override
                    public void onRewardStepVerify(int i, int i1) {

                    }

                    @Override
                    public void onRewardVerify() {
                        if (!onVideoComplete) {
                            onAdVideoComplete();
                            onVideoComplete = true;
                        }
                    }
                });

                // The listener is installed before playback starts. With no current activity the
                // ad is not shown, and no error or close event is reported.
                Activity activity = ActionUtils.getCurrentActivity();
                if (activity != null) {

                    // Orientation follows MidasAdHelper.isLandscape at show time, not at load
                    // time.
                    boolean landscape = MidasAdHelper.isLandscape();

                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .showLandscape(landscape)
                            .build();

                    ad.showRewardVideoAd(activity, videoPlayConfig);
                }
            }
        }
    }
}
