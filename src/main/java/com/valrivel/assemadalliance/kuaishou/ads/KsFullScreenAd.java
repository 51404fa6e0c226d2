/*
 * Loads and shows a full-screen video ad. requestAd waits through rq for SDK init, then loads for
 * the strategy's slot id. It keeps the first ad only if the SDK marks it enabled, records its
 * eCPM, caches it in cacheObject and reports success. showAd sends the eCPM back as the bid, maps
 * playback and page events to the base callbacks, and plays the ad on the current activity in the
 * orientation MidasAdHelper reports.
 */
package com.valrivel.assemadalliance.kuaishou.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valrivel.assemadalliance.kuaishou.KsBaseAd;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.MidasAdHelper;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import java.util.List;

public class KsFullScreenAd extends KsBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();
        // The lambda runs immediately if init already succeeded, otherwise once the plugin signals
        // success.
        rq(() -> requestFullScreenAd());
    }

    private void requestFullScreenAd() {
        try {
            String adId = adInfoModel.parallelStrategy.adId;
            // realId stays 0 when the id is empty or does not parse as a long, and the request is
            // still sent with it.
            long realId = 0;
            try {
                if (!TextUtils.isEmpty(adId)) {
                    realId = Long.parseLong(adId);
                }
            } catch (Exception e) {
            }
            // No adNum is set here, so the SDK default count applies; only the first entry is ever
            // used.
            KsScene scene = new KsScene.Builder(realId).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // The numeric SDK code is passed to onLoadError as a string.
                    onLoadError(i + "", s);
                }

                @Override
                public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                    if (list != null && list.size() > 0) {
                        KsFullScreenVideoAd ksFullScreenVideoAd = list.get(0);
                        // An ad the SDK reports as not enabled is neither cached nor priced; it
                        // fails with AD_KS_ENABLE_STATUS instead.
                        if (ksFullScreenVideoAd.isAdEnable()) {
                            int bidEcpm = ksFullScreenVideoAd.getECPM();
                            // The eCPM is recorded before caching and before onLoadSuccess, so
                            // success handlers see the price.
                            addKsECpmInAdInfo(bidEcpm);
                            adInfoModel.cacheObject = ksFullScreenVideoAd;
                            onLoadSuccess();
                        } else {
                            ErrorCode errorCode = ErrorCode.AD_KS_ENABLE_STATUS;
                            onLoadError(errorCode.errorCode, errorCode.errorMsg);
                        }
                    } else {
                        // An empty or null list is reported as an empty load.
                        ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                        onLoadError(errorCode.errorCode, errorCode.errorMsg);
                    }
                }

                // The request-result count is not used; outcome is taken from the load and error
                // callbacks.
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
        // Does nothing unless a KsFullScreenVideoAd was cached by a successful load.
        if (adInfoModel != null && adInfoModel.cacheObject != null
                && adInfoModel.cacheObject instanceof KsFullScreenVideoAd) {
            KsFullScreenVideoAd ksFullScreenVideoAd = (KsFullScreenVideoAd) adInfoModel.cacheObject;
            int ecpm = ksFullScreenVideoAd.getECPM();
            // Only a positive eCPM is sent back as the bid; zero or below is only logged.
            if (ecpm > 0) {
                ksFullScreenVideoAd.setBidEcpm(ecpm);
                TraceAdLogger.log("二次回传快手eCpm：" + ecpm);
            } else {
                TraceAdLogger.log("快手返回ecpm值<=0");
            }
            // Page dismiss maps to close, play end to video complete and play start to exposure.
            // Errors and skips are not reported. The listener is set before the ad is shown, so no
            // early event is lost.
            ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    onAdClick();
                }

                @Override
                public void onPageDismiss() {
                    onAdClose();
                }

                @Override
                public void onVideoPlayError(int i, int i1) {

                }

                @Override
                public void onVideoPlayEnd() {
                    onAdVideoComplete();
                }

                @Override
                public void onVideoPlayStart() {
                    onAdShowExposure();
                }

                @Override
                public void onSkippedVideo() {

                }
            });
            // The video plays in landscape only when MidasAdHelper reports landscape.
            boolean isLandScape = MidasAdHelper.isLandscape();
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(isLandScape).build();
            Activity activity = ActionUtils.getCurrentActivity();
            // Without a live activity the ad is not shown and no error is raised, though the bid
            // and listener are already set.
            if (activity != null && !activity.isFinishing()) {
                ksFullScreenVideoAd.showFullScreenVideoAd(activity, config);
            }
        }
    }
}
