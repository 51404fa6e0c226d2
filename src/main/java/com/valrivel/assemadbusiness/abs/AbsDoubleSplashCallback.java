/*
 * A base callback for the splash flow. Every ad hook is an empty default, so subclasses override
 * only the events they need and must supply goToMain.
 */
package com.valrivel.assemadbusiness.abs;

import com.valrivel.assemadbase.model.AdInfoModel;

/**
 * 双开屏回调：goToMain 表示开屏流程结束，可以进入首页
 */
public abstract class AbsDoubleSplashCallback {
    public void onAdLoaded(String adPositionId, AdInfoModel adInfoModel) {
    }

    public void onAdExposure(String adPositionId, AdInfoModel adInfoModel) {
    }

    public void onAdLoadError(String adPositionId, String errorCode, String errorMsg) {
    }

    public void onAdClose(String adPositionId, AdInfoModel adInfoModel) {
    }

    public abstract void goToMain();
}
