/*
 * Runs one ad load for one ad position: it serves a cached ad when one exists, otherwise it
 * obtains a strategy (cached or from the server) and races a serial waterfall of tiers against
 * grouped bidding requests, then shows, caches or reports the winning source. An outer Rx chain
 * arms an overall deadline, and its Disposable, totalChainDisposable, also tells the strategy
 * chain whether that deadline has already fired. The per-run fields here and the success and
 * unanswered lists of the base provider are read and written by every stage.
 */
package com.valrivel.assemadbusiness.provider;

import android.os.SystemClock;
import android.text.TextUtils;

import com.valrivel.assemadbase.abs.AbsAdBusinessCallback;
import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.impl.IPreloadResult;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdRequestThrowable;
import com.valrivel.assemadbase.model.AdStrategyLayerModel;
import com.valrivel.assemadbase.model.BaseErrorModel;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.model.HttpSuccessModel;
import com.valrivel.assemadbase.model.HttpThrowable;
import com.valrivel.assemadbase.model.ParallelStrategy;
import com.valrivel.assemadbase.model.RQChannel;
import com.valrivel.assemadbase.model.SerialStrategy;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.valrivel.assemadbusiness.operation.OperateRenderPlugin;
import com.valrivel.assemadbusiness.utils.FxStrategyUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 广告获取流程：
 * 1.  有缓存广告时直接使用缓存广告
 * 2.  无缓存时请求策略，再由串行请求与竞价请求并行加载广告源
 */
public class MidasStrategyProvider extends BaseMidasStrategyProvider {

    /**
     * Result from the serial (waterfall) side; null until that side emits, and reset at the start
     * of each strategy run.
     */
    private AdInfoModel seriesAdInfoModel = null;  // 串行的广告源

    /**
     * Set by the serial chain's takeUntil for an unfilled item; its ecpm is the bar a filled bid
     * must reach in the filter of startStrategyAdRequest.
     */
    private AdInfoModel lastFailedSeriesAdInfoModel = null; //串行中填充失败的最后一个广告源

    /**
     * Result of the bidding side, stored by the filter for any item whose requestOrder is "rtb",
     * filled or not.
     */
    private AdInfoModel parallelAdInfoModel = null;  //parallel bidding 广告源

    /**
     * Set by the filter when a bid wins early; startUnBidAdRequest checks it for each serial item
     * and turns the next one into a "stopped" error.
     */
    private boolean bidAdRequestCompleted = false;  //竞价结果已满足，停止串行请求

    /**
     * While this is not disposed the overall deadline in go has not fired; disposing it cancels
     * the delayed onNext of the outer chain.
     */
    private Disposable totalChainDisposable;  //总任务链路

    /**
     * Private, so instances come only from getInstance.
     */
    private MidasStrategyProvider() {

    }

    /**
     * Returns a new provider on every call, so the per-run fields declared in this class are not
     * shared between loads.
     */
    public static MidasStrategyProvider getInstance() {
        return new MidasStrategyProvider();
    }

    /**
     * 获取广告的入口
     */
    public void go(RQChannel model, final String positionId, AbsAdBusinessCallback absAdBusinessCallback, IPreloadResult iPreloadResult) {
        // Without an application context nothing is started and no callback is made.
        if (ContextUtils.getContext() == null) {
            return;
        }
        // The lookups below read the adPositionId field, not the positionId argument, so this call
        // comes first.
        initData(model, positionId, absAdBusinessCallback, iPreloadResult);

        // The overall deadline starts from the global default and is replaced by a positive value
        // from the cached strategy.
        adTimeOut = GlobalConstants.ad_timeout;

        HttpSuccessModel<AdStrategyLayerModel> cacheAdStrategyModel = AdCacheProvider.getInstance().getCacheAdStrategy(adPositionId);
        if (cacheAdStrategyModel.getResult() != null) {
            // A cached strategy body takes precedence; its ad_timeout counts only when positive,
            // so 0 keeps the global default.
            if (cacheAdStrategyModel.getResult().ad_timeout > 0) {
                adTimeOut = cacheAdStrategyModel.getResult().ad_timeout;
            }
        } else if (cacheAdStrategyModel.getAdTimeout() > 0) {
            // Without a cached body, the cache model's own timeout is used if it is positive.
            adTimeOut = cacheAdStrategyModel.getAdTimeout();
        }

        // 广告缓存数据是否存在
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> startAdRequest(emitter))
                // 查看是否需要请求服务端策略
                .doOnNext(aBoolean -> strategyApiRequest(cacheAdStrategyModel)) // 请求策略
                .flatMap(aBoolean -> Observable.just(aBoolean).delay(adTimeOut, TimeUnit.MILLISECONDS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    // The chain emits only when startAdRequest finds no usable cached ad; doOnNext
                    // then starts the strategy chain, which subscribes on its own, and the emitted
                    // value is delayed by adTimeOut, so onNext below marks the overall timeout.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so strategyApiRequest can check whether the deadline has fired and
                        // cancel it once a source wins.
                        totalChainDisposable = d;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Reached only when adTimeOut passes before the strategy chain disposes
                        // this subscription; the error callback fires only when no strategy
                        // arrived or the strategy has no operating section.
                        ErrorCode timeOutErrorCode = ErrorCode.AD_UNIT_REQUEST_TIME_OUT;
                        sendAppOffer(null, timeOutErrorCode.errorCode);
                        if (adStrategyLayerModel == null || adStrategyLayerModel.operating == null) {
                            onErrorCallback(timeOutErrorCode.errorCode, timeOutErrorCode.errorMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        TraceAdLogger.log("1~7请求错误" + e.getMessage());
                        String errorCode = null;
                        String message = null;
                        // Failures raised in startAdRequest arrive as BaseErrorModel with their
                        // own code; anything else gets APP_LOAD_REQUEST_UNKONW.
                        if (e instanceof BaseErrorModel) {
                            BaseErrorModel throwable = (BaseErrorModel) e;
                            errorCode = throwable.getErrorCode();
                            message = throwable.getErrorMsg();
                        } else {
                            ErrorCode unknown = ErrorCode.APP_LOAD_REQUEST_UNKONW;
                            errorCode = unknown.errorCode;
                            message = unknown.errorMsg;
                        }

                        // The app request is reported here because an early failure skips
                        // strategyApiRequest, which otherwise reports it.
                        sendAppRequest();
                        sendAppOffer(null, errorCode);
                        onErrorCallback(errorCode, message);
                    }

                    // Needs no handling: the cache path completes without any item, and the
                    // timeout path has already reported in onNext.
                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 1. 判断是否有缓存数据，是否只是为了获取缓存广告
     * 2. 判断是否需要进行策略模块的请求
     *
     * @param emitter
     */
    private void startAdRequest(ObservableEmitter<Boolean> emitter) {
        // An empty position id fails the outer chain at once, before any cache or strategy work.
        if (TextUtils.isEmpty(adPositionId)) {
            ErrorCode errorCode = ErrorCode.BUSINESS_AD_POSITION_EMPTY;
            emitter.onError(new BaseErrorModel(errorCode.errorCode, errorCode.errorMsg));
            return;
        }

        // sdk必须在可请求广告的条件下使用
        if (GlobalConstants.sAdConfig == null) {
            // The same early failure happens when the global ad configuration is absent.
            ErrorCode errorCode = ErrorCode.AD_REQUEST_PARAMS_EXCEPTION;
            emitter.onError(new BaseErrorModel(errorCode.errorCode, errorCode.errorMsg));
            return;
        }

        // Looks up a cached ad for this position; whether it is consumed depends on the mode
        // below.
        AdInfoModel cacheAd = AdCacheProvider.getInstance().obtainAdInfoFromCache(adPositionId);

        // In cache-only mode a hit only reports preload success and leaves the ad in the cache; a
        // miss emits true so the strategy chain fetches one to store.
        if (isOnlyCacheAd()) {     //缓存的广告请求
            if (cacheAd == null) {
                emitter.onNext(true);
            } else {
                onPreloadResultCallBack(true);
            }
        } else {    //模块化的广告请求
            // For display, a hit is removed from the cache before it is shown; a failure during
            // removal is ignored and the ad is still shown.
            if (cacheAd == null) {    //api请求
                emitter.onNext(true);
            } else {
                try {
                    AdCacheProvider.getInstance().removeAdInfoFromCache(cacheAd);
                } catch (Exception e) {
                }
                sendAppRequest(cacheAd);
                toShow(cacheAd, false);
            }
        }
        // Every non-error branch completes here; without an earlier onNext the outer chain ends
        // with no deadline armed and no strategy request.
        emitter.onComplete();
    }

    /***
     * 请求策略api，成功后进行广告源请求
     */
    private void strategyApiRequest(HttpSuccessModel<AdStrategyLayerModel> cacheAdStrategyModel) {
        // The app request event goes out before the strategy chain starts; onSubscribe below then
        // reports the config request.
        sendAppRequest();
        // getStrategyInfo yields the strategy and strategySuccess turns it into one AdInfoModel; a
        // TimeoutException still resolves to the highest filled source by AdInfoModel's ordering
        // when at least one source has filled.
        Observable.just(cacheAdStrategyModel)
                .flatMap(adStrategyLayerModelHttpSuccessModel -> getStrategyInfo(adStrategyLayerModelHttpSuccessModel))
                .flatMap(adStrategyLayerModelHttpSuccessModel -> strategySuccess(adStrategyLayerModelHttpSuccessModel))
                .onErrorResumeNext(throwable -> {
                    // 请求超时，直接返回最高价格
                    if (throwable instanceof TimeoutException && !allSuccessAdSourceArray.isEmpty()) {
                        return Observable.just(Collections.max(allSuccessAdSourceArray));
                    } else {
                        return Observable.error(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sendConfigRequest();
                    }

                    @Override
                    public void onNext(AdInfoModel adInfoModel) {
                        // Clearing this flag keeps onComplete from reporting total failure after a
                        // winner has arrived.
                        requestCompleteButUnFill = false;
                        // A live outer subscription means the overall deadline has not fired:
                        // disposing it cancels the timeout, and the winner is reported with code
                        // "200".
                        if (totalChainDisposable != null && !totalChainDisposable.isDisposed()) {
                            totalChainDisposable.dispose();
                            sendAdOffer(adInfoModel, "200");
                            //竞价成功，广告源被填充
                            if (TextUtils.equals("rtb", adInfoModel.requestOrder) && adInfoModel.ladderEcpms != null && adInfoModel.ladderEcpms.size() == 0) {
                                adInfoModel.bindingSuccessAd();
                            }
                            // Cache-only loads store the winner for later; display loads show it
                            // now.
                            if (isOnlyCacheAd()) {
                                AdCacheProvider.getInstance().saveAdInfoIntoCache(adInfoModel.adPositionId, adInfoModel);
                                //通知缓存广告获取成功
                                onPreloadResultCallBack(true);
                            } else {
                                toShow(adInfoModel, false);
                            }
                        } else {
                            // The deadline already fired, so the offer carries the timeout code
                            // and the late winner is cached for a later load instead of being
                            // shown.
                            ErrorCode errorCode = ErrorCode.AD_UNIT_REQUEST_TIME_OUT;
                            sendAdOffer(adInfoModel, errorCode.errorCode);
                            AdCacheProvider.getInstance().saveAdInfoIntoCache(adInfoModel.adPositionId, adInfoModel);
                            if (isOnlyCacheAd()) {
                                onPreloadResultCallBack(true);
                            }
                        }
                        //竞价失败，未返回广告源
                        for (AdInfoModel adInfoFilledModel : chainCompleteUnResultAdSourceArray) {
                            // Sources still waiting for a response are closed out as cancelled and
                            // marked with bidding failure code 2004.
                            ErrorCode chainCompleTeTimeCancel = ErrorCode.AD_LOAD_REQUEST_TIME_CANCEL;
                            TraceAdLogger.log("未返回结果的广告源埋点", adInfoFilledModel);
                            adInfoFilledModel.biDingFail(2004);
                            sendSourceOffer(adInfoFilledModel, adInfoFilledModel.RequestAdBeginTime, chainCompleTeTimeCancel.errorCode, chainCompleTeTimeCancel.errorMsg);
                        }
                        //竞价失败，未被填充广告源
                        for (AdInfoModel adInfoFilledModel : allSuccessAdSourceArray) {
                            // Every other filled source is marked as lost with 2002; the winner is
                            // matched by its strategy adId, so a source sharing that adId is
                            // skipped too.
                            if (adInfoModel.parallelStrategy.adId.equals(adInfoFilledModel.parallelStrategy.adId)) {
                                continue;
                            }
                            adInfoFilledModel.biDingFail(2002);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorCode = null;
                        String message = null;
                        // A TimeoutException, produced when nothing filled in time, becomes
                        // AD_LOAD_REQUEST_TIME_OUT; HTTP and base errors keep their own code;
                        // anything else gets AD_LOAD_REQUEST_UNKONW.
                        if (e instanceof TimeoutException) {
                            ErrorCode adLoadRequestTimeOut = ErrorCode.AD_LOAD_REQUEST_TIME_OUT;
                            errorCode = adLoadRequestTimeOut.errorCode;
                            message = adLoadRequestTimeOut.errorMsg;
                            TraceAdLogger.log("2~6超时" + Thread.currentThread().getName());
                        } else if (e instanceof HttpThrowable) {
                            HttpThrowable throwable = (HttpThrowable) e;
                            errorCode = throwable.getErrorCode();
                            message = throwable.getMessage();
                        } else if (e instanceof BaseErrorModel) {
                            BaseErrorModel throwable = (BaseErrorModel) e;
                            errorCode = throwable.getErrorCode();
                            message = throwable.getErrorMsg();
                        } else {
                            ErrorCode unknown = ErrorCode.AD_LOAD_REQUEST_UNKONW;
                            errorCode = unknown.errorCode;
                            message = unknown.errorMsg;
                            TraceAdLogger.log("2~6未知错误" + e.getMessage());
                        }
                        //竞价失败，未返回广告源
                        for (AdInfoModel adInfoFilledModel : chainCompleteUnResultAdSourceArray) {
                            // Unanswered sources are reported with this same code, then marked
                            // 2004.
                            sendSourceOffer(adInfoFilledModel, adInfoFilledModel.RequestAdBeginTime, errorCode, message);
                            adInfoFilledModel.biDingFail(2004);
                            TraceAdLogger.log("未返回结果的广告源埋点", adInfoFilledModel);
                        }

                        sendAdOffer(null, errorCode);
                        // The ad offer is always reported, but the app offer and error callback
                        // only while the deadline is still pending, since otherwise the outer
                        // onNext has already sent them; the callback is also skipped when the
                        // strategy has an operating section.
                        if (totalChainDisposable != null && !totalChainDisposable.isDisposed()) {
                            sendAppOffer(null, errorCode);
                            if (adStrategyLayerModel == null || adStrategyLayerModel.operating == null) {
                                onErrorCallback(errorCode, message);
                            }
                        }
                        // Disposed in every case so the deadline cannot fire after this failure;
                        // preload then reports false.
                        if (totalChainDisposable != null) {
                            totalChainDisposable.dispose();
                        }
                        onPreloadResultCallBack(false);
                    }

                    @Override
                    public void onComplete() {
                        // onNext clears requestCompleteButUnFill, so this branch runs only when
                        // the chain completes with no winner and the flag still set.
                        if (requestCompleteButUnFill) {
                            ErrorCode timeOutErrorCode = ErrorCode.AD_UNIT_REQUEST_TIME_OUT;
                            sendAdOffer(null, timeOutErrorCode.errorCode);
                            if (totalChainDisposable != null && !totalChainDisposable.isDisposed()) {
                                sendAppOffer(null, timeOutErrorCode.errorCode);
                                if (adStrategyLayerModel == null || adStrategyLayerModel.operating == null) {
                                    onErrorCallback(timeOutErrorCode.errorCode, timeOutErrorCode.errorMsg);
                                }
                            }
                            TraceAdLogger.log("全部失败");
                            onPreloadResultCallBack(false);
                        }
                        // The outer deadline is cancelled whenever the strategy chain completes.
                        if (totalChainDisposable != null) {
                            totalChainDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * 请求策略信息，有缓存策略时直接使用缓存
     *
     * @return
     */
    private Observable<HttpSuccessModel<AdStrategyLayerModel>> getStrategyInfo(HttpSuccessModel<AdStrategyLayerModel> cacheAdStrategyModel) {
        // AtomicLong lets the lambdas below update the start time; it is reset on subscription so
        // the recorded ts is when the server call actually began.
        AtomicLong time = new AtomicLong(SystemClock.uptimeMillis());
        // 没有模块化策略缓存时，去服务端进行模块化策略请求
        if (cacheAdStrategyModel.getResult() == null) {
            // Server path: ts is stamped onto the response, and a failure is reported through
            // strategyFail before it propagates.
            return ApiProvider.obtainBidStrategyInfoFromServer(adPositionId)
                    .doOnSubscribe(disposable -> time.set(SystemClock.uptimeMillis()))
                    .doOnNext(adStrategyLayerModelHttpSuccessModel -> adStrategyLayerModelHttpSuccessModel.setTs(time.get()))
                    .doOnError(throwable -> strategyFail(throwable, time.get()));
        } else {
            // Cached path: the flag makes strategySuccess report source 0, and ts is set on
            // subscription, so the measured strategy cost is close to zero.
            cacheAdStrategyModel.getResult().isCachestrategy = true;
            return Observable.just(cacheAdStrategyModel)
                    .doOnSubscribe(disposable -> cacheAdStrategyModel.setTs(SystemClock.uptimeMillis()));
        }
    }

    /**
     * 策略成功，进行广告请求
     *
     * @param model
     */
    private Observable<AdInfoModel> strategySuccess(HttpSuccessModel<AdStrategyLayerModel> model) {

        // Stored in the base field that go and the error handlers check for an operating section.
        adStrategyLayerModel = model.getResult();
        long ts = model.getTs();

        // The config offer uses 1 for a server strategy and 0 for a cached one; strategyFail uses
        // 2.
        sendConfigOffer(ts, model.getResult().isCachestrategy ? 0 : 1, model.getResult(), null);

        //　load_timeout 减去策略的耗时
        long strategySpend = SystemClock.uptimeMillis() - ts;
        // The remaining budget is load_timeout minus the time spent getting the strategy: with
        // 5000 ms and 1200 ms spent, 3800 ms are left; with 6000 ms spent the result is -1000,
        // which falls back to the full 5000 ms.
        long reQuestTime = adStrategyLayerModel.load_timeout - strategySpend;
        reQuestTime = reQuestTime <= 0 ? adStrategyLayerModel.load_timeout : reQuestTime;
        TraceAdLogger.log("广告位 :" + adPositionId + "策略耗时:" + strategySpend + "3~6广告加载时长剩余:" + reQuestTime);
        // adsDisType 为 2 时，添加自运营广告渲染插件
        boolean isTipinFkFrame = adStrategyLayerModel.adsDisType == 2;
        // For adsDisType 2 an OperateRenderPlugin is registered under the "ziyunying" key once; an
        // existing entry or a null map leaves the plugins unchanged.
        if (isTipinFkFrame) {
            Map<String, AbsAlliancePlugin> alliancePluginMap = AlliancePluginProvider.getsInstance().getAlliancePluginMap();
            if (alliancePluginMap != null && !alliancePluginMap.containsKey("ziyunying")) {
                AbsAlliancePlugin operateRenderPlugin = new OperateRenderPlugin();
                alliancePluginMap.put("ziyunying", operateRenderPlugin);
            }
        }

        // 该广告位下包含兄弟广告位
        if (adStrategyLayerModel.include != null && adStrategyLayerModel.include.brotherNode != null && adStrategyLayerModel.include.brotherNode.size() > 0 && !TextUtils.isEmpty(adStrategyLayerModel.include.parentNode)) {
            // Brother positions are saved only when the list is non-empty and a parent node is
            // named.
            AdCacheProvider.getInstance().saveAdPositionIncludeMap(adStrategyLayerModel.adPostId, adStrategyLayerModel.include.brotherNode,
                    adStrategyLayerModel.include.parentNode);
        }

        // FxStrategyUtils.onPreviewExistStyle runs only for display loads, never in cache-only
        // mode.
        if (!isOnlyCacheAd()) {
            FxStrategyUtils.onPreviewExistStyle(adStrategyLayerModel,
                    absAdBusinessCallback);
        }

        // An empty result (null adPositionId) becomes AD_REQUEST_OVER_AND_FAILED, the remaining
        // budget bounds the wait, and on any failure the highest filled source from either side is
        // used if one exists.
        return startStrategyAdRequest(adStrategyLayerModel)
                .flatMap(adInfoModel -> {
                    if (adInfoModel.adPositionId != null) {
                        return Observable.just(adInfoModel);
                    } else {
                        TraceAdLogger.log("rtb调试  startBidAdRequest flatMap all empty");
                        ErrorCode baseErrorModel = ErrorCode.AD_REQUEST_OVER_AND_FAILED;
                        return Observable.error(new BaseErrorModel(baseErrorModel.errorCode, baseErrorModel.errorMsg));
                    }
                })
                .timeout(reQuestTime, TimeUnit.MILLISECONDS)
                .onErrorResumeNext(throwable -> {    //取价格最高的广告源
                    TraceAdLogger.log("rtb调试  onErrorResumeNext " + String.valueOf(throwable));
                    if (allSuccessAdSourceArray.size() > 0) {
                        // 请求超时，直接返回最高价格
                        return Observable.just(Collections.max(allSuccessAdSourceArray));
                    } else {
                        // With nothing filled, base errors pass through and everything else, the
                        // timeout included, becomes a plain TimeoutException, which
                        // strategyApiRequest maps to AD_LOAD_REQUEST_TIME_OUT.
                        return Observable.error(throwable instanceof BaseErrorModel
                                ? throwable : new TimeoutException());
                    }
                });

    }

    /**
     * 串连请求
     *
     * @param model
     * @return
     */
    private Observable<AdInfoModel> startUnBidAdRequest(AdStrategyLayerModel model) {
        // One observable per serial tier; concatDelayError runs the tiers one after another, each
        // finishing before the next is subscribed.
        List<Observable<AdInfoModel>> serialList = new ArrayList<>();
        if (model.adsStrategy != null) {
            for (SerialStrategy serial : model.adsStrategy) {
                Observable<AdInfoModel> adInfoModelObservable = parallelUnBidAd(serial.adList, model);
                serialList.add(adInfoModelObservable);
            }
        }
        // With no tiers the serial side emits a single empty model at once.
        if (serialList.isEmpty()) {
            return Observable.just(new AdInfoModel());
        }

        // Once a bid has won, the next serial item becomes a "stopped" error, which
        // onErrorReturnItem turns into an empty model; last then emits the final item, or an empty
        // model when none came.
        return Observable.concatDelayError(serialList)
                .flatMap(adInfoModel -> {
                    if (bidAdRequestCompleted) {
                        return Observable.error(new Throwable("stopped"));
                    } else {
                        return Observable.just(adInfoModel);
                    }
                })     //如果Bid请求已经完全结束，则停止串行
                .takeUntil(adInfoModel -> {
                    // The first filled item ends the chain, so later tiers are never subscribed;
                    // an unfilled item is kept as the last failed one.
                    if (adInfoModel.adPositionId == null) {
                        lastFailedSeriesAdInfoModel = adInfoModel;
                    }
                    // 标记为广告源是否填充和是否中断串行的请求链条
                    return adInfoModel.adPositionId != null;
                })
                .onErrorReturnItem(new AdInfoModel())
                .last(new AdInfoModel())    //　最后一个为空时，填充不成功，返回的为空
                .toObservable();
    }

    /***
     * 并行请求
     *
     * @param parallelList
     * @return
     */
    private Observable<AdInfoModel> parallelUnBidAd(ArrayList<ParallelStrategy> parallelList, AdStrategyLayerModel model) {

        // Every source of this tier is requested together, and the results are merged as they
        // arrive.
        List<Observable<AdInfoModel>> parallelObservables = new ArrayList<>();

        for (ParallelStrategy parallelStrategy : parallelList) {
            Observable<AdInfoModel> observable = adResourceRequest(parallelStrategy, model);
            parallelObservables.add(observable);
        }
        // Copy of the strategies not yet answered; every result, filled or not, removes its own
        // strategy, because the unfilled fallback model keeps parallelStrategy.
        List<ParallelStrategy> pendingList = new ArrayList<>(parallelList);
        TraceAdLogger.log("UnBid parallelRequest start>>>>>>>>");

        for (ParallelStrategy parallelStrategy : parallelList) {
            TraceAdLogger.log("UnBid parallelRequest parallelStrategy  adUnion: " + parallelStrategy.adUnion + "   adId : " + parallelStrategy.adId);
        }

        return Observable.mergeDelayError(parallelObservables)
                .map(adInfoModel -> {
                    if (adInfoModel.adPositionId != null) {
                        TraceAdLogger.log("UnBid map adInfoModel not empty : " + adInfoModel.adUnion);
                    } else {
                        TraceAdLogger.log("UnBid map adInfoModel empty adUnion: " + adInfoModel.adUnion + "  parallelStrategy : " + adInfoModel.parallelStrategy);
                    }
                    // A filled result ranking at least as high as every unanswered strategy cannot
                    // be beaten in this tier and is emitted at once; e.g. with A, B and C pending,
                    // B filling first wins immediately if B compares at least equal to max(A, C).
                    pendingList.remove(adInfoModel.parallelStrategy);
                    //　如果成功 & 权重比较大的话 直接返回　
                    if (adInfoModel.adPositionId != null && pendingList.size() > 0) {
                        //取权重最大
                        ParallelStrategy parallelStrategy = Collections.max(pendingList);
                        //　权重最大的话 直接结束
                        if (adInfoModel.parallelStrategy.compareTo(parallelStrategy) >= 0) {
                            TraceAdLogger.log("UnBid map compareTo max : " + parallelStrategy + "adInfoModel weight : " + adInfoModel.weight + "adUnion : " + adInfoModel.adUnion);
                            return adInfoModel;
                        }
                    }
                    // Otherwise, once the last source answers, the best non-bidding success is
                    // emitted, taken from a list filled across all tiers of this load; other cases
                    // give an empty model that the filter drops, so a tier with no fill emits
                    // nothing and concat moves on.
                    TraceAdLogger.log("UnBid map compareTo pendingList.size : " + pendingList.size() + "  successAdList.size() : " + unRtbSuccessAdSourceArray.size());
                    // 所有任务都完成了，取成功的权重最大的，或者传入一个空的
                    return pendingList.isEmpty() && unRtbSuccessAdSourceArray.size() > 0
                            ? Collections.max(unRtbSuccessAdSourceArray) : new AdInfoModel();
                })
                .filter(adInfoModel -> adInfoModel.adPositionId != null); // 过滤非法广告模型
    }

    /**
     * 串行请求与竞价请求同时进行，取先满足条件的结果
     *
     * @param adStrategyLayerModel 模块化策略模型
     */
    private Observable<AdInfoModel> startStrategyAdRequest(AdStrategyLayerModel adStrategyLayerModel) {
        // The per-run fields are reset before the two sides start, so values from an earlier run
        // cannot satisfy the filter.
        seriesAdInfoModel = null;
        lastFailedSeriesAdInfoModel = null;
        parallelAdInfoModel = null;
        bidAdRequestCompleted = false;
        //mergeDelayError失败后会继续几个操作到onError后回调。也就是其中一个出错后还会继续执行直到全部执行完成最后再执行onError回调
        return Observable.mergeDelayError(startUnBidAdRequest(adStrategyLayerModel), parallelRequestPrice(adStrategyLayerModel))
                .filter(adInfoModel -> {
                    // The left side is the serial chain and the right side the bidding chain; an
                    // item passes only once a stop rule holds, and take(1) ends both sides after
                    // the first pass.
                    TraceAdLogger.log("rtb调试  filter requestOrder : " + adInfoModel.requestOrder);
                    // Every bidding item, filled or not, is recorded, because the bidding side
                    // emits a single item after all its sources answer.
                    if (adInfoModel.requestOrder.equals("rtb")) {
                        parallelAdInfoModel = adInfoModel;
                        //左边已经回来了，结束请求
                        if (seriesAdInfoModel != null) {
                            TraceAdLogger.log("rtb调试  filter 右边结束后，发现右边和左边都回来了，停止请求");
                            return true;
                        }
                        //左边失败，并且右边请求成功，且右边的ecpm比左边的值高，则停止请求
                        if (lastFailedSeriesAdInfoModel != null && adInfoModel.adPositionId != null && adInfoModel.ecpm >= lastFailedSeriesAdInfoModel.ecpm) {
                            TraceAdLogger.log("rtb调试  filter 右边回来了，左边的失败的ecpm的值小于右边，停止请求");
                            // Setting the flag makes the serial chain turn its next item into a
                            // stop.
                            bidAdRequestCompleted = true;
                            return true;
                        }
                        // 左边还没回来，右边回来了,且右边的值比左边串行梯队的第一个的最大值高，则停止请求,   获取左边梯队的第一个梯队
                        if (adStrategyLayerModel.adsStrategy != null && adStrategyLayerModel.adsStrategy.size() > 0) {
                            // The threshold is the highest-ranked source of the first serial tier
                            // with its ecpm scaled by 100; e.g. 1.5 gives 150, so a filled bid
                            // with ecpm 180 stops the serial side.
                            ParallelStrategy maxParallelStrategy = Collections.max(adStrategyLayerModel.adsStrategy.get(0).adList);
                            float pigeonCritical = maxParallelStrategy.ecpm * 100;
                            if (adInfoModel.adPositionId != null && adInfoModel.ecpm >= pigeonCritical) {
                                TraceAdLogger.log("rtb调试  filter 右边回来了，左边的首个最大ecpm小于右边，停止请求");
                                bidAdRequestCompleted = true;
                                return true;
                            }
                        } else {
                            // With no serial tiers, the bid result is taken as it is.
                            TraceAdLogger.log("rtb调试  filter 右边结束后，发现右边和左边都回来了，停止请求");
                            return true;
                        }
                    } else {
                        // A serial item passes only if the bid side has already answered;
                        // otherwise it waits here until the bid item arrives.
                        seriesAdInfoModel = adInfoModel;
                        //串行返回广告源则结束请求
                        if (parallelAdInfoModel != null) {
                            TraceAdLogger.log("rtb调试  filter 左边结束后，发现右边和左边都回来了，停止请求");
                            return true;
                        }
                    }
                    TraceAdLogger.log("rtb调试  filter false ===>>>>>");
                    return false;
                })
                .map(infoModel -> {
                    // If both sides are present, the higher by AdInfoModel's ordering wins; if one
                    // is present, it is returned; if neither is, an empty model results, which
                    // strategySuccess turns into an error.
                    if (seriesAdInfoModel != null && parallelAdInfoModel != null) {
                        TraceAdLogger.log("rtb调试  map 左右都回来了，进行竞价 seriesAdInfoModel ecpm : " + seriesAdInfoModel.ecpm + "parallelAdInfoModel ecpm : " + parallelAdInfoModel.ecpm);
                        AdInfoModel infoModel1 = Collections.max(Arrays.asList(seriesAdInfoModel, parallelAdInfoModel));
                        TraceAdLogger.log("rtb调试  map 左右都回来了，进行竞价 infoModel.ecpm: " + infoModel1.ecpm);
                        return infoModel1;       // 左右都拿到就比较高低返回
                    } else if (seriesAdInfoModel != null) {
                        TraceAdLogger.log("rtb调试  map seriesAdInfoModel != null 返回  seriesAdInfoModel ecpm :" + seriesAdInfoModel.ecpm);
                        return seriesAdInfoModel;
                    } else {
                        if (parallelAdInfoModel != null) {
                            TraceAdLogger.log("rtb调试  map parallelAdInfoModel != null 返回  parallelAdInfoModel ecpm :" + parallelAdInfoModel.ecpm);
                            return parallelAdInfoModel;
                        } else {
                            return new AdInfoModel();
                        }
                    }
                })
                .take(1);   // 取第一个返回广告源的梯队
    }

    /**
     * 点金的竞价逻辑
     */
    private Observable<AdInfoModel> parallelRequestPrice(AdStrategyLayerModel model) {
        // The counter feeds groupBy, so strategies are dealt round-robin into groups.
        AtomicInteger atomic = new AtomicInteger();
        List<ParallelStrategy> rtbRecord = FxStrategyUtils.filterRtbList(model);
        if (model.floorStrategy != null) {
            //兜底策略
            model.floorStrategy.isDouDiAd = true;
            // When present, the floor strategy is flagged isDouDiAd and added as one more bidding
            // source.
            rtbRecord.add(model.floorStrategy);
        }
        AdInfoModel errorInfoModel = new AdInfoModel();
        errorInfoModel.requestOrder = "rtb";
        // With no bidding sources, a single unfilled model marked "rtb" is emitted so the filter
        // still records the bid side as answered.
        if (rtbRecord.isEmpty()) {
            return Observable.just(errorInfoModel);
        }
        // The group count is rtbGroupNum if positive, else 3, capped by the number of sources;
        // e.g. 5 sources and 3 groups give index groups {0,3}, {1,4} and {2}.
        int groupNum = model.rtbGroupNum > 0 ? model.rtbGroupNum : 3;
        int groupCount = rtbRecord.size() <= groupNum ? rtbRecord.size() : groupNum;
        // Each group is delivered on a computation worker; every source is tagged "rtb" and a
        // request error becomes the unfilled model; toList waits for all sources, so this side
        // emits one item, the highest by AdInfoModel's ordering.
        return Observable.fromIterable(rtbRecord)
                .groupBy(parallelStrategy -> atomic.getAndIncrement() % groupCount)
                .flatMap((Function<GroupedObservable<Integer, ParallelStrategy>, Observable<AdInfoModel>>) observable -> observable.observeOn(Schedulers.computation())
                        .flatMap((Function<ParallelStrategy, Observable<AdInfoModel>>) strategy -> {
                            strategy.requestOrder = "rtb";
                            return adResourceRequest(strategy, model).onErrorResumeNext(Observable.just(errorInfoModel)).map(adInfoModel -> adInfoModel);
                        }))
                .toList()
                .toObservable()
                .map(Collections::max);

    }

    /**
     * 并行竞价逻辑
     *
     * @param parallelStrategy
     * @return
     */
    protected Observable<AdInfoModel> adResourceRequest(final ParallelStrategy parallelStrategy, AdStrategyLayerModel adStrategyLayerModel) {
        if (parallelStrategy != null) {
            AdInfoModel adInfoModel = getNewAdInfoModel(parallelStrategy, adStrategyLayerModel);
            FxStrategyUtils.setAdInfoModelExtraParamsConfig(adStrategyLayerModel, adInfoModel);

            // 填充失败时返回的广告源
            AdInfoModel adInfoFilledModel = new AdInfoModel();
            // An unfilled twin keeps ecpm, requestOrder, parallelStrategy, adUnion and isDouDiAd,
            // so callers can still rank, route and match a source that did not fill.
            adInfoFilledModel.ecpm = adInfoModel.ecpm;
            adInfoFilledModel.requestOrder = adInfoModel.requestOrder;
            adInfoFilledModel.parallelStrategy = adInfoModel.parallelStrategy;
            adInfoFilledModel.adUnion = adInfoModel.adUnion;
            adInfoFilledModel.isDouDiAd = adInfoModel.isDouDiAd;

            // A one-element array lets the lambdas below overwrite the start time at subscription.
            final long[] l = {SystemClock.uptimeMillis()};

            // The plugin is looked up by adUnion; a match gets the source's app id before the
            // request.
            AbsAlliancePlugin absAlliancePlugin = AlliancePluginProvider.getsInstance().getAlliancePlugin(parallelStrategy.adUnion);
            if (absAlliancePlugin != null) {
                // 设置联盟应用id
                absAlliancePlugin.setAllianceAppId(parallelStrategy.adsAppId);
            } else {
                // With no plugin for this adUnion, the request and a NO_UNION_ERROR failure are
                // reported, and the unfilled twin is returned instead of an error.
                sendSourceRequest(adInfoModel, parallelStrategy);
                ErrorCode unionError = ErrorCode.NO_UNION_ERROR;
                BaseErrorModel baseErrorModel = new BaseErrorModel(unionError.errorCode, unionError.errorMsg);
                adRequestError(baseErrorModel, parallelStrategy, adInfoModel, l[0]);
                TraceAdLogger.log("广告源渠道未匹配,错误码：" + unionError.errorCode + "错误信息：" + unionError.errorMsg, adInfoModel);
                return Observable.just(adInfoFilledModel);
            }

            // The request starts only on subscription, when the source is reported, added to the
            // unanswered list and timestamped; onErrorReturnItem swaps any error for the unfilled
            // twin, so one source failing does not end the merged streams.
            return absAlliancePlugin.requestAd(absAlliancePlugin, adInfoModel, adStrategyLayerModel.isMainThread == 1)
                    .doOnSubscribe(disposable -> {
                        sendSourceRequest(adInfoModel, parallelStrategy);
                        // 记录尚未返回结果的广告源
                        chainCompleteUnResultAdSourceArray.add(adInfoModel);
                        l[0] = SystemClock.uptimeMillis();
                        adInfoModel.RequestAdBeginTime = l[0];
                    })
                    .doOnError(throwable -> {
                        // The failure is reported, and a bidding failure code is chosen by error
                        // type: 2001 for a timeout, 2004 for an AdRequestThrowable with code
                        // "6000" whose message contains "102006", 2005 for other
                        // AdRequestThrowables, and 2006 otherwise.
                        adRequestError(throwable, parallelStrategy, adInfoModel, l[0]);
                        if (throwable instanceof TimeoutException) {
                            adInfoModel.biDingFail(2001);
                        } else if (throwable instanceof AdRequestThrowable) {
                            AdRequestThrowable adRequestThrowable = (AdRequestThrowable) throwable;
                            if (adRequestThrowable.getErrorCode().equals("6000") && adRequestThrowable.getErrorMsg().contains("102006")) {
                                adInfoModel.biDingFail(2004);
                            } else {
                                adInfoModel.biDingFail(2005);
                            }
                        } else {
                            adInfoModel.biDingFail(2006);
                        }
                    })
                    .doOnNext(adInfoResultModel -> adRequestSuccess(adInfoResultModel, l[0]))
                    .onErrorReturnItem(adInfoFilledModel);// 当出现错误时返回未填充的模型
        } else {
            // A null strategy is reported with AD_REQUEST_PARAMS_EXCEPTION and yields an empty
            // model.
            sendSourceRequest(null, null);
            ErrorCode error = ErrorCode.AD_REQUEST_PARAMS_EXCEPTION;
            adRequestError(new BaseErrorModel(error.errorCode, error.errorMsg), null, null, SystemClock.uptimeMillis());
            TraceAdLogger.log("服务器返回的广告源参数错误：" + error.errorCode + "错误信息：" + error.errorMsg);
            return Observable.just(new AdInfoModel());
        }
    }

    /**
     * 单个广告源请求失败的时候调用
     *
     * @param throwable 错误内容
     */
    private void adRequestError(Throwable throwable, ParallelStrategy parallelStrategy, AdInfoModel adInfoModel, long l) {
        String errorCode = null;
        String message = null;
        // BaseErrorModel keeps its own code, a timeout becomes AD_REQUEST_TIME_OUT, and anything
        // else becomes AD_LOAD_UN_KNOW with the throwable's own message.
        if (throwable instanceof BaseErrorModel) {
            BaseErrorModel baseErrorModel = (BaseErrorModel) throwable;
            errorCode = baseErrorModel.getErrorCode();
            message = baseErrorModel.getErrorMsg();
        } else if (throwable instanceof TimeoutException) {
            errorCode = ErrorCode.AD_REQUEST_TIME_OUT.errorCode;
            message = ErrorCode.AD_REQUEST_TIME_OUT.errorMsg;
        } else {
            errorCode = ErrorCode.AD_LOAD_UN_KNOW.errorCode;
            message = throwable.getMessage();
        }

        if (adInfoModel != null) {
            FxStrategyUtils.dealWidthYlhInitException(adInfoModel, errorCode);
            // The source leaves the unanswered list, so later cancel reports skip it; the logged
            // time is measured from the start time l.
            chainCompleteUnResultAdSourceArray.remove(adInfoModel);
            TraceAdLogger.log("\n广告源加载失败 \n错误码:" + errorCode + "\n错误信息:" +
                    message + "\n时间：" + (SystemClock.uptimeMillis() - l) + "\n权重：" + adInfoModel.weight
                    + "\n价格：" + adInfoModel.ecpm, adInfoModel);
        } else {
            TraceAdLogger.log("\n广告源加载失败 \n错误码:" + errorCode + "\n错误信息:" +
                    message + "\n时间：" + (SystemClock.uptimeMillis() - l));
        }
        // The source offer is reported even when adInfoModel is null.
        sendSourceOffer(adInfoModel, l, errorCode, message);
    }

    private void adRequestSuccess(AdInfoModel adInfoResultModel, long l) {
        // The source is reported with "200", counted, and added to allSuccessAdSourceArray, which
        // feeds the highest-ranked fallbacks and the loser notices; non-bidding sources also go to
        // unRtbSuccessAdSourceArray.
        sendSourceOffer(adInfoResultModel, l, "200", "");

        //填充计数
        sourceFillCount++;
        //添加到填充成功的列表里,作为竞价结束后选择权重最高展示的广告源计算依据
        allSuccessAdSourceArray.add(adInfoResultModel);
        if (!TextUtils.equals("rtb", adInfoResultModel.requestOrder)) {
            unRtbSuccessAdSourceArray.add(adInfoResultModel);
        }
        //已返回结果，移出未返回结果的列表
        chainCompleteUnResultAdSourceArray.remove(adInfoResultModel);

        TraceAdLogger.log("\n广告源加载成功\n时间：" + (SystemClock.uptimeMillis() - l) + "\n权重：" + adInfoResultModel.weight
                + "\n价格：" + adInfoResultModel.ecpm, adInfoResultModel);
    }

    /**
     * 策略请求失败回调
     *
     * @param throwable
     */
    private void strategyFail(Throwable throwable, long ts) {

        // 进行错误统计　加载开始ts, 请求状态　
        if (throwable instanceof HttpThrowable) {
            HttpThrowable httpError = (HttpThrowable) throwable;

            // HTTP failures are reported with config status 2 and their own details.
            sendConfigOffer(ts, 2, null, (HttpThrowable) throwable);

            TraceAdLogger.log("策略接口请求失败 " +
                    "通信错误码:" + httpError.getHttpResponseCode()
                    + "接口错误码:" + httpError.getErrorCode()
                    + "错误信息 : " + httpError.getErrorMsg());
        } else {
            // Other failures are wrapped in a new HttpThrowable carrying
            // AD_REQUEST_STRATEGY_UNKONW's message and zero codes, so the same status-2 report is
            // sent.
            ErrorCode errorCode = ErrorCode.AD_REQUEST_STRATEGY_UNKONW;
            HttpThrowable httpThrowable = new HttpThrowable(errorCode.errorMsg, 0, 0);
            sendConfigOffer(ts, 2, null, httpThrowable);
        }
    }
}
