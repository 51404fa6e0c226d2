/*
 * Loads a splash-screen ad through the KsAdSDK load manager, caches the returned KsSplashScreenAd
 * in adInfoModel.cacheObject, and later turns it into a view bound to the current activity.
 * requestAd sets up the adapter and hands requestSplashAd to rq. The load listener reports either
 * success or an error through the base-class callbacks. showAd depends on a successful load,
 * because it reads the cached ad back. It sends the eCPM back as the bid, builds the splash view
 * with a listener that maps SDK events to click, exposure and close, and watches activity
 * lifecycle so that an end arriving while paused is reported as a close on resume.
 */
package com.valrivel.assemadalliance.kuaishou.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.valrivel.assemadalliance.kuaishou.KsBaseAd;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.provider.LifeCycleManager;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.utils.ViewUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

public class KsSplashAd extends KsBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();

        // setSplashAdapter runs before rq, so it is in place before requestSplashAd can run.
        setSplashAdapter();

        // The load is not started here but handed to rq as a method reference.
        rq(this::requestSplashAd);
        
    }

    /**
     * 请求开屏广告
     */
    private void requestSplashAd() {
        try {
            // With no current activity nothing is requested, and neither success nor error is
            // reported.
            if (ActionUtils.getCurrentActivity() != null) {
                // adId must parse as a long; a non-numeric id throws here and the exception is
                // reported below as a load error.
                long posId = Long.parseLong(adInfoModel.parallelStrategy.adId);
                KsScene scene = new KsScene.Builder(posId).build();
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // The SDK's int code is turned into a string to fit onLoadError's string
                        // parameters.
                        onLoadError(i+"",s);
                    }

                    // The value passed here is not used; success or failure comes only through the
                    // other two callbacks.
                    @Override
                    public void onRequestResult(int i) {

                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                        // A null ad that arrives without an SDK error is treated as an empty load
                        // and reported with AD_LOAD_EMPTY.
                        if(ksSplashScreenAd==null){
                            ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                            onLoadError(errorCode.errorCode,errorCode.errorMsg);
                            return;
                        }
                        // The price is recorded and the ad is cached before onLoadSuccess, so
                        // anything reacting to success can already see both, and showAd later
                        // picks the ad up from cacheObject.
                        int ecpm = ksSplashScreenAd.getECPM();
                        addKsECpmInAdInfo(ecpm);
                        adInfoModel.cacheObject = ksSplashScreenAd;
                        onLoadSuccess();
                    }
                });
            }
        }catch (Exception e){
            // Every exception in the request path is reported as AD_LOAD_EMPTY. The exception's
            // own message is used when it has one, and the default message only when it is null.
            ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
            onLoadError(errorCode.errorCode, e.getMessage() != null ? e.getMessage() : errorCode.errorMsg);
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        // The instanceof check also rejects null, so without a loaded KsSplashScreenAd showAd does
        // nothing beyond super.showAd.
        if (adInfoModel.cacheObject!=null&&adInfoModel.cacheObject instanceof KsSplashScreenAd){
            KsSplashScreenAd ksSplashScreenAd= (KsSplashScreenAd) adInfoModel.cacheObject;
            Activity activity = ActionUtils.getCurrentActivity();
            if (activity!=null&&ksSplashScreenAd!=null){
                int ecpm = ksSplashScreenAd.getECPM();
                // Only a positive eCPM is passed back to the SDK as the bid; zero or a negative
                // value is just logged.
                if (ecpm>0) {
                    ksSplashScreenAd.setBidEcpm(ecpm);
                    TraceAdLogger.log("二次回传快手eCpm：" + ecpm);
                }else {
                    TraceAdLogger.log("快手返回ecpm值<=0");
                }
                // getView builds the splash view for the current activity. The anonymous listener
                // below keeps its own pause state for the lifetime of this one view.
                View splashView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                    // True between a matching onPause and the next matching onResume. A matching
                    // activity is the app's launcher activity or the activity that holds
                    // adInfoModel.view.
                    private boolean isPause;

                    // Set when onAdShowEnd arrives while paused; the close is reported on resume.
                    private boolean pendingClose;

                    // This callback is registered in onAdShowStart and unregisters itself when a
                    // matching activity is destroyed. All three methods apply the same match test
                    // before acting.
                    private LifeCycleManager.OnLifeCycleCallback onLifeCycleCallback = new LifeCycleManager.OnLifeCycleCallback() {
                        @Override
                        public void onResume(Activity activity) {
                            try {
                                if (adInfoModel!=null) {
                                    Activity activityForView = ViewUtils.getActivityFromView(adInfoModel.view);
                                    // The package's launch intent identifies the launcher
                                    // activity. If the package has no launch intent, the callback
                                    // does nothing for this activity.
                                    Intent launchIntentForPackage = ContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                                    if (launchIntentForPackage != null) {
                                        ComponentName componentName = launchIntentForPackage.getComponent();
                                        ComponentName comName= activity.getComponentName();
                                        // Components are compared by their toString form. An
                                        // activity that is not the launcher still matches when it
                                        // is the one that owns adInfoModel.view.
                                        if (componentName != null && (TextUtils.equals(componentName.toString(), comName.toString()) || activityForView == activity)) {
                                            // Only a resume that follows a matching pause clears
                                            // the flag. It also delivers a held-back close at most
                                            // once.
                                            if (isPause) {
                                                isPause = false;
                                                if (pendingClose) {
                                                    pendingClose = false;
                                                    onAdClose();
                                                }
                                            }
                                        }
                                    }
                                }

                            }catch (Exception e){
                                // Exceptions are printed and swallowed, so lifecycle dispatch
                                // never sees them.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPause(Activity activity) {
                            try {
                                if (adInfoModel!=null) {
                                    Activity activityForView = ViewUtils.getActivityFromView(adInfoModel.view);
                                    Intent launchIntentForPackage = ContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                                    if (launchIntentForPackage != null) {
                                        ComponentName componentName = launchIntentForPackage.getComponent();
                                        ComponentName comName= activity.getComponentName();
                                        if (componentName != null && (TextUtils.equals(componentName.toString(), comName.toString()) || activityForView == activity)) {
                                            // A pause only sets the flag; closing is decided later
                                            // by onAdShowEnd and onResume.
                                            isPause = true;
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDestroy(Activity activity) {
                            try {
                                if (adInfoModel!=null) {
                                    Activity activityForView = ViewUtils.getActivityFromView(adInfoModel.view);
                                    Intent launchIntentForPackage = ContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                                    if (launchIntentForPackage != null) {
                                        ComponentName componentName = launchIntentForPackage.getComponent();
                                        ComponentName comName= activity.getComponentName();
                                        // Destruction of a non-matching activity leaves the
                                        // callback registered.
                                        if (componentName != null && (TextUtils.equals(componentName.toString(), comName.toString())|| activityForView == activity) && onLifeCycleCallback != null) {
                                            LifeCycleManager.getInstance().unRegisterLifeCycleCallback(onLifeCycleCallback);
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    };

                    @Override
                    public void onAdClicked() {

                        onAdClick();
                    }

                    @Override
                    public void onAdShowError(int i, String s) {
                        // A show-time failure goes through the same onLoadError path as a load
                        // failure.
                        onLoadError(i+"",s);
                    }

                    @Override
                    public void onAdShowEnd() {
                        // An end that arrives while paused is held back and the close is reported
                        // once the user returns.
                        if(!isPause) {
                            onAdClose();
                        } else {
                            pendingClose = true;
                        }

                    }

                    @Override
                    public void onAdShowStart() {
                        // Exposure is reported first and lifecycle watching starts only then, so
                        // pauses are tracked only after the ad has become visible.
                        onAdShowExposure();
                        LifeCycleManager.getInstance().registerLifeCycleCallback(onLifeCycleCallback);
                    }

                    @Override
                    public void onSkippedAd() {
                        // A skip reports the close at once, without the pause check that
                        // onAdShowEnd applies.
                        onAdClose();
                        TraceAdLogger.log("####开屏关闭事件 快手 onSkippedAd onAdClose");
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }
                });
                // The event object is given adInfoModel and adBusinessCallback, bound together
                // with the splash view, and then stored as adInfoModel.adEvent.
                SimpleAdCallback adEvent = new SimpleAdCallback();
                adEvent.setExtraInfo(adInfoModel,adBusinessCallback);
                ActionUtils.bindSplashView(activity, splashView,adInfoModel, adEvent);
                adInfoModel.adEvent = adEvent;
                // The business side is told that the splash has loaded. When isDoubleSplashRequest
                // is true, innerSplashShow is not triggered from here.
                callbackSplashBusinessOnAdLoaded();
                if (!isDoubleSplashRequest()) {
                    innerSplashShow();
                }
            }
        }
       
    }

    /**
     * Adds no behaviour to the base implementation.
     */
    @Override
    public void innerSplashShow() {
        super.innerSplashShow();
    }
}
