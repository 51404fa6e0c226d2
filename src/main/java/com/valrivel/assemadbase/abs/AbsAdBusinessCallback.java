/*
 * Base class that business code extends to receive ad events. Every hook is empty, so subclasses
 * override only the ones they need.
 */
package com.valrivel.assemadbase.abs;

import android.view.View;

import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.ExTraceEvent;

/**
 * 业务方广告回调，所有方法默认空实现，按需覆写。
 * 只拉取开屏（fetchSplashAdOnly）时，onAdLoaded 转给 onAdPreLoadSuccess，由业务方择机展示。
 */
public class AbsAdBusinessCallback {

    /**
     * Only splash-only fetches are forwarded. A subclass that overrides this without calling super
     * loses onAdPreLoadSuccess, and a null model is ignored.
     */
    public void onAdLoaded(AdInfoModel adInfoModel) {
        if (adInfoModel != null && adInfoModel.fetchSplashAdOnly) {
            onAdPreLoadSuccess(adInfoModel);
        }
    }

    public void onAdPreLoadSuccess(AdInfoModel adInfoModel) {
    }

    public void onAdLoadError(String errorCode, String errorMsg) {
    }

    public void onAdExposure(AdInfoModel adInfoModel) {
    }

    public void onAdClick(AdInfoModel adInfoModel) {
    }

    public void onAdClose(AdInfoModel adInfoModel) {
    }

    public void onAdVideoComplete(AdInfoModel adInfoModel) {
    }

    public void onRewardVideoCached(AdInfoModel adInfoModel) {
    }

    //驻留页样式预览
    public void onPreviewExistStyle(View view) {
    }

    //回传给业务方的埋点事件
    public void onTraceEvent(ExTraceEvent traceEvent, String adPositionId, String appSessionId, boolean isFill, String errorCode) {
    }
}
