/*
 * Loads a splash ad through the SDK's SplashAd and keeps the ad in adInfoModel.cacheObject and its
 * listener in adInfoModel.adEvent. When the load succeeds, the listener creates a FrameLayout in
 * adInfoModel.extraCacheObject. showAd binds that container into the current activity, and
 * innerSplashShow then renders the ad into it. Bidding results are forwarded to the cached ad.
 * AdCallBack records exposure and, once the ad is presented, watches activity lifecycle so a
 * dismissal that arrives while the launcher or splash activity is paused is replayed on resume.
 * requestAd and a successful onADLoaded must come before showAd, or showing does nothing.
 */
package com.valrivel.assemadalliance.baiqingteng.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.valrivel.assemadalliance.baiqingteng.BqtBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.provider.LifeCycleManager;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.utils.ViewUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

public class BqtSplashAd extends BqtBaseAd {
    @Override
    public void requestAd() {
        super.requestAd();
        setSplashAdapter();
        Context context = AppUtils.obtainActivityOrContext();
        // With no context the method returns before any ad object exists, so cacheObject and
        // adEvent keep their previous values and no load callback will ever arrive.
        if (context == null) {
            return;
        }
        AdCallBack adCallBack = new AdCallBack();
        // The listener shares this model, so its callbacks read and write the same cacheObject,
        // view and extraCacheObject that the show methods use.
        adCallBack.setAdInfoModel(adInfoModel);
        String adPosiId = adInfoModel.parallelStrategy.adId;
        // The request asks for a 360 by 640 ad, and every extra is passed as a string value.
        RequestParameters.Builder requestBuilder = new RequestParameters.Builder().setHeight(640)
                .setWidth(360).addExtra("timeout", "3000")
                .addExtra("fetchAd", "false")
                .addExtra("displayDownloadInfo", "true")
                .addExtra("use_dialog_frame", "true");

        SplashAd splashAd = new SplashAd(context, adPosiId, requestBuilder.build(), adCallBack);
        splashAd.load();
        // onADLoaded reads the ecpm level from cacheObject only if it already holds a SplashAd, so
        // that reading depends on this assignment being in place when the callback fires.
        adInfoModel.cacheObject = splashAd;
        adInfoModel.adEvent = adCallBack;
    }
    @Override
    public void bindingSuccessAd() {
        // Does nothing once destroyResource has cleared cacheObject; the ecpm is sent as its
        // decimal string.
        if(adInfoModel.cacheObject!=null && adInfoModel.cacheObject instanceof  SplashAd){
            TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((SplashAd) adInfoModel.cacheObject).biddingSuccess(String.valueOf(adInfoModel.ecpm));
        }
    }

    @Override
    public void bindingFailAd(int errorCode) {
        // Sends the int code as text; for example 1001 becomes "1001".
        if(adInfoModel.cacheObject!=null && adInfoModel.cacheObject instanceof  SplashAd){
            TraceAdLogger.log("bindingFailAd>>> errorCode:" + errorCode + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((SplashAd) adInfoModel.cacheObject).biddingFail(""+ errorCode);
        }
    }

    /**
     * Called only when the landing page closes; nulling cacheObject turns any later bidding call
     * or innerSplashShow into a no-op.
     */
    private void destroyResource(){
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof SplashAd) {
            SplashAd SplashAd = (SplashAd) adInfoModel.cacheObject;
            if(SplashAd!=null){
                SplashAd.destroy();
                adInfoModel.cacheObject=null;
                TraceAdLogger.log("回收百度开屏资源对象");
            }

        }
    }

    @Override
    public void showAd() {
        super.showAd();
        Activity activity = ActionUtils.getCurrentActivity();
        if (activity == null) {
            return;
        }
        // extraCacheObject is created only in onADLoaded, so before a successful load showAd
        // returns without binding anything.
        if (adInfoModel.extraCacheObject == null || !(adInfoModel.extraCacheObject instanceof FrameLayout)) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) adInfoModel.extraCacheObject;
        frameLayout.setVisibility(View.VISIBLE);
        // This callback carries the business callback into the bound splash view, separate from
        // the SDK listener stored in adEvent.
        SimpleAdCallback adCallBack = new SimpleAdCallback();
        adCallBack.setExtraInfo(adInfoModel, adBusinessCallback);
        ActionUtils.bindSplashView(activity, frameLayout, adInfoModel, adCallBack);
        callbackSplashBusinessOnAdLoaded();
        // During a double splash request the ad is only bound here, and rendering waits for a
        // later innerSplashShow call.
        if(!isDoubleSplashRequest()){
            innerSplashShow();
        }

    }

    @Override
    public void innerSplashShow() {
        super.innerSplashShow();
        if (adInfoModel.cacheObject == null || !(adInfoModel.cacheObject instanceof SplashAd)) {
            return;
        }
        SplashAd SplashAd = (SplashAd) adInfoModel.cacheObject;
        if (adInfoModel.extraCacheObject != null && adInfoModel.extraCacheObject instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) adInfoModel.extraCacheObject;
            // The container was built from obtainActivityOrContext when the load finished, so this
            // helper runs on it before the ad renders into it.
            ActionUtils.invokeFrameLayoutContextToActivity(frameLayout);
            SplashAd.show(frameLayout);
        }
        // Close the splash if no exposure has been reported shortly after showing
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                // If adEvent holds some other event type, the check is skipped and nothing is
                // closed.
                if(adInfoModel.adEvent instanceof AdCallBack){
                    boolean haveExposure = ((AdCallBack) adInfoModel.adEvent).haveExposure;
                    TraceAdLogger.log("##### bqt splash : "+haveExposure);
                    if (!haveExposure) {
                        adInfoModel.adEvent.onAdClose();
                    }
                }
                }catch (Exception e){

                }

            }
        },2500);

    }


    /**
     * Receives the SDK's load, show, dismiss and failure callbacks, turns them into BaseAdEvent
     * calls, and owns the pause state that decides whether a dismissal is handled now or later.
     */
    private class AdCallBack extends BaseAdEvent implements SplashInteractionListener {
        private boolean isPause;
        /**
         * Overwritten by every onAdDismissed call, so a dismissal handled while not paused clears
         * a pending one.
         */
        private boolean pendingDismiss;
        public boolean haveExposure;
        @Override
        public void onAdDismissed() {
            try {
                // A dismissal is ignored once the ad view is detached. One that arrives while paused
                // is replayed after resume.
                pendingDismiss = isPause;
                if (!isPause && adInfoModel.view != null && adInfoModel.view.getParent() != null) {
                    onAdClose();
                    LifeCycleManager.getInstance().unRegisterLifeCycleCallback(onLifeCycleCallback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdPresent() {
            haveExposure = true;
            // Lifecycle tracking begins only at exposure, so a dismissal that comes before
            // presentation is never deferred.
            LifeCycleManager.getInstance().registerLifeCycleCallback(onLifeCycleCallback);
            onAdShowExposure();
        }


        @Override
        public void onLpClosed() {
            // The ad object is released after the landing page closes, not at dismissal.
            BqtSplashAd.this.destroyResource();
        }
        @Override
        public void onADLoaded() {
            if(adInfoModel!=null && adInfoModel.cacheObject instanceof  SplashAd){
                String ecpmLevel = ((SplashAd) adInfoModel.cacheObject).getECPMLevel();
                // The ecpm level is stored before onLoadSuccess, so it is already in the model
                // when success is reported.
                BqtSplashAd.this.addBqtECpmInAdInfo(ecpmLevel);
            }
            Context context = AppUtils.obtainActivityOrContext();
            adInfoModel.extraCacheObject = new FrameLayout(context);
            BqtSplashAd.this.onLoadSuccess();
            // Set after success is reported, so any onAdFailed that comes later also closes the
            // splash.
            hasSuccess = true;
        }

        private boolean hasSuccess;

        @Override
        public void onAdFailed(String s) {
            // The load error is reported on every failure, including one after a successful load,
            // before any close decision.
            BqtSplashAd.this.onLoadError(ErrorCode.AD_REQUEST_BQT_SPLASH_ERROR.errorCode, s);
            // Image load failure or a failure after a successful load ends the splash
            if (TextUtils.equals("StaticImage Load Failed ERROR_CODE_REQUEST_ERROR", s) || hasSuccess) {
                try {
                    onAdClose();
                    LifeCycleManager.getInstance().unRegisterLifeCycleCallback(onLifeCycleCallback);
                } catch (Exception e) {
                }

            }
        }


        /**
         * Each method acts only for the package's launcher activity or the activity that hosts
         * adInfoModel.view; any other activity is ignored.
         */
        private LifeCycleManager.OnLifeCycleCallback onLifeCycleCallback = new LifeCycleManager.OnLifeCycleCallback() {
            @Override
            public void onResume(final Activity activity) {
                try {
                    if (adInfoModel != null) {
                        Activity splashActivity = ViewUtils.getActivityFromView(adInfoModel.view);
                        Intent intent = ContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                        if (intent != null) {
                            ComponentName componentName = intent.getComponent();
                            ComponentName resumeComponentName = activity.getComponentName();
                            if (componentName != null && (TextUtils.equals(componentName.toString(), resumeComponentName.toString()) || splashActivity == activity)) {
                                // Resuming clears the flag and replays any dismissal that arrived
                                // while paused.
                                if (isPause) {
                                    isPause = false;
                                    if (pendingDismiss) {
                                        AdCallBack.this.onAdDismissed();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPause(final Activity activity) {
                try {
                    if (adInfoModel != null) {
                        Activity splashActivity = ViewUtils.getActivityFromView(adInfoModel.view);
                        Intent intent = ContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                        if (intent != null) {
                            ComponentName componentName = intent.getComponent();
                            ComponentName pausingComponentName = activity.getComponentName();
                            if (componentName != null && (TextUtils.equals(componentName.toString(), pausingComponentName.toString()) || splashActivity == activity)) {
                                // Once set, any dismissal is deferred until a matching resume
                                // clears the flag.
                                isPause = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDestroy(final Activity activity) {
                try {
                    if (adInfoModel != null) {
                        Activity splashActivity = ViewUtils.getActivityFromView(adInfoModel.view);
                        Intent intent = ContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                        if (intent != null) {
                            ComponentName componentName = intent.getComponent();
                            ComponentName destroyingComponentName = activity.getComponentName();
                            if (componentName != null && (TextUtils.equals(componentName.toString(), destroyingComponentName.toString()) || splashActivity == activity) && onLifeCycleCallback != null) {
                                // Removes the callback when the launcher or splash activity is
                                // destroyed, so it does not outlive the screen.
                                LifeCycleManager.getInstance().unRegisterLifeCycleCallback(onLifeCycleCallback);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
