/*
 * Loads one KsAdSDK config feed ad for the slot id in adInfoModel.parallelStrategy and, when
 * shown, wraps the ad's view so the host can display it. requestAd hands requestTemplateAd to rq.
 * The load callback stores the ad in adInfoModel.cacheObject, records its eCPM and then reports
 * success or an error code. showAd reads that cached ad back, so it acts only after a successful
 * load: it sets adInfoModel.view, reports the eCPM back as the bid, and maps the ad's click, show
 * and dislike callbacks to this adapter's click, exposure and close events.
 */
package com.valrivel.assemadalliance.kuaishou.ads;

import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.valrivel.assemadalliance.kuaishou.KsBaseAd;
import com.valrivel.assemadbase.impl.SimpleWindowViewListener;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.widget.AllianceTemporaryView;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import java.util.List;

public class KsNativeTemplateAd extends KsBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();

        rq(this::requestTemplateAd);
    }

    private void requestTemplateAd() {
        try {

            final String adId = adInfoModel.parallelStrategy.adId;
            // A null, empty or non-numeric id leaves ksId at 0; for example "abc" throws
            // NumberFormatException, which is swallowed, and the scene is still built with 0.
            long ksId = 0;
            try {
                if (!TextUtils.isEmpty(adId)) {
                    ksId = Long.parseLong(adId);
                }
            } catch (Exception ignored) {
            }

            KsScene scene = new KsScene.Builder(ksId)
                    .adNum(1)
                    .build();

            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int errType, String msg) {
                    onLoadError(errType + "", msg);
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> res) {
                    // A null list, an empty list and a null first element are all treated as no
                    // fill and reported as AD_LOAD_EMPTY; only the first ad is kept.
                    if (res != null && res.size() != 0 && res.get(0) != null) {
                        KsFeedAd ad = res.get(0);
                        adInfoModel.cacheObject = ad;
                        int ecpm = ad.getECPM();
                        addKsECpmInAdInfo(ecpm);
                        onLoadSuccess();
                        return;
                    }
                    ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                    onLoadError(errorCode.errorCode, errorCode.errorMsg);
                }
            });

        } catch (Exception e) {
            // Exceptions thrown before the SDK takes the request, such as a NullPointerException
            // when parallelStrategy is null, are reported with the same empty-load code.
            ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
            onLoadError(errorCode.errorCode, errorCode.errorMsg);
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        // A null or non-KsFeedAd cache object makes showAd do nothing past super.showAd, and no
        // error is reported.
        if (adInfoModel.cacheObject != null) {
            if (adInfoModel.cacheObject instanceof KsFeedAd) {
                KsFeedAd ad = (KsFeedAd) adInfoModel.cacheObject;
                AllianceTemporaryView allianceTemporaryView = new AllianceTemporaryView(
                        AppUtils.obtainActivityOrContext(), ad.getFeedView(AppUtils.obtainActivityOrContext()), adInfoModel);
                allianceTemporaryView.setOnWindowListener(new SimpleWindowViewListener() {

                    @Override
                    public void onDestroy() {
                        super.onDestroy();
                    }

                });
                // The ad is not attached to the screen here; the wrapper is only stored on the
                // model for whatever code displays it.
                adInfoModel.view = allianceTemporaryView;

                int ecpm = ad.getECPM();
                // Only a positive eCPM is sent back with setBidEcpm; zero or negative values are
                // just logged.
                if (ecpm > 0) {
                    ad.setBidEcpm(ecpm);
                    TraceAdLogger.log("二次回传快手eCpm：" + ecpm);
                } else {
                    TraceAdLogger.log("快手返回ecpm值<=0");
                }
                ad.setVideoSoundEnable(false);
                ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        onAdClick();
                    }

                    @Override
                    public void onAdShow() {
                        onAdShowExposure();
                    }

                    @Override
                    public void onDislikeClicked() {
                        onAdClose();
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }
                });
            }
        }
    }
}
