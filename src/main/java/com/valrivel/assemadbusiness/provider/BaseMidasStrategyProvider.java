/*
 * Drives one ad position's request flow and reports each stage of it. initData creates fresh
 * session ids and the EventTrackProvider that every send method reports through, so it must run
 * before any of them. getNewAdInfoModel turns a strategy layer plus one parallel strategy into an
 * AdInfoModel. toShow hands a filled model, on the main thread, to the alliance plugin registered
 * for its adUnion, wrapping the app callback so exposure, click, close and reward are reported.
 * App-level request and offer events, and the floor fallback in startFloorOperate, happen only
 * when rqChannel is REAL_TIME_REQUEST.
 */
package com.valrivel.assemadbusiness.provider;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valrivel.assemadbase.abs.AbsAdBusinessCallback;
import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.impl.IPreloadResult;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdStrategyLayerModel;
import com.valrivel.assemadbase.model.AdType;
import com.valrivel.assemadbase.model.ECPMLevel;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.model.ExTraceEvent;
import com.valrivel.assemadbase.model.HttpThrowable;
import com.valrivel.assemadbase.model.ParallelStrategy;
import com.valrivel.assemadbase.model.RQChannel;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.GPSUtils;
import com.valrivel.assemadbase.utils.InvokeProxyUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.valrivel.assemadbusiness.abs.MiddleLogicLayerCallBack;
import com.valrivel.assemadbusiness.model.OperateInfoModel;
import com.valrivel.assemadbusiness.operation.OperateRenderAd;
import com.valrivel.assemadbusiness.operation.OperateRenderPlugin;
import com.valrivel.assemadbusiness.utils.FxStrategyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 类功能描述: 获取广告百灵鸟策略，下发广告与线上广告客户端的交互
 */

public class BaseMidasStrategyProvider {

    /**
     * Copied into every model built or shown here and sent with each app trace event.
     */
    protected String adPositionId;
    /**
     * Taken from the strategy layer in sendConfigOffer; startFloorOperate writes it over the floor
     * model's adType.
     */
    protected String adType;
    protected String sdkInnerStyleId;
    protected AbsAdBusinessCallback absAdBusinessCallback;

    /**
     * Regenerated by each initData and passed to the app in onTraceEvent; unlike
     * requestProcessSessionId it is never replaced from a model.
     */
    private String appSessionId;

    /**
     * Stamped onto each new AdInfoModel as sessionId; sendAppRequest(AdInfoModel) can replace it
     * with that model's sessionId.
     */
    protected String requestProcessSessionId;

    /**
     * Its operating entry decides whether a non-200 app offer is turned into a floor ad in
     * sendAppOffer.
     */
    protected AdStrategyLayerModel adStrategyLayerModel;
    private EventTrackProvider eventTrackProvider;

    /**
     * 所有广告来源中有效的ad信息
     */
    protected ArrayList<AdInfoModel> allSuccessAdSourceArray = new ArrayList<>();
    /**
     * 不含百灵鸟策略获取的ad中有效的ad信息
     */
    protected ArrayList<AdInfoModel> unRtbSuccessAdSourceArray = new ArrayList<>();

    /**
     * 经过百灵鸟策略后，此策略已经完成但是无结果的AdInfoModel
     */
    protected ArrayList<AdInfoModel> chainCompleteUnResultAdSourceArray = new ArrayList<>();
    /**
     * 策略节点结束时间（毫秒）
     */
    private long endOfStrategyNodeTimeMillis;

    /**
     * With this default, isOnlyCacheAd is true, so app-level events stay silent until initData
     * sets REAL_TIME_REQUEST.
     */
    protected RQChannel rqChannel = RQChannel.PRE_LOAD_REQUEST;

    /**
     * Copied onto models; when true, toShow does not start the splash fallback close timer.
     */
    protected boolean fetchSplashAdOnly;
    /**
     * 请求完成但无填充
     */
    boolean requestCompleteButUnFill = true;
    /**
     * Reported with every sendAdOffer.
     */
    protected int sourceFillCount = 0;
    public void setFetchSplashAdOnly(boolean fetchSplashAdOnly) {
        this.fetchSplashAdOnly = fetchSplashAdOnly;
    }
    public void setInnerStyleId(final String innerStyleId) {
        this.sdkInnerStyleId = innerStyleId;
    }

    /**
     * Copied into each model's adTimeout and into eventTrackProvider.ad_timeout before the config
     * offer is sent.
     */
    protected int adTimeOut;
    /**
     * Starting from construction uptime gives ad and app offers a baseline time even if
     * sendConfigOffer never supplies the strategy end time.
     */
    public BaseMidasStrategyProvider() {
        endOfStrategyNodeTimeMillis = SystemClock.uptimeMillis();
    }

    /**
     * May be null; onPreloadResultCallBack then does nothing.
     */
    IPreloadResult iPreloadResult;

    /**
     * Set by the wrapped exposure callback; the splash fallback task reads it 3500 ms after
     * toShow.
     */
    boolean isAdExposure;

    /**
     * Makes two independent random UUIDs with dashes removed (32 hex characters each), so the app
     * session and the request session differ; a null callback is swapped for an empty
     * AbsAdBusinessCallback, so later calls can use it without null checks.
     */
    protected void initData(final RQChannel rqChannel, String adPositionId, AbsAdBusinessCallback absAdBusinessCallback, IPreloadResult iPreloadResult) {
        this.rqChannel = rqChannel;
        appSessionId = UUID.randomUUID().toString().replaceAll("-", "");
        // 一次请求，一次填充
        requestProcessSessionId = UUID.randomUUID().toString().replaceAll("-", "");

        eventTrackProvider = new EventTrackProvider(adPositionId, appSessionId, requestProcessSessionId);

        GPSUtils.obtainLocation();
        this.adPositionId = adPositionId;
        this.absAdBusinessCallback = absAdBusinessCallback == null ? new AbsAdBusinessCallback() {
        } : absAdBusinessCallback;

        this.iPreloadResult = iPreloadResult;

    }

    protected void onPreloadResultCallBack(boolean isFill){
        if (iPreloadResult != null){
            iPreloadResult.onResult(isFill);
        }
    }

    /**
     * True for every channel except REAL_TIME_REQUEST, including the PRE_LOAD_REQUEST default;
     * such requests only fill the cache and send no app request or app offer.
     */
    protected boolean isOnlyCacheAd(){
        return rqChannel != RQChannel.REAL_TIME_REQUEST;
    }

    protected void sendAppRequest(){
        if(!isOnlyCacheAd()){
            eventTrackProvider.sendAppRequest();
            onCallBackTraceEvent(ExTraceEvent.APP_REQUEST, true, "-1");
        }
    }

    /**
     * A non-null model's sessionId becomes the request session here and in the tracker, so later
     * reports carry it; null keeps the current id.
     */
    protected void sendAppRequest(AdInfoModel adInfoModel){
        if(adInfoModel != null){
            requestProcessSessionId = adInfoModel.sessionId;
            eventTrackProvider.sessionId = requestProcessSessionId;
        }

        if(!isOnlyCacheAd()){
            eventTrackProvider.sendAppRequest();
            onCallBackTraceEvent(ExTraceEvent.APP_REQUEST, true, "-1");
        }
    }


    protected void sendConfigRequest(){
        eventTrackProvider.sendConfigRequest(rqChannel);
    }

    /**
     * Stores the strategy end time that later ad and app offers measure from, and takes adType
     * from the layer when one is given.
     */
    protected void sendConfigOffer(long endOfStrategyNodeTimeMillis,int respTime, AdStrategyLayerModel adStrategyLayerModel, HttpThrowable throwable) {
        this.endOfStrategyNodeTimeMillis = endOfStrategyNodeTimeMillis;
        if (adStrategyLayerModel != null){
            adType = adStrategyLayerModel.adType;
        }
        eventTrackProvider.ad_timeout = adTimeOut;
        eventTrackProvider.sendConfigOffer(endOfStrategyNodeTimeMillis, adStrategyLayerModel, throwable,respTime);
    }

    protected void sendSourceRequest(AdInfoModel adInfoModel, ParallelStrategy parallelStrategy){
        eventTrackProvider.sendSourceRequest(adInfoModel, parallelStrategy);
    }

    /**
     * Only for adUnion "youlianghui" with code "6000" and non-empty error text is the text
     * appended, e.g. "6000" plus "abc" reports "6000abc"; with empty text adInfoModel is never
     * read here.
     */
    protected void sendSourceOffer(AdInfoModel adInfoModel, long interval, String code, String adErrorStr){
        if(!TextUtils.isEmpty(adErrorStr) && TextUtils.equals("youlianghui", adInfoModel.adUnion) && TextUtils.equals("6000", code)){
            code = code + adErrorStr;
        }
        eventTrackProvider.sendSourceOffer(adInfoModel, interval, code);
    }

    protected void sendAdOffer(AdInfoModel adInfoModel, String code){
        eventTrackProvider.sendAdOffer(adInfoModel, endOfStrategyNodeTimeMillis, code, sourceFillCount);
    }

    /**
     * The tracker gets the original code first; the app then sees a fill for "200", or, when the
     * layer has an operating entry, a fill reported as "200" while a floor ad is started;
     * otherwise it sees no fill with the original code, which must be non-null.
     */
    protected void sendAppOffer(AdInfoModel adInfoModel, String code){
        if(!isOnlyCacheAd()){
            eventTrackProvider.sendAppOffer(adInfoModel, adStrategyLayerModel, endOfStrategyNodeTimeMillis, code);

            boolean isFill = false;
            if(TextUtils.equals("200", code)){
                isFill = true;
                code = "200";
            }else{
                isFill = adStrategyLayerModel != null && adStrategyLayerModel.operating != null;
                if(isFill){
                    // The floor code is "1" only when the failure code equals the
                    // AD_UNIT_REQUEST_TIME_OUT error code, otherwise "0".
                    startFloorOperate(code.equals(ErrorCode.AD_UNIT_REQUEST_TIME_OUT.errorCode) ? "1" : "0");
                    isFill = true;
                    code = "200";
                }
            }
            onCallBackTraceEvent(ExTraceEvent.APP_OFFER, isFill, code);
        }
    }

    /**
     * Either argument may be null; startFloorOperate passes no parallel strategy, which leaves
     * parallelStrategy null so toShow picks the "ziyunying" plugin. ecpm is scaled by 100 and
     * rounded, e.g. 1.234 becomes 123.
     */
    protected AdInfoModel getNewAdInfoModel(ParallelStrategy parallelStrategy, AdStrategyLayerModel strategyLayerModel) {
        AdInfoModel adInfoModel = new AdInfoModel();
        adInfoModel.fetchSplashAdOnly = fetchSplashAdOnly;
        adInfoModel.innerStyleId = sdkInnerStyleId;

        if (null != strategyLayerModel) {
            adInfoModel.strategyId = strategyLayerModel.adStrategyId;
            // Only the value 1 turns isCacheNext and, below, isSplashFullScreen on.
            adInfoModel.isCacheNext = strategyLayerModel.isCacheNext == 1;
            adInfoModel.adType = strategyLayerModel.adType;
            adInfoModel.renderType = strategyLayerModel.renderType;
            adInfoModel.sourceTimeout = strategyLayerModel.source_timeout;
            adInfoModel.isSplashFullScreen = strategyLayerModel.openType == 1;
            if(!TextUtils.isEmpty(strategyLayerModel.positionType)){
                adInfoModel.positionType = strategyLayerModel.positionType;
            }
        }

        if (parallelStrategy != null) {
            adInfoModel.parallelList = Collections.singletonList(parallelStrategy);
            adInfoModel.parallelStrategy = parallelStrategy;
            adInfoModel.weight = parallelStrategy.weight;
            adInfoModel.placementId = parallelStrategy.adId;
            adInfoModel.requestOrder = parallelStrategy.requestOrder;
            adInfoModel.isDouDiAd = parallelStrategy.isDouDiAd;
            adInfoModel.adUnion = parallelStrategy.adUnion;
            adInfoModel.ecpm = Math.round(parallelStrategy.ecpm * 100.0F);
        }
        adInfoModel.adPositionId = adPositionId;

        adInfoModel.sessionId = requestProcessSessionId;

        adInfoModel.strategyType = eventTrackProvider.strategy_type;
        adInfoModel.adRequestType = eventTrackProvider.adRequestType;
        adInfoModel.adTimeout = adTimeOut;
        // sourceTimeout is copied as is, but requestSourceTimeOut is set only for a positive
        // value, otherwise it keeps the model's default.
        if(strategyLayerModel != null && strategyLayerModel.source_timeout > 0){
            adInfoModel.requestSourceTimeOut = strategyLayerModel.source_timeout;
        }

        // Keyed by ranking, so a repeated ranking keeps its last ecpm; without ladder levels the
        // map is empty, never null.
        HashMap<String, Float> ecpmMap = new HashMap<>();
        if (null != parallelStrategy && null != parallelStrategy.ladderEcpms) {
            for (ECPMLevel ecpmLevel : parallelStrategy.ladderEcpms) {
                ecpmMap.put(ecpmLevel.getRanking(), ecpmLevel.getEcpm());
            }
        }
        adInfoModel.ladderEcpms = ecpmMap;
        if (null != strategyLayerModel && null != strategyLayerModel.styleConfig){
            adInfoModel.nativeCustomStyleModel = strategyLayerModel.styleConfig;
        }

        return adInfoModel;
    }

    /**
     * Posted to the main thread and dropped once toShow's main-thread task has set haveToShow, so
     * a late error never reaches the app after a show started.
     */
    protected void onErrorCallback(final String errCode, final String errMsg) {
        ActionUtils.switchMain(() -> {
            if (!haveToShow) {
                if (absAdBusinessCallback != null) {
                    absAdBusinessCallback.onAdLoadError(errCode, errMsg);
                }
            }
        });
    }

    /**
     * 根据百灵结构AdInfoModel，调用底层渲染接口展现给用户
     *
     * @param adInfoModel
     */

    protected void toShow(final AdInfoModel adInfoModel, Boolean isAppOffer) {
        // 未发送过APP offer时补发
        if(!isAppOffer){
            // This report comes before the null check, so a null model still sends a "200" app
            // offer.
            sendAppOffer(adInfoModel, "200");
        }
        // 没有获取到填充的adInfoModel
        if (adInfoModel == null) {
            return;
        }

        adInfoModel.fetchSplashAdOnly = fetchSplashAdOnly;
        adInfoModel.innerStyleId = sdkInnerStyleId;

        if (!TextUtils.isEmpty(adPositionId)){
            adInfoModel.adPositionId = adPositionId;
        }

        // Each override calls super first, then reports to the tracker and to the app's trace
        // event callback.
        AbsAdBusinessCallback midasAdInfoModelCallBack = new MiddleLogicLayerCallBack(absAdBusinessCallback) {
            @Override
            public void onAdExposure(AdInfoModel exposureAdInfoModel) {
                super.onAdExposure(exposureAdInfoModel);
                isAdExposure = true;


                if (!FxStrategyUtils.isYlhOrMPlanReward(exposureAdInfoModel)) {
                    // 优量汇或M计划激励视频在onRewardVideoCached/onAdVideoComplete里执行预加载
                    cacheAfterShow(exposureAdInfoModel);
                }

                // Floor models report a floor exposure without the model; other ads report their
                // own exposure.
                if (exposureAdInfoModel.isFloorOperation) {
                    eventTrackProvider.sendFloorExposure();
                } else {
                    eventTrackProvider.sendAdExposure(exposureAdInfoModel);
                }

                onCallBackTraceEvent(ExTraceEvent.IMPRESSION, true, "-1");
            }

            @Override
            public void onRewardVideoCached(AdInfoModel adModel) {
                super.onRewardVideoCached(adModel);
                // Preloads here only for real-time requests, since the exposure callback skips
                // these reward ads.
                if (FxStrategyUtils.isYlhOrMPlanReward(adModel)) {
                    // 如果是优量汇激励视频，可能视频本地回调时已经过了onAdExposure
                    if (!isOnlyCacheAd()){
                        TraceAdLogger.log("优量汇或M计划激励缓冲后", adModel);
                        cacheAfterShow(adModel);
                    }

                }
            }
            @Override
            public void onAdVideoComplete(AdInfoModel adInfoModel) {
                super.onAdVideoComplete(adInfoModel);
                if (FxStrategyUtils.isYlhOrMPlanReward(adInfoModel)) {
                    // 如果是优量汇或者M计划激励视频，可能视频本地回调时已经过了onAdExposure
                    TraceAdLogger.log("优量汇或M计划激励事件后", adInfoModel);
                    cacheAfterShow(adInfoModel);
                }

                // 上报激励视频发放事件
                if (TextUtils.equals(AdType.REWARD_VIDEO.adType, adInfoModel.adType)) {
                    eventTrackProvider.sendAdCrewardedEvent(adInfoModel);
                    onCallBackTraceEvent(ExTraceEvent.REWARD, true, "-1");
                }
            }

            @Override
            public void onAdClose(AdInfoModel closeAdInfoModel) {
                super.onAdClose(closeAdInfoModel);
                if (closeAdInfoModel.isFloorOperation) {
                    eventTrackProvider.sendFloorClose();
                } else {
                    eventTrackProvider.sendAdCloseEvent(closeAdInfoModel);
                }
                onCallBackTraceEvent(ExTraceEvent.CLOSE, true, "-1");
            }

            @Override
            public void onAdClick(AdInfoModel clickAdInfoModel) {
                super.onAdClick(clickAdInfoModel);
                if (clickAdInfoModel.isFloorOperation) {
                    eventTrackProvider.sendFloorClick();
                } else {
                    eventTrackProvider.sendAdClickEvent(clickAdInfoModel);
                }
                onCallBackTraceEvent(ExTraceEvent.CLICK, true, "-1");
            }
        };

        // haveToShow is set before the early returns, so even when no plugin is registered or
        // cacheObject is null, nothing is shown and later errors are still suppressed, with no
        // callback to the app.
        ActionUtils.switchMain(() -> {
            haveToShow = true;
            AbsAlliancePlugin absAllianceAdapter;
            String adUnion;
            if (adInfoModel.parallelStrategy == null) {
                adUnion = "ziyunying"; // 说明是自运营
                TraceAdLogger.log("\n准备ready展示  \n价格：" + adInfoModel.ecpm, adInfoModel);
            } else {
                adUnion = adInfoModel.parallelStrategy.adUnion;
                TraceAdLogger.log("\n准备ready展示  \n权重:" + adInfoModel.parallelStrategy.weight + "\n价格：" + adInfoModel.ecpm, adInfoModel);
            }


            absAllianceAdapter = AlliancePluginProvider.getsInstance().getAlliancePlugin(adUnion);
            // 未注册adUnion的插件
            if (absAllianceAdapter == null) {
                return;
            }

            if (adInfoModel.cacheObject == null) {
                return;
            }

            // Gives the model's event hook the wrapped callback, so events raised through it are
            // reported too.
            if (adInfoModel.adEvent != null) {
                adInfoModel.adEvent.setExtraInfo(adInfoModel, midasAdInfoModelCallBack);
            }

            //广告进行展示，就需要从缓存中移除
            AdCacheProvider.getInstance().removeAdInfoFromCache(adInfoModel);

            // The ad is removed from the cache before show, so the cache lookup in cacheAfterShow
            // during exposure does not find this same ad and skip the preload.
            absAllianceAdapter.show(adInfoModel, midasAdInfoModelCallBack);

        });

        // 开屏兜底，3.5秒时如果还没曝光，回调onAdClose
        if (!fetchSplashAdOnly && TextUtils.equals(AdType.SPLASH.adType, adInfoModel.adType)) {
            // Posted from the calling thread straight to the main looper, so it runs 3500 ms later
            // whether or not the show task succeeded; it calls the app callback directly, so no
            // close event is reported.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isAdExposure) {
                    absAdBusinessCallback.onAdClose(adInfoModel);
                }
            }, 3500);

        }
    }


    /**
     * Written in toShow's main-thread task and read in onErrorCallback's main-thread task.
     */
    private boolean haveToShow;


    /**
     * 曝光后预加载下一个广告
     */
    protected void cacheAfterShow(AdInfoModel adInfoModel) {

        // Preloads only when the position has no cached ad and the shown model has isCacheNext,
        // passing the current innerStyleId along.
        AdInfoModel cacheAdInfoModel = AdCacheProvider.getInstance().obtainAdInfoFromCache(adPositionId);

        // 有缓存则不需要触发下一次的预加载
        if (cacheAdInfoModel == null && adInfoModel.isCacheNext) {
            TraceAdLogger.log("曝光后开始准备缓存下一个广告", adInfoModel);

            InvokeProxyUtils.preLoad(adPositionId, sdkInnerStyleId);

        }
    }


    /**
     * Registers OperateRenderPlugin under "ziyunying" when the map lacks it, so toShow can find a
     * plugin for a model without parallelStrategy. The operating object is converted to
     * OperateInfoModel by a Gson round trip; any exception is logged and nothing is shown.
     */
    protected void startFloorOperate(String floorCode){
        if (adStrategyLayerModel == null || adStrategyLayerModel.operating == null) {
            TraceAdLogger.log("策略参数异常/保底策略为null");
            return;
        }

        Map<String, AbsAlliancePlugin> pluginHashMap = AlliancePluginProvider.getsInstance().getAlliancePluginMap();
        if (pluginHashMap != null && !pluginHashMap.containsKey("ziyunying")) {
            AbsAlliancePlugin absAllianceAdapter = new OperateRenderPlugin();
            pluginHashMap.put("ziyunying", absAllianceAdapter);
        }

        try {
            OperateRenderAd operateRenderAd = new OperateRenderAd();
            AdInfoModel floorInfoModel = getNewAdInfoModel(null, adStrategyLayerModel);
            FxStrategyUtils.setAdInfoModelExtraParamsConfig(adStrategyLayerModel, floorInfoModel);
            floorInfoModel.adPositionId = adPositionId;
            floorInfoModel.adType = adType;
            Gson gson = new Gson();
            OperateInfoModel operateInfoModel = gson.fromJson(gson.toJson(adStrategyLayerModel.operating), OperateInfoModel.class);
            eventTrackProvider.dd_id = operateInfoModel.operatingId;
            eventTrackProvider.sendFloorOffer(floorCode);
            operateRenderAd.getFloorOperate(floorInfoModel, operateInfoModel);
            // Passing true keeps toShow from sending a second app offer for the same request.
            toShow(floorInfoModel, true);
        }catch (Exception e){
            TraceAdLogger.log("策略保底运营位，类型错误");
        }
    }

    // 返回APP埋点事件
    private void onCallBackTraceEvent(ExTraceEvent traceEvent, boolean isFill, String errorCode){
        // The callback is null only before initData, which replaces a null argument with an empty
        // one.
        if(absAdBusinessCallback == null || traceEvent == null){
            return;
        }
        TraceAdLogger.log("## 返回app埋点事件 traceEvent : " + traceEvent.toString() + "  adPositionId : " + adPositionId + "  appSessionId : " + appSessionId + "  isFill : " + isFill + " errorCode : " + errorCode);

        absAdBusinessCallback.onTraceEvent(traceEvent, adPositionId, appSessionId, isFill, errorCode);

    }


}
