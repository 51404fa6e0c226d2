/*
 * Forwards ad lifecycle events to up to two callbacks, always passing the shared adInfoModel. Both
 * callback setters also overwrite that model, so the last one called decides what both callbacks
 * receive. Click and close go to both callbacks, while exposure and video completion go only to
 * adBusinessCallback. An event is dropped without error when the model or the matching callback is
 * null.
 */
package com.valrivel.assemadbase.base;

import android.app.Activity;

import com.valrivel.assemadbase.abs.AbsAdBusinessCallback;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.utils.ActionUtils;

/**
 * 广告上报统一入口[全局回调的上报，不走SDK内部交互]
 **/
public class BaseAdEvent {

    public AbsAdBusinessCallback adBusinessCallback;
    public AbsAdBusinessCallback adNiuNiuCallback;
    protected AdInfoModel adInfoModel;
    public Activity mExposureActivity;

    public void setExtraInfo(AdInfoModel adInfoModel, AbsAdBusinessCallback adCallback) {
        this.adInfoModel = adInfoModel;
        this.adBusinessCallback = adCallback;
    }

    /**
     * Replaces adInfoModel too, so calling this after setExtraInfo with a different model changes
     * what adBusinessCallback receives as well.
     */
    public void setAdNiuNiuCallback(AdInfoModel adInfoModel, AbsAdBusinessCallback adCallback) {
        this.adInfoModel = adInfoModel;
        this.adNiuNiuCallback = adCallback;
    }

    public void setAdInfoModel(AdInfoModel adInfoModel) {
        this.adInfoModel = adInfoModel;
    }

    public void onAdClick() {
        if (adBusinessCallback != null && adInfoModel != null) {
            adBusinessCallback.onAdClick(adInfoModel);
        }
        if (adNiuNiuCallback != null && adInfoModel != null) {
            adNiuNiuCallback.onAdClick(adInfoModel);
        }
    }

    public void onAdShowExposure() {
        if (adBusinessCallback != null && adInfoModel != null) {
            adBusinessCallback.onAdExposure(adInfoModel);
        }
        // Sits outside the null check, so the current activity is recorded on every exposure, even
        // when no callback or model is set.
        mExposureActivity = ActionUtils.getCurrentActivity();
    }

    public void onAdClose() {
        if (adBusinessCallback != null && adInfoModel != null) {
            adBusinessCallback.onAdClose(adInfoModel);
        }
        if (adNiuNiuCallback != null && adInfoModel != null) {
            adNiuNiuCallback.onAdClose(adInfoModel);
        }
    }

    public void onAdVideoComplete() {
        if (adBusinessCallback != null && adInfoModel != null) {
            adBusinessCallback.onAdVideoComplete(adInfoModel);
        }
    }
}
