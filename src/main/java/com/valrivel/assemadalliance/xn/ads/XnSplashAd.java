/*
 * Loads and shows one splash ad from the AdSdk network. requestAd asks the SDK for a splash ad,
 * stores the returned ISplashAd and its eCPM in the shared adInfoModel, and reports either success
 * or an error code. showAd must follow a successful load because it reads that cached object back.
 * It attaches an interaction listener that forwards exposure, close and click to
 * adInfoModel.adEvent, binds the ad view into the current activity, and then either shows it at
 * once or leaves that to the double-splash flow. On exposure it registers an activity life-cycle
 * callback that tracks pause and unregisters itself when the tracked activity is destroyed.
 */
package com.valrivel.assemadalliance.xn.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralsarix.advert.core.ad.listener.splash.ISplashAd;
import com.ralsarix.advert.core.ad.listener.splash.SplashAdListener;
import com.ralsarix.advert.core.loader.inter.SplashInteractionListener;
import com.ralsarix.advert.opensdk.AdSdk;
import com.ralsarix.advert.opensdk.AdSlot;
import com.valrivel.assemadalliance.xn.XnBaseAd;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.provider.LifeCycleManager;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.BuriedCommonUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.utils.ViewUtils;

public class XnSplashAd extends XnBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();
        setSplashAdapter();
        // The slot id comes from the parallel strategy configured for this ad.
        String codeId = adInfoModel.parallelStrategy.adId;
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setAdId(codeId);
        AdSlot adSlot = builder.build();
        // Passes the OAID and UUID values from BuriedCommonUtils to the SDK before every load.
        AdSdk.setConfigMessage(BuriedCommonUtils.getOAid(), BuriedCommonUtils.getNiuPlusUUID());
        AdSdk.getAdManager().createAdNative(ContextUtils.getContext())
                .loadSplashAd(adSlot, new SplashAdListener() {
                    @Override
                    public void onAdLoaded(ISplashAd cacheObject) {
                        // A null result is treated as an empty fill and reported as AD_LOAD_EMPTY
                        // rather than as success.
                        if (cacheObject == null) {
                            ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                            onLoadError(errorCode.errorCode, errorCode.errorMsg);
                            return;
                        }

                        // The eCPM is recorded and the ad cached before onLoadSuccess, so both are
                        // already in adInfoModel when success is reported.
                        String ecpm = cacheObject.getEcpm();
                        addXnECpmInAdInfo(ecpm);

                        adInfoModel.cacheObject = cacheObject;
                        onLoadSuccess();
                    }

                    @Override
                    public void onAdError(String code, String error) {
                        // The SDK's error code and message are passed through unchanged.
                        onLoadError(code, error);
                    }
                });
    }

    @Override
    public void showAd() {
        super.showAd();
        // Nothing is shown and no error is reported if no load succeeded or the cached object
        // belongs to another ad type.
        if (adInfoModel.cacheObject == null || !(adInfoModel.cacheObject instanceof ISplashAd)) {
            return;
        }
        ISplashAd splashAd = (ISplashAd) adInfoModel.cacheObject;
        splashAd.setInteractionListener(new SplashInteractionListener() {
            // Set when the tracked activity pauses and cleared when it resumes.
            private boolean isPause;
            private LifeCycleManager.OnLifeCycleCallback onLifeCycleCallback = new LifeCycleManager.OnLifeCycleCallback() {
                @Override
                public void onResume(Activity activity) {

                    try {
                        if (adInfoModel != null) {
                            Activity categoryActivity = ViewUtils.getActivityFromView(adInfoModel.view);
                            Intent intent = ContextUtils.getContext().getPackageManager()
                                    .getLaunchIntentForPackage(activity.getPackageName());
                            // A package without a launcher entry yields a null intent, and the
                            // event is then ignored.
                            if (intent != null) {
                                ComponentName component = intent.getComponent();
                                ComponentName activityComponent = activity.getComponentName();
                                // An activity counts as tracked when it is the package's launcher
                                // activity or the activity holding the ad view; events from other
                                // activities are ignored.
                                if (component != null && (TextUtils.equals(component.toString(), activityComponent.toString()) || categoryActivity == activity)) {
                                    if (isPause) {
                                        isPause = false;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPause(Activity activity) {
                    try {
                        if (adInfoModel != null) {
                            Activity categoryActivity = ViewUtils.getActivityFromView(adInfoModel.view);
                            Intent intent = ContextUtils.getContext().getPackageManager()
                                    .getLaunchIntentForPackage(activity.getPackageName());
                            if (intent != null) {
                                ComponentName component = intent.getComponent();
                                ComponentName activityComponent = activity.getComponentName();
                                if (component != null && (TextUtils.equals(component.toString(), activityComponent.toString()) || categoryActivity == activity)) {
                                    isPause = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDestroy(Activity activity) {
                    try {
                        if (adInfoModel != null) {
                            Activity categoryActivity = ViewUtils.getActivityFromView(adInfoModel.view);
                            Intent intent = ContextUtils.getContext().getPackageManager()
                                    .getLaunchIntentForPackage(activity.getPackageName());
                            if (intent != null) {
                                ComponentName component = intent.getComponent();
                                ComponentName activityComponent = activity.getComponentName();
                                if (component != null && (TextUtils.equals(component.toString(), activityComponent.toString()) || categoryActivity == activity)) {
                                    // Unregistering when the tracked activity is destroyed stops
                                    // the life-cycle manager from holding this callback and,
                                    // through it, adInfoModel.
                                    if (onLifeCycleCallback != null) {
                                        LifeCycleManager.getInstance().unRegisterLifeCycleCallback(onLifeCycleCallback);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            @Override
            public void onAdExposure() {
                if (adInfoModel.adEvent != null) {
                    adInfoModel.adEvent.onAdShowExposure();
                }
                // Registered at exposure rather than at showAd, so pause tracking starts only once
                // the SDK reports the ad as exposed.
                LifeCycleManager.getInstance().registerLifeCycleCallback(onLifeCycleCallback);
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdClosed() {
                if (adInfoModel.adEvent != null) {
                    adInfoModel.adEvent.onAdClose();
                }
            }

            @Override
            public void onAdClicked() {
                if (adInfoModel.adEvent != null) {
                    adInfoModel.adEvent.onAdClick();
                }
            }
        });
        View splashView = splashAd.getAdView();
        Activity activity = ActionUtils.getCurrentActivity();
        // Without a current activity the ad view is never bound, and neither the loaded callback
        // nor the show happens.
        if (activity != null) {
            SimpleAdCallback simpleAdCallback = new SimpleAdCallback();
            simpleAdCallback.setExtraInfo(adInfoModel, adBusinessCallback);
            ActionUtils.bindSplashView(activity, splashView, adInfoModel, simpleAdCallback);
            // adEvent is assigned after the interaction listener was attached, but the listener
            // reads it at each event, so this SimpleAdCallback is the one that receives exposure,
            // close and click.
            adInfoModel.adEvent = simpleAdCallback;
            callbackSplashBusinessOnAdLoaded();
            // For a double splash request the show is skipped here.
            if (!isDoubleSplashRequest()) {
                innerSplashShow();
            }
        }
    }

    @Override
    public void innerSplashShow() {
        super.innerSplashShow();
    }
}
