/*
 * Initializes KsAdSDK with the configured allianceAppId and supplies a fresh ad object for each
 * supported slot type. Successful init is published through singleSubject, which KsBaseAd.rq reads
 * so that ad requests made before init finishes wait for it. Banner and buoy slots return null.
 */
package com.valrivel.assemadalliance.kuaishou;

import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.valrivel.assemadalliance.kuaishou.ads.KsDrawFeedAd;
import com.valrivel.assemadalliance.kuaishou.ads.KsFullScreenAd;
import com.valrivel.assemadalliance.kuaishou.ads.KsInteractionAd;
import com.valrivel.assemadalliance.kuaishou.ads.KsNativeTemplateAd;
import com.valrivel.assemadalliance.kuaishou.ads.KsRewardAd;
import com.valrivel.assemadalliance.kuaishou.ads.KsSelfRenderAd;
import com.valrivel.assemadalliance.kuaishou.ads.KsSplashAd;
import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;

import io.reactivex.subjects.SingleSubject;

public class KsPlugin extends AbsAlliancePlugin {

    /**
     * Completes with true only after KsAdSDK.init returns, and never emits false here. Requests
     * waiting in rq stay pending until init succeeds.
     */
    public SingleSubject<Boolean> singleSubject = SingleSubject.create();

    /**
     * Synchronized so that concurrent callers cannot init twice. isInit stops repeats after the
     * first success.
     */
    @Override
    public synchronized void init() {
        if (isInit) {
            return;
        }
        // With an empty app id, init returns without signalling, so any request waiting in rq
        // keeps waiting.
        if (TextUtils.isEmpty(allianceAppId)) {
            return;
        }
        try {
            KsAdSDK.init(ContextUtils.getContext(), new SdkConfig.Builder()
                    .appId(allianceAppId) // 必填: 请从联盟平台上申请
                    .appName(AppUtils.getAppName()) // 非必填: appName
                    .showNotification(true) // 可选项 true显示通知栏，false禁止显示通知栏
                    .debug(false) // 非必选项 日志开关，false不打印，true打印
                    .build());
            // The signal is sent only after init returns without throwing. If it throws, isInit
            // stays false and a later init call tries again.
            singleSubject.onSuccess(true);
            isInit = true;
        } catch (Throwable throwable) {

        }

    }

    @Override
    protected AbsBaseAd getSplashAd() {
        return new KsSplashAd();
    }

    @Override
    protected AbsBaseAd getInteractionAd() {
        return new KsInteractionAd();
    }

    @Override
    protected AbsBaseAd getInteractionSelfRenderAd() {
        // Interaction self-render slots reuse the same KsSelfRenderAd class as plain self-render
        // slots.
        return new KsSelfRenderAd();
    }

    @Override
    protected AbsBaseAd getFullScreenVideoAd() {
        return new KsFullScreenAd();
    }

    @Override
    protected AbsBaseAd getRewardVideoAd() {
        return new KsRewardAd();
    }

    @Override
    protected AbsBaseAd getNativeTemplateAd() {
        return new KsNativeTemplateAd();
    }

    @Override
    protected AbsBaseAd getSelfRenderAd() {
        return new KsSelfRenderAd();
    }

    @Override
    protected AbsBaseAd getDrawAd() {
        return new KsDrawFeedAd();
    }

    /**
     * Banner and buoy slots are not offered by this plugin, so null is returned for both.
     */
    @Override
    protected AbsBaseAd getBannerAd() {
        return null;
    }

    @Override
    protected AbsBaseAd getBuoyAd() {
        return null;
    }

}
