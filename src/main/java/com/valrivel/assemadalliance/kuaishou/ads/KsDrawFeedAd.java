/*
 * Loads and shows a draw-feed video ad. requestAd waits through rq for SDK init, then asks for one
 * draw ad for the slot id in the parallel strategy. On load it records the eCPM, keeps the ad in
 * cacheObject and its view in adInfoModel.view, and reports success. showAd passes the eCPM back
 * to the ad as its bid and forwards clicks and exposures to the base callbacks; video playback
 * events are ignored.
 */
package com.valrivel.assemadalliance.kuaishou.ads;

import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.valrivel.assemadalliance.kuaishou.KsBaseAd;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import java.util.List;

public class KsDrawFeedAd extends KsBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();
        // The lambda runs immediately if init already succeeded, otherwise when the plugin signals
        // success.
        rq(() -> requestDrawFeedAd());
    }

    private void requestDrawFeedAd() {

        try {
            String adId = adInfoModel.parallelStrategy.adId;
            // realId stays 0 for an empty or non-numeric id; for example "12ab" throws
            // NumberFormatException, which is caught, and the request is still sent with 0.
            long realId = 0;
            try {
                if (!TextUtils.isEmpty(adId)) {
                    realId = Long.parseLong(adId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only one ad is requested, and only the first list entry is used.
            KsScene scene = new KsScene.Builder(realId)
                    .adNum(1)
                    .build();

            KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    // The SDK's numeric code is passed on as a string, so code 5 becomes "5".
                    onLoadError(errorCode + "", msg);
                }

                @Override
                public void onDrawAdLoad(List<KsDrawAd> list) {
                    try {
                        // An empty list or a null first entry counts as an empty load.
                        if (list == null || list.size() == 0 || list.get(0) == null) {
                            ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                            onLoadError(errorCode.errorCode, errorCode.errorMsg);
                        } else {
                            KsDrawAd ksDrawAd = list.get(0);
                            adInfoModel.cacheObject = ksDrawAd;
                            int bidEcpm = ksDrawAd.getECPM();
                            // The price is recorded before onLoadSuccess, so success handlers
                            // already see the eCPM and chargePrice.
                            addKsECpmInAdInfo(bidEcpm);
                            // The view is built at load time from the application context, not at
                            // show time.
                            adInfoModel.view = ksDrawAd.getDrawView(ContextUtils.getContext());
                            onLoadSuccess();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // A failure before the load call, such as a missing parallelStrategy, is reported as
            // an empty load.
            ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
            onLoadError(errorCode.errorCode, errorCode.errorMsg);
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        // Does nothing unless a KsDrawAd was cached by a successful load.
        if (adInfoModel != null && adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof KsDrawAd) {
            KsDrawAd ksDrawAd = (KsDrawAd) adInfoModel.cacheObject;
            int ecpm = ksDrawAd.getECPM();
            // Only a positive eCPM is sent back as the bid; zero or below is just logged.
            if (ecpm > 0) {
                ksDrawAd.setBidEcpm(ecpm);
                TraceAdLogger.log("二次回传快手eCpm：" + ecpm);
            } else {
                TraceAdLogger.log("快手返回ecpm值<=0");
            }
            // Only click and show are forwarded; the play-state callbacks are left empty.
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    onAdClick();
                }

                @Override
                public void onAdShow() {
                    onAdShowExposure();
                }

                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onVideoPlayPause() {

                }

                @Override
                public void onVideoPlayResume() {

                }

                @Override
                public void onVideoPlayEnd() {

                }

                @Override
                public void onVideoPlayError() {

                }
            });
        }
    }


}
