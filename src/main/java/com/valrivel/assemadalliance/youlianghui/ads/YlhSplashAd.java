/*
 * Fetches a splash ad through the SDK's SplashAD in two phases: requestAd only fetches it, stores
 * the SplashAD in adInfoModel.cacheObject and the listener in adInfoModel.adEvent, and
 * AdCallBack.onADLoaded records ECPM, creates the FrameLayout container in extraCacheObject and
 * reports success. showAd then binds that container to the current activity, and innerSplashShow
 * renders the ad into it. Bidding outcomes go back to the SDK as win or loss notifications. Every
 * close path sets hasCallbackClosed before it calls onAdClose, so a path that runs after it is set
 * skips onAdClose. A lifecycle callback sets isPause while a matching activity is paused, and the
 * dismiss, late no-ad and tick paths do not close while it is set.
 */
package com.valrivel.assemadalliance.youlianghui.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.valrivel.assemadalliance.youlianghui.YlhBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.impl.SplashExceptionCloseCallBack;
import com.valrivel.assemadbase.provider.LifeCycleManager;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.utils.ViewUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class YlhSplashAd extends YlhBaseAd {

    public YlhSplashAd() {
    }

    /**
     * When no context is available, no SplashAD is created, cacheObject and adEvent stay unset,
     * and no load result comes back from this request.
     */
    public void requestAd() {
        super.requestAd();
        setSplashAdapter();
        Context context = AppUtils.obtainActivityOrContext();
        // Read before the context check, so parallelStrategy must already be set on adInfoModel.
        String adId = this.adInfoModel.parallelStrategy.adId;
        if (context != null) {
            AdCallBack adCallBack = new AdCallBack();
            adCallBack.setAdInfoModel(this.adInfoModel);
            // If the SDK manager is already initialized, the constructor without an app id is
            // used; otherwise adsAppId is passed so the SDK receives it with this request.
            SplashAD splashAD = GDTADManager.getInstance().isInitialized() ?
                    new SplashAD(context, (View)null, adId, adCallBack, 0)
                    : new SplashAD(context, (View)null, this.adInfoModel.parallelStrategy.adsAppId, adId, adCallBack, 0);
            // Only fetches; nothing is displayed until innerSplashShow passes a container to
            // splashAD.showAd.
            splashAD.fetchAdOnly();
            // onADLoaded and innerSplashShow read the ad from cacheObject, and the delayed
            // fallback finds the listener through adEvent.
            this.adInfoModel.cacheObject = splashAD;
            this.adInfoModel.adEvent = adCallBack;
        }
    }

    /**
     * Reports the lost bid to the SDK with errorCode as the reason; does nothing unless requestAd
     * stored a SplashAD.
     */
    public void bindingFailAd(int errorCode) {
        if (this.adInfoModel.cacheObject != null && this.adInfoModel.cacheObject instanceof SplashAD) {
            TraceAdLogger.log("bindingFailAd>>> errorCode:" + errorCode + "\n 广告位: " + this.adInfoModel.adPositionId + "\n 联盟: " + this.adInfoModel.adUnion + "\n 广告Id： " + this.adInfoModel.parallelStrategy.adId);
            ((SplashAD)this.adInfoModel.cacheObject).sendLossNotification(0, errorCode, "");
        }
    }

    /**
     * Sends the win notification with the ecpm already recorded on adInfoModel, which onADLoaded
     * fills through addYlhECpmInAdInfo.
     */
    public void bindingSuccessAd() {
        if (this.adInfoModel.cacheObject != null && this.adInfoModel.cacheObject instanceof SplashAD) {
            TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + this.adInfoModel.ecpm + " adInfoModel.adPositionId: " + this.adInfoModel.adPositionId);
            ((SplashAD)this.adInfoModel.cacheObject).sendWinNotification(this.adInfoModel.ecpm);
        }

    }

    /**
     * Does nothing until onADLoaded has created the FrameLayout in extraCacheObject, or when there
     * is no current activity.
     */
    public void showAd() {
        super.showAd();
        Activity currentActivity = ActionUtils.getCurrentActivity();
        if (currentActivity != null && this.adInfoModel.extraCacheObject != null && this.adInfoModel.extraCacheObject instanceof FrameLayout) {
            FrameLayout splashContainer = (FrameLayout)this.adInfoModel.extraCacheObject;
            splashContainer.setVisibility(View.VISIBLE);
            SimpleAdCallback simpleAdCallback = new SimpleAdCallback();
            simpleAdCallback.setExtraInfo(this.adInfoModel, this.adBusinessCallback);
            ActionUtils.bindSplashView(currentActivity, splashContainer, this.adInfoModel, simpleAdCallback);
            // The business side is told the ad loaded only after the container is bound to the
            // activity.
            this.callbackSplashBusinessOnAdLoaded();
            // For a double splash request the ad is not rendered here and waits for a separate
            // innerSplashShow call.
            if (!this.isDoubleSplashRequest()) {
                this.innerSplashShow();
            }
        }
    }


    /**
     * Needs both the SplashAD from requestAd and the container from onADLoaded; if either is
     * missing, nothing is shown and no fallback is scheduled.
     */
    public void innerSplashShow() {
        super.innerSplashShow();
        if (this.adInfoModel.cacheObject != null && this.adInfoModel.cacheObject instanceof SplashAD) {
            final SplashAD splashAD = (SplashAD)this.adInfoModel.cacheObject;
            if (this.adInfoModel.extraCacheObject != null && this.adInfoModel.extraCacheObject instanceof FrameLayout) {
                FrameLayout splashContainer = (FrameLayout)this.adInfoModel.extraCacheObject;
                ActionUtils.invokeFrameLayoutContextToActivity(splashContainer);
                splashAD.showAd(splashContainer);
                // Fallback: force the close callback if the splash has not closed after 8 seconds
                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    public void run() {
                        try {
                            // adInfoModel and adEvent are read when the task runs, 8000 ms after
                            // showAd. Unlike the SDK callbacks, this path ignores isPause. A
                            // Throwable from onAdClose is swallowed so it cannot escape the main
                            // looper task.
                            if (YlhSplashAd.this.adInfoModel != null && YlhSplashAd.this.adInfoModel.adEvent != null && YlhSplashAd.this.adInfoModel.adEvent instanceof AdCallBack) {
                                YlhSplashAd.AdCallBack adCallBack = (YlhSplashAd.AdCallBack)YlhSplashAd.this.adInfoModel.adEvent;
                                if (!(adCallBack.hasCallbackClosed)) {
                                    adCallBack.hasCallbackClosed = true;
                                    adCallBack.onAdClose();
                                }
                            }
                        } catch (Throwable e) {
                        }

                    }
                }, 8000L);
            }
        }
    }

    /**
     * One instance is made per requestAd. Its state decides whether a no-ad is a load error or a
     * close, and whether a close still has to be reported.
     */
    private class AdCallBack extends BaseAdEvent implements SplashADListener {
        private boolean haveSuccess; //表示出现过广告加载成功
        /**
         * Set and cleared by onLifeCycleCallback when an activity matching its rule pauses or
         * resumes.
         */
        private boolean isPause;

        /**
         * Shared by the SDK callbacks, the exception-close callback and the main-thread fallback.
         */
        public volatile boolean hasCallbackClosed = false;

        public AdCallBack() {
        }

        public void onADDismissed() {
            if (!this.isPause && !this.hasCallbackClosed) {
                this.hasCallbackClosed = true;
                this.onAdClose();
                TraceAdLogger.log("####开屏关闭事件 优量汇 onADDismissed onAdClose");
            }

        }

        /**
         * Before any successful load, this reports a load error, with the numeric error code
         * turned into a string. After a load has succeeded, the ad is taken as finished and
         * closed, unless it is paused or already closed.
         */
        public void onNoAD(AdError adError) {
            if (!this.haveSuccess) {
                YlhSplashAd.this.onLoadError(adError.getErrorCode() + "", adError.getErrorMsg());
            }else if (!this.isPause && !this.hasCallbackClosed){
                this.hasCallbackClosed = true;
                this.onAdClose();
            }
        }

        /**
         * The lifecycle callback is registered only once the ad is on screen, and it unregisters
         * itself when a matching activity is destroyed.
         */
        public void onADPresent() {
            LifeCycleManager.getInstance().registerLifeCycleCallback(this.onLifeCycleCallback);
            // This close path does not check isPause.
            ViewUtils.exceptionClickYlhSplashCloseView(this.adInfoModel,new SplashExceptionCloseCallBack() {
                @Override
                public void close() {
                    if (!AdCallBack.this.hasCallbackClosed) {
                        AdCallBack.this.hasCallbackClosed = true;
                        AdCallBack.this.onAdClose();
                    }
                }
            });
        }

        public void onADClicked() {
            this.onAdClick();
        }

        /**
         * Closes slightly early: a tick with remainTime 350 closes the ad, while 400 or more waits
         * for the next tick or for dismissal.
         */
        public void onADTick(long remainTime) {
            if (!this.isPause && remainTime < 400L && !this.hasCallbackClosed) {
                this.hasCallbackClosed = true;
                this.onAdClose();
            }

        }

        public void onADExposure() {
            this.onAdShowExposure();
        }

        /**
         * The ECPM lookup is wrapped so that a failure there still lets the load count as
         * successful.
         */
        public void onADLoaded(long l) {

            try {
                if (this.adInfoModel.cacheObject != null && this.adInfoModel.cacheObject instanceof SplashAD) {
                    SplashAD adObject = (SplashAD)this.adInfoModel.cacheObject;
                    String ecpmLevel = adObject.getECPMLevel();
                    int ecpm = adObject.getECPM();
                    YlhSplashAd.this.addYlhECpmInAdInfo(ecpmLevel, ecpm);
                }
            } catch (Exception e) {
            }

            Context context = AppUtils.obtainActivityOrContext();
            // The container is created with whatever context obtainActivityOrContext returns,
            // which may not be an activity; showAd checks for this object.
            this.adInfoModel.extraCacheObject = new FrameLayout(context);
            YlhSplashAd.this.onLoadSuccess();
            // From here on, onNoAD treats a no-ad as a close instead of a load error.
            this.haveSuccess = true;
        }

        /**
         * An activity matches if its component equals the app's launch intent component, or if it
         * is the activity holding adInfoModel.view. For example, pausing the launch activity sets
         * isPause even when the ad view sits elsewhere.
         */
        private LifeCycleManager.OnLifeCycleCallback onLifeCycleCallback = new LifeCycleManager.OnLifeCycleCallback() {
            @Override
            public void onResume(Activity activity) {
                try {
                    if (AdCallBack.this.adInfoModel != null) {
                        Activity activity1 = ViewUtils.getActivityFromView(AdCallBack.this.adInfoModel.view);
                        Intent launchIntent = ContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                        if (launchIntent != null) {
                            ComponentName componentName = launchIntent.getComponent();
                            if (componentName != null) {
                                ComponentName componentName1 = activity.getComponentName();
                                // isPause is cleared only if it was set, so resuming an unrelated
                                // activity leaves the pause state unchanged.
                                if ((TextUtils.equals(componentName.toString(), componentName1.toString()) || activity1 == activity) && AdCallBack.this.isPause) {
                                    AdCallBack.this.isPause = false;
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
                    if (AdCallBack.this.adInfoModel != null) {
                        Activity activity1 = ViewUtils.getActivityFromView(AdCallBack.this.adInfoModel.view);
                        Intent launchIntent = ContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                        if (launchIntent != null) {
                            ComponentName componentName = launchIntent.getComponent();
                            ComponentName componentName1 = activity.getComponentName();
                            if (componentName != null && (TextUtils.equals(componentName.toString(), componentName1.toString()) || activity1 == activity)) {
                                AdCallBack.this.isPause = true;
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
                    if (AdCallBack.this.adInfoModel != null) {
                        Activity activity1 = ViewUtils.getActivityFromView(AdCallBack.this.adInfoModel.view);
                        Intent launchIntent = ContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                        if (launchIntent != null) {
                            ComponentName componentName = launchIntent.getComponent();
                            ComponentName componentName1 = activity.getComponentName();
                            // The callback removes itself only when a matching activity is
                            // destroyed; it stays registered otherwise.
                            if (componentName != null && (TextUtils.equals(componentName.toString(), componentName1.toString()) || activity1 == activity) && AdCallBack.this.onLifeCycleCallback != null) {
                                LifeCycleManager.getInstance().unRegisterLifeCycleCallback(AdCallBack.this.onLifeCycleCallback);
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
