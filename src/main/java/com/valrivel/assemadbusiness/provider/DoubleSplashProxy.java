/*
 * Loads two splash positions at once into one container and shows the first ad to arrive right
 * away. A later second ad is held while the first is showing and released when that first ad
 * closes, or shown at once if nothing is showing. The merged stream errors when both loads fail or
 * when no ad arrives within 10000 ms of subscribing or of the previous ad. On that error, if
 * haveExposure is false, goToMain cancels the loads and calls the app's goToMain once.
 */
package com.valrivel.assemadbusiness.provider;

import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import com.valrivel.assemadbase.abs.AbsAdBusinessCallback;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.InvokeProxyUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.valrivel.assemadbusiness.abs.AbsDoubleSplashCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 类功能描述: 双开屏代理类
 */

public class DoubleSplashProxy {
    private static final int TIMER_DELAY = 2000;
    private final String LOG_TAG = "double_splash";

    //拿到的广告展示回调
    AbsDoubleSplashCallback absDoubleSplashCallback;
    /**
     * Captured on subscribe so goToMain can cancel both loads.
     */
    private Disposable mMergeDisposable;
    Disposable mTimerDisposable;
    //当前是广告展示状态
    volatile boolean isAdShowing = false;

    /**
     * Emitter of the held second ad; onAdClose pushes secondComeModel through it.
     */
    ObservableEmitter<AdInfoModel> secondEmitter;

    AdInfoModel firstComeModel;

    AdInfoModel secondComeModel;

    /**
     * Counts arrivals in flatMap; only the value 0 marks the first ad.
     */
    int returnCount = 0;
    int errorCount = 0;


    private boolean hasGoToMain;

    private DoubleSplashProxy() {
    }

    /**
     * Returns a new object on every call, so each double splash keeps its own counters and held
     * ad.
     */
    public static DoubleSplashProxy getInstance() {
        return new DoubleSplashProxy();
    }

    /**
     * With a null callback it only logs and loads nothing.
     */
    public void load(String firstPositionId, String secondPositionId, ViewGroup container, AbsDoubleSplashCallback doubleSplashCallback) {
        if (doubleSplashCallback == null) {
            TraceAdLogger.log(LOG_TAG + " app为给到响应接口回调方法");
            return;
        }

        absDoubleSplashCallback = doubleSplashCallback;

        // mergeDelayError holds one load's error until the other source ends, so a single failure
        // does not end the flow while the other ad may still arrive.
        Observable<AdInfoModel> mergeObservable = Observable.mergeDelayError(loadSplashAd(firstPositionId, container),
                loadSplashAd(secondPositionId, container)
        );


        mergeObservable
                .timeout(10000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<AdInfoModel, Observable<AdInfoModel>>() {
                    @Override
                    public Observable<AdInfoModel> apply(AdInfoModel latestAdInfoModel) throws Exception {
                        // The first ad is shown inside flatMap, on whatever thread the load
                        // callback emits on, not through the observeOn below.
                        if (returnCount == 0) {
                            returnCount++;
                            isAdShowing = true;
                            TraceAdLogger.log(LOG_TAG + "展示第一个先回来的广告 广告位ID : " + latestAdInfoModel.adPositionId +" adUnion : " + latestAdInfoModel.adUnion);

                            firstComeModel = latestAdInfoModel;
                            latestAdInfoModel.showSplashAd(container);
                        } else {
                            returnCount++;

                            TraceAdLogger.log(LOG_TAG + "第二个广告回来 广告位ID : " + latestAdInfoModel.adPositionId +" adUnion : " + latestAdInfoModel.adUnion);


                            // The second ad goes through createSecondObservable; whatever it emits
                            // reaches onNext on the main thread.
                            return createSecondObservable(latestAdInfoModel);
                        }

                        return Observable.empty();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mMergeDisposable = d;
                    }

                    @Override
                    public void onNext(AdInfoModel adInfoModel) {
                        if (adInfoModel.adPositionId != null) {
                            TraceAdLogger.log(LOG_TAG + "开始展示第二个广告 广告位ID : " + adInfoModel.adPositionId +" adUnion : " + adInfoModel.adUnion);

                            adInfoModel.showSplashAd(container);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        TraceAdLogger.log(LOG_TAG + "广告加载整体超时或者全部失败 e : " + e.toString());

                        //全部失败后走首页逻辑
                        if (!haveExposure) {
                            goToMain();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    boolean haveExposure;

    /**
     * If the first ad is still showing, this stores the emitter and ad for onAdClose; otherwise it
     * disposes any pending timer and emits the ad at once.
     */
    private Observable<AdInfoModel> createSecondObservable(final AdInfoModel ad) {
        return Observable.create(emitter -> {
                    if (isAdShowing) {
                        //缓存起来
                        secondEmitter = emitter;
                        secondComeModel = ad;

                        TraceAdLogger.log(LOG_TAG + "第二个广告回来,但第一个正在展示，缓存起来 广告位ID : " + ad.adPositionId +" adUnion : " + ad.adUnion);

                    } else {
                        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
                            mTimerDisposable.dispose();
                        }
                        TraceAdLogger.log(LOG_TAG + "第二个广告回来,到达展示机会 广告位ID : " + ad.adPositionId +" adUnion : " + ad.adUnion);

                        emitter.onNext(ad);
                    }
                }
        );
    }


    private Observable<AdInfoModel> loadSplashAd(final String adPositionId, final ViewGroup container) {
        // Each preload success tags loadFillIndex before emitting; a load error becomes onError
        // carrying the position id and error code.
        return Observable.create(emitter -> InvokeProxyUtils.loadAd(adPositionId, true, new AbsAdBusinessCallback() {
            @Override
            public void onAdPreLoadSuccess(AdInfoModel adInfoModel) {
                addDoubleSplashLoaderOrder(adInfoModel);
                emitter.onNext(adInfoModel);
            }

            @Override
            public void onAdLoadError(final String errorCode, String errorMsg) {
                //广告加载失败，交给整体失败逻辑处理
                emitter.onError(new Exception(adPositionId + LOG_TAG + "加载 errorCode : " + errorCode));
            }

            @Override
            public void onAdClose(AdInfoModel adInfoModel) {
                // When the first ad closes, a second ad cached while it showed gets its turn.
                isAdShowing = false;
                // A close from any model clears isAdShowing, but only the close of the first shown
                // model, compared by identity, releases the held second ad.
                if (secondEmitter != null && adInfoModel == firstComeModel) {
                    secondEmitter.onNext(secondComeModel);
                }
            }

        }));
    }

    Pair<String, Integer> pair;

    /**
     * When pair is set, a model whose sessionId matches pair.first gets pair.second and any other
     * model gets 2; with pair null the index is left unchanged.
     */
    final void addDoubleSplashLoaderOrder(AdInfoModel adInfoModel) {
        if (pair != null) {
            if (TextUtils.equals(adInfoModel.sessionId, pair.first)) {
                adInfoModel.loadFillIndex = pair.second;
            } else {
                adInfoModel.loadFillIndex = 2;
            }
        }

    }


    /**
     * hasGoToMain lets the app's goToMain fire at most once; any exception thrown while doing this
     * is logged.
     */
    final void goToMain() {
        try {
            if (mMergeDisposable != null && !mMergeDisposable.isDisposed()) {
                mMergeDisposable.dispose();
            }

            ActionUtils.switchMain(() -> {
                if (absDoubleSplashCallback != null && !hasGoToMain) {
                    absDoubleSplashCallback.goToMain();
                    TraceAdLogger.log(LOG_TAG + "goToMain 回调，可以进首页");

                    hasGoToMain = true;
                }
            });
        }catch (Exception e){
            TraceAdLogger.log(LOG_TAG + e.getMessage());
        }


    }

}
