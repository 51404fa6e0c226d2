/*
 * Loads and shows an interstitial ad. requestAd waits through rq for SDK init, then loads one ad
 * for the strategy's slot id. On load it records the eCPM, caches the ad in cacheObject and
 * reports success. showAd sends the eCPM back as the bid, forwards click, show and a single close
 * to the base callbacks, and shows the ad in portrait on the current activity.
 */
package com.valrivel.assemadalliance.kuaishou.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valrivel.assemadalliance.kuaishou.KsBaseAd;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import java.util.List;

public class KsInteractionAd extends KsBaseAd {

    @Override
    public void requestAd() {
        // The request body is deferred through rq until the plugin reports successful SDK init.
        super.requestAd();
        /** 实际请求逻辑 在方法内实现*/
        rq(() -> requestInteractionAd());
    }

    private void requestInteractionAd() {
        // 实际请求广告
        try {
            String adId = adInfoModel.parallelStrategy.adId;
            // realId stays 0 when the id is empty or fails to parse as a long; the request still
            // goes out.
            long realId = 0;
            try {
                if (!TextUtils.isEmpty(adId)) {
                    realId = Long.parseLong(adId);
                }
            } catch (Exception e) {
            }
            // Only one ad is requested and only the first entry is used.
            KsScene scene = new KsScene.Builder(realId)
                    .adNum(1)
                    .build();

            KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onError(int i, String s) {
                    // The SDK's numeric error code is passed on as a string.
                    onLoadError(i + "", s);
                }

                @Override
                public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                    // Unlike the full-screen type, there is no enabled check; any first entry is
                    // priced, cached and reported as loaded.
                    if (list != null && list.size() > 0) {
                        KsInterstitialAd ksInterstitialAd = list.get(0);
                        int bidEcpm = ksInterstitialAd.getECPM();
                        addKsECpmInAdInfo(bidEcpm);
                        adInfoModel.cacheObject = ksInterstitialAd;
                        onLoadSuccess();
                    } else {
                        ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                        onLoadError(errorCode.errorCode, errorCode.errorMsg);
                    }
                }

                @Override
                public void onRequestResult(int i) {

                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request is reported as an empty load.
            ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
            onLoadError(errorCode.errorCode, errorCode.errorMsg);
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        // Does nothing unless a KsInterstitialAd was cached by a successful load.
        if (adInfoModel != null && adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof KsInterstitialAd) {
            KsInterstitialAd ksInterstitialAd = (KsInterstitialAd) adInfoModel.cacheObject;
            int ecpm = ksInterstitialAd.getECPM();
            // Only a positive eCPM is sent back as the bid; zero or below is just logged.
            if (ecpm > 0) {
                ksInterstitialAd.setBidEcpm(ecpm);
                TraceAdLogger.log("二次回传快手eCpm：" + ecpm);
            } else {
                TraceAdLogger.log("快手返回ecpm值<=0");
            }
            ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                // Both onAdClosed and onPageDismiss can signal the end. This flag makes onAdClose
                // fire at most once per listener, and each showAd call creates a new listener, so
                // the flag starts false every time.
                private boolean isClosed;

                @Override
                public void onAdClicked() {
                    onAdClick();
                }

                @Override
                public void onAdShow() {
                    onAdShowExposure();
                }

                @Override
                public void onAdClosed() {
                    if (!isClosed) {
                        onAdClose();
                        isClosed = true;
                    }
                }

                @Override
                public void onPageDismiss() {
                    if (!isClosed) {
                        onAdClose();
                        isClosed = true;
                    }
                }

                // Video play, error and skip callbacks are left empty; only click, show and close
                // reach the base class.
                @Override
                public void onVideoPlayError(int i, int i1) {

                }

                @Override
                public void onVideoPlayEnd() {

                }

                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onSkippedAd() {

                }
            });
            // Interstitials are always shown in portrait, regardless of device orientation.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            Activity activity = ActionUtils.getCurrentActivity();
            // Without a live, non-finishing activity the ad is not shown and no error is raised.
            if (activity != null && !activity.isFinishing()) {
                ksInterstitialAd.showInterstitialAd(activity, config);
            }
        }
    }


}
