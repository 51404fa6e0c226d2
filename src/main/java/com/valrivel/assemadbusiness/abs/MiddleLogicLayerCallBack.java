/*
 * Wraps another AbsAdBusinessCallback and forwards ad lifecycle events to it, first running the
 * base implementation and mostly posting the forward to the main thread through
 * ActionUtils.switchMain. Exposure is forwarded only once per instance and click logging happens
 * only once, while ValueAddSdk counts every exposure and click. Close handling depends on ad type:
 * splash closes forward once unless the model fetches the splash only, and other types with an
 * existing style close just their own container without telling the wrapped callback.
 */
package com.valrivel.assemadbusiness.abs;

import android.text.TextUtils;

import com.valrivel.assemadbase.abs.AbsAdBusinessCallback;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdType;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.valrivel.assemadbase.yxb.ValueAddSdk;

// 广告中间逻辑层回调，位于底层具体SDK实现和上层逻辑使用之间
public class MiddleLogicLayerCallBack extends AbsAdBusinessCallback {
    /**
     * Downstream callback that receives the forwarded events.
     */
    private AbsAdBusinessCallback mAbsAdCallBack;
    /**
     * Guards exposure forwarding; protected so subclasses can read whether the ad was shown.
     */
    protected boolean isShowed = false;
    private boolean isClicked = false;

    private boolean isSplashClosed = false;

    public MiddleLogicLayerCallBack(AbsAdBusinessCallback callBack) {
        super();
        mAbsAdCallBack = callBack;
    }

    @Override
    public void onAdLoaded(AdInfoModel model) {
        super.onAdLoaded(model);
        if (mAbsAdCallBack != null) {
            // Load success is forwarded directly on the caller's thread, unlike the other events.
            mAbsAdCallBack.onAdLoaded(model);
        }
    }

    @Override
    public void onAdLoadError(String errorCode, String errorMessage) {
        super.onAdLoadError(errorCode, errorMessage);
        if (mAbsAdCallBack != null) {
            ActionUtils.switchMain(() -> mAbsAdCallBack.onAdLoadError(errorCode, errorMessage));
        }
    }


    @Override
    public void onAdExposure(AdInfoModel model) {
        super.onAdExposure(model);
        // Only the first exposure is logged and forwarded; later ones still reach the ValueAddSdk
        // count below.
        if (!isShowed) {
            TraceAdLogger.log("广告曝光事件", model);
            isShowed = true;
            ActionUtils.switchMain(() -> mAbsAdCallBack.onAdExposure(model));
        }
        ValueAddSdk.Companion.getInstance().onAdShown(model.adPositionId);

    }

    @Override
    public void onAdClick(AdInfoModel model) {
        super.onAdClick(model);
        // Only the first click is logged, but every click is forwarded and counted.
        if (!isClicked) {
            TraceAdLogger.log("广告点击事件", model);
            isClicked = true;
        }
        ActionUtils.switchMain(() -> mAbsAdCallBack.onAdClick(model));
        boolean isOperationPosition=model.isOperationPosition;

        ValueAddSdk.Companion.getInstance().onAdClick(model.adPositionId);
    }

    @Override
    public void onAdClose(AdInfoModel model) {
        try {
            TraceAdLogger.log("广告关闭事件", model);
            super.onAdClose(model);
            boolean isOperationPosition=model.isOperationPosition;

            //1.开屏
            if (TextUtils.equals(AdType.SPLASH.adType, model.adType)) {
                // With fetchSplashAdOnly every close is forwarded; otherwise isSplashClosed lets
                // only the first splash close through.
                if (model.fetchSplashAdOnly) {
                    ActionUtils.switchMain(() -> mAbsAdCallBack.onAdClose(model));
                } else {
                    //3.防止重复触发
                    if(!isSplashClosed) {
                        ActionUtils.switchMain(() -> mAbsAdCallBack.onAdClose(model));
                        isSplashClosed = true;
                    }
                }
            } else {
                //4.原生类型关闭哪个则关闭哪个
                if (ActionUtils.isExistStyle(model)) {
                    model.onlyCloseExistAdContainer(()->{});
                } else {
                    ActionUtils.switchMain(() -> mAbsAdCallBack.onAdClose(model));
                }
            }


        } catch (Exception e) {
            // Any exception, for example from a null model, is printed and the close is not
            // forwarded.
            e.printStackTrace();
        }

    }

    @Override
    public void onAdVideoComplete(AdInfoModel model) {
        super.onAdVideoComplete(model);
        TraceAdLogger.log("广告激励事件", model);
        String adType = model.adType;
        if (!model.isOperationPosition) {
            TextUtils.equals(AdType.REWARD_VIDEO.adType, adType);
        }
        // Forwarded on the main thread for every model, operation position or not.
        ActionUtils.switchMain(() -> mAbsAdCallBack.onAdVideoComplete(model));
    }

    @Override
    public void onRewardVideoCached(AdInfoModel model) {
        super.onRewardVideoCached(model);
        ActionUtils.switchMain(() -> mAbsAdCallBack.onRewardVideoCached(model));
    }
}
