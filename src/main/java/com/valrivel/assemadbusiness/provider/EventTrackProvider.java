/*
 * Builds analytics event models for one ad position and its session ids, and sends each one
 * through StatisticUtils.sendEventTrack under a matching MidasEventTrackEnum value. The instance
 * carries state between calls. sendConfigRequest stores the request type that sendConfigOffer
 * reuses. sendConfigOffer records the strategy id, style, source timeout, strategy type and ad
 * request type that the source, ad and app offer events later copy. Until sendConfigOffer runs,
 * those fields hold defaults. Exposure, click, close and reward events read every field from the
 * given AdInfoModel, while floor events send only the ids plus dd_id.
 */
package com.valrivel.assemadbusiness.provider;

import android.os.SystemClock;
import android.text.TextUtils;

import com.valrivel.assemadbase.model.AdClickModel;
import com.valrivel.assemadbase.model.AdCloseModel;
import com.valrivel.assemadbase.model.AdCrewardedModel;
import com.valrivel.assemadbase.model.AdExposureModel;
import com.valrivel.assemadbase.model.AdFloorEventModel;
import com.valrivel.assemadbase.model.AdFloorOfferModel;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdOfferModel;
import com.valrivel.assemadbase.model.AdStrategyLayerModel;
import com.valrivel.assemadbase.model.AppOfferModel;
import com.valrivel.assemadbase.model.AppRequestModel;
import com.valrivel.assemadbase.model.ConfigOfferModel;
import com.valrivel.assemadbase.model.ConfigRequestModel;
import com.valrivel.assemadbase.model.HttpThrowable;
import com.valrivel.assemadbase.model.MidasEventTrackEnum;
import com.valrivel.assemadbase.model.ParallelStrategy;
import com.valrivel.assemadbase.model.RQChannel;
import com.valrivel.assemadbase.model.SerialStrategy;
import com.valrivel.assemadbase.model.SourceOfferModel;
import com.valrivel.assemadbase.model.SourceRequestModel;
import com.valrivel.assemadbase.utils.StatisticUtils;

public class EventTrackProvider {

    /**
     * Set once by the constructor. adPositionId and sessionId go on every event; app_sessionId
     * goes on all events except config, source and ad offer events.
     */
    protected String adPositionId;
    protected String app_sessionId;
    protected String sessionId;

    //ad相关参数
    public int adRequestType;
    private String style;
    private int source_timeout;
    /**
     * Never assigned in this class, so callers set it. sendConfigOffer reports it on success, and
     * ad offer and app offer events fall back to it when no AdInfoModel is given.
     */
    public int ad_timeout;
    /**
     * Set by sendConfigOffer from its argument on both success and failure.
     */
    public int strategy_type;
    /**
     * Written only when sendConfigOffer gets a strategy layer, so a failed config keeps the
     * previous id, which is null before any success.
     */
    private String strategy_id;

    /**
     * Written by sendConfigRequest and read by sendConfigOffer, so the offer reports the type of
     * the latest config request; it is 0 until the first one.
     */
    private int requestType;
    /**
     * Not set in this class; the floor events read it at send time, so callers must assign it
     * before calling them.
     */
    public String dd_id;//眼球保持广告数据id

    public EventTrackProvider(String adPolId,String appSessionId,String sid){
        adPositionId = adPolId;
        app_sessionId = appSessionId;
        sessionId = sid;
    }

    /**
     * 发送App Request
     */

    public void sendAppRequest(){
        // Carries only the three ids and needs no strategy state.
        AppRequestModel model = new AppRequestModel(adPositionId,sessionId,app_sessionId);
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_APP_REQUEST,model);
    }

    /**
     * 发送Config Request
     */
    protected void sendConfigRequest(RQChannel channel){
        // Maps the channel to a request type: real-time gives 1, preload 2 and cache 3. Any other
        // channel leaves the previous value in place.
        switch (channel){
            case PRE_LOAD_REQUEST:
                requestType = 2;
                break;
            case CACHE_REQUEST:
                requestType = 3;
                break;
            case REAL_TIME_REQUEST:
                requestType = 1;
                break;
            default:
                break;
        }
        ConfigRequestModel model = new ConfigRequestModel(requestType);
        model.setAdpos_id(adPositionId);
        model.setSession_id(sessionId);
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_CONFIG_REQUEST,model);
    }

    /**
     * ConfigOffer
     * @param start
     * @param strategyLayerModel
     * @param httpThrowable
     * @param strategyType
     */
    protected void sendConfigOffer(long start, AdStrategyLayerModel strategyLayerModel, HttpThrowable httpThrowable, int strategyType){
        // Stored before the null checks, so later source and ad events carry the strategy type
        // even after a failed config.
        strategy_type = strategyType;
        ConfigOfferModel model = new ConfigOfferModel(requestType);
        model.setAdpos_id(adPositionId);
        model.setSession_id(sessionId);
        // start must be a SystemClock.uptimeMillis reading. The elapsed milliseconds are narrowed
        // to int; for example, start 1000 and now 1250 give a take_time of 250.
        model.setTake_time((int)(SystemClock.uptimeMillis() - start));
        // Shared fields are refreshed only on success; after a failure, the values from an earlier
        // offer stay in place for later events.
        if(strategyLayerModel != null){
            strategy_id = strategyLayerModel.adStrategyId;
            model.setStrategy_id(strategy_id);
            style = strategyLayerModel.adType;
            source_timeout = strategyLayerModel.source_timeout;

            // serialSize counts serial groups and serialAll counts ads across them. They match
            // when each group holds one ad: group sizes 1,1,1 give 3 and 3, while sizes 1,2 give 2
            // and 3.
            int serialSize = 0, serialAll = 0;
            if(strategyLayerModel.adsStrategy != null) {
                serialSize = strategyLayerModel.adsStrategy.size();
                for (SerialStrategy serialStrategy : strategyLayerModel.adsStrategy) {
                    serialAll = serialAll + serialStrategy.adList.size();
                }
            }
            int rtbSize = 0;
            if(strategyLayerModel.adsRTBStrategy != null){
                rtbSize = strategyLayerModel.adsRTBStrategy.size();
            }
            // The ad request type code is 1 for RTB with one ad per serial group, 3 for RTB with a
            // larger group, 0 for no RTB with one ad per group, and 2 for no RTB with a larger
            // group. Sizes 1,2 without RTB therefore yield 2.
            if(rtbSize > 0){
                if(serialSize == serialAll){
                    adRequestType = 1;
                }else {
                    adRequestType = 3;
                }
            }else {
                if(serialSize == serialAll){
                    adRequestType = 0;
                }else {
                    adRequestType = 2;
                }
            }
            model.setAd_request_type(adRequestType);

            model.setStyle(style);
            model.setSource_timeout(source_timeout);
            // The ad timeout comes from the instance field, not from the strategy layer.
            model.setAd_timeout(ad_timeout);

            // Left unset when the layer's positionType is empty, so no empty string reaches the
            // event.
            if(!TextUtils.isEmpty(strategyLayerModel.positionType)) {
                model.setAdpos_type(strategyLayerModel.positionType);
            }
        }else if(httpThrowable != null){
            model.setConfig_result_code(httpThrowable.getErrorCode());
            model.setStatus_code(httpThrowable.getHttpResponseCode());
        }
        model.setStrategy_type(strategy_type);
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_CONFIG_OFFER,model);
    }

    /**
     * SourceRequest
     * @param adInfoModel
     * @param serialStrategy
     */
    public void sendSourceRequest(AdInfoModel adInfoModel, ParallelStrategy serialStrategy){
        // All strategy-level fields come from instance state, so they reflect the latest
        // sendConfigOffer rather than the ad being requested.
        SourceRequestModel model = new SourceRequestModel(adPositionId,sessionId);
        model.strategy_type = strategy_type;
        model.strategy_id = strategy_id;
        model.ad_request_type = adRequestType;
        model.style = style;
        // Despite its parameter name this is a ParallelStrategy. Its adUnion and adId become the
        // source and placement id, and both are left unset when it is null.
        if(serialStrategy != null){
            model.source = serialStrategy.adUnion;
            model.placement_id = serialStrategy.adId;
        }
        if(adInfoModel != null){
            model.priority = buildPriority(adInfoModel);
        }
        model.source_timeout = source_timeout;
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_SOURCE_REQUEST,model);
    }

    /**
     * sendsSourceOffer
     * @param codeId
     */
    public void sendSourceOffer(AdInfoModel adInfoModel,long startTime,String codeId){
        SourceOfferModel model = new SourceOfferModel(adPositionId,sessionId);
        // strategy_id comes from instance state even when an AdInfoModel is given; sendAppOffer
        // instead reads it from the model.
        model.strategy_id = strategy_id;
        // With a null model, only ids, strategy id, take_time and result code are sent.
        if(adInfoModel != null){
            model.strategy_type = adInfoModel.strategyType;
            model.ad_request_type = adInfoModel.adRequestType;
            model.style = adInfoModel.adType;
            model.source = adInfoModel.adUnion;
            model.placement_id = adInfoModel.placementId;
            model.priority = buildPriority(adInfoModel);
            model.source_timeout = adInfoModel.sourceTimeout;
            model.ecpm = adInfoModel.ecpm;
        }
        model.take_time = (int)(SystemClock.uptimeMillis() - startTime);
        model.source_result_code = codeId;
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_SOURCE_OFFER,model);
    }

    /**
     * sendAdOffer
     * @param adInfoModel
     * @param startTime
     * @param codeId
     * @param fillCount
     */
    public void sendAdOffer(AdInfoModel adInfoModel,long startTime,String codeId,int fillCount){
        AdOfferModel model = new AdOfferModel(adPositionId,sessionId);
        model.strategy_id = strategy_id;
        // A non-null model supplies every field. Otherwise the strategy-level values fall back to
        // instance state, and source, placement, priority, open type, ecpm and position type stay
        // unset.
        if(adInfoModel != null){
            model.ad_request_type = adInfoModel.adRequestType;
            model.strategy_type = adInfoModel.strategyType;
            model.style = adInfoModel.adType;
            model.ad_timeout = adInfoModel.adTimeout;
            model.source_timeout = adInfoModel.sourceTimeout;
            model.source = adInfoModel.adUnion;
            model.placement_id = adInfoModel.placementId;
            model.priority = buildPriority(adInfoModel);
            model.open_type = adInfoModel.openType;
            model.ecpm = adInfoModel.ecpm;
            model.adpos_type = adInfoModel.positionType;
        }else {
            model.strategy_type = strategy_type;
            model.ad_request_type = adRequestType;
            model.style = style;
            model.ad_timeout = ad_timeout;
            model.source_timeout = source_timeout;
        }
        model.fill_count = fillCount;
        model.take_time = (int)(SystemClock.uptimeMillis() - startTime);
        model.unit_result_code = codeId;
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_AD_OFFER,model);
    }

    /**
     * sendAppOffer
     * @param adInfoModel
     * @param strategyLayerModel
     * @param startTime
     * @param codeId
     */
    public void sendAppOffer(AdInfoModel adInfoModel, AdStrategyLayerModel strategyLayerModel,long startTime,String codeId){
        AppOfferModel model = new AppOfferModel(adPositionId,sessionId,app_sessionId);
        // Follows the same model-first rule as sendAdOffer, except that strategy_id is also read
        // from the model.
        if(adInfoModel != null) {
            model.strategy_type = adInfoModel.strategyType;
            model.ad_request_type = adInfoModel.adRequestType;
            model.source_timeout = adInfoModel.sourceTimeout;
            model.ad_timeout = adInfoModel.adTimeout;
            model.source = adInfoModel.adUnion;
            model.placement_id = adInfoModel.placementId;
            model.priority = buildPriority(adInfoModel);
            model.open_type = adInfoModel.openType;
            model.ecpm = adInfoModel.ecpm;
            model.style = adInfoModel.adType;
            model.strategy_id = adInfoModel.strategyId;
            model.adpos_type = adInfoModel.positionType;
        }else {
            model.strategy_type = this.strategy_type;
            model.ad_request_type = this.adRequestType;
            model.style = this.style;
            model.source_timeout = this.source_timeout;
            model.ad_timeout = this.ad_timeout;
            model.strategy_id = this.strategy_id;
        }
        // An empty strategy id or position type is backfilled from the strategy layer when the
        // layer has a non-empty value. For example, with no model and no earlier successful
        // config, strategy_id is null and takes strategyLayerModel.adStrategyId.
        if(TextUtils.isEmpty(model.strategy_id)){
            if(strategyLayerModel != null && !TextUtils.isEmpty(strategyLayerModel.adStrategyId))
                model.strategy_id = strategyLayerModel.adStrategyId;
        }
        if(TextUtils.isEmpty(model.adpos_type)){
            if(strategyLayerModel != null && !TextUtils.isEmpty(strategyLayerModel.positionType))
                model.adpos_type = strategyLayerModel.positionType;
        }
        // startTime must be a SystemClock.uptimeMillis reading, like the start argument of the
        // other offer methods.
        model.take_time = (int)(SystemClock.uptimeMillis() - startTime);
        model.app_result_code = codeId;
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_APP_OFFER,model);
    }

    /**
     * 发送广告曝光事件
     * @param adInfoModel
     */
    public void sendAdExposure(AdInfoModel adInfoModel){
        // adInfoModel must be non-null, because every field is read from it without a check. Only
        // the model class and the event enum differ between this method and the click, close and
        // reward methods below.
        AdExposureModel model = new AdExposureModel(adPositionId,sessionId,app_sessionId);
        model.strategy_type = adInfoModel.strategyType;
        model.strategy_id = adInfoModel.strategyId;
        model.ad_request_type = adInfoModel.adRequestType;
        model.style = adInfoModel.adType;
        model.ad_timeout = adInfoModel.adTimeout;
        model.source_timeout = adInfoModel.sourceTimeout;
        model.source = adInfoModel.adUnion;
        model.placement_id = adInfoModel.placementId;
        model.priority = buildPriority(adInfoModel);
        model.open_type = adInfoModel.openType;
        model.ecpm = adInfoModel.ecpm;
        model.adpos_type = adInfoModel.positionType;
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_IMPRESSION,model);
    }

    /**
     * 发送广告点击事件
     * @param adInfoModel
     */
    public void sendAdClickEvent(AdInfoModel adInfoModel){
        // Uses the same field mapping as sendAdExposure, sent as a click.
        AdClickModel model = new AdClickModel(adPositionId,sessionId,app_sessionId);
        model.strategy_type = adInfoModel.strategyType;
        model.strategy_id = adInfoModel.strategyId;
        model.ad_request_type = adInfoModel.adRequestType;
        model.style = adInfoModel.adType;
        model.ad_timeout = adInfoModel.adTimeout;
        model.source_timeout = adInfoModel.sourceTimeout;
        model.source = adInfoModel.adUnion;
        model.placement_id = adInfoModel.placementId;
        model.priority = buildPriority(adInfoModel);
        model.open_type = adInfoModel.openType;
        model.ecpm = adInfoModel.ecpm;
        model.adpos_type = adInfoModel.positionType;
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_CLICK,model);
    }

    /**
     * 发送广告关闭事件
     * @param adInfoModel
     */
    public void sendAdCloseEvent(AdInfoModel adInfoModel){
        // Uses the same field mapping as sendAdExposure, sent as a close.
        AdCloseModel model = new AdCloseModel(adPositionId,sessionId,app_sessionId);
        model.strategy_type = adInfoModel.strategyType;
        model.strategy_id = adInfoModel.strategyId;
        model.ad_request_type = adInfoModel.adRequestType;
        model.style = adInfoModel.adType;
        model.ad_timeout = adInfoModel.adTimeout;
        model.source_timeout = adInfoModel.sourceTimeout;
        model.source = adInfoModel.adUnion;
        model.placement_id = adInfoModel.placementId;
        model.priority = buildPriority(adInfoModel);
        model.open_type = adInfoModel.openType;
        model.ecpm = adInfoModel.ecpm;
        model.adpos_type = adInfoModel.positionType;
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_CLOSE,model);
    }

    /**
     * 发送获取激励事件
     * @param adInfoModel
     */
    public void sendAdCrewardedEvent(AdInfoModel adInfoModel){
        // Uses the same field mapping as sendAdExposure, sent as a reward event.
        AdCrewardedModel model = new AdCrewardedModel(adPositionId,sessionId,app_sessionId);
        model.strategy_type = adInfoModel.strategyType;
        model.strategy_id = adInfoModel.strategyId;
        model.ad_request_type = adInfoModel.adRequestType;
        model.style = adInfoModel.adType;
        model.ad_timeout = adInfoModel.adTimeout;
        model.source_timeout = adInfoModel.sourceTimeout;
        model.source = adInfoModel.adUnion;
        model.placement_id = adInfoModel.placementId;
        model.priority = buildPriority(adInfoModel);
        model.open_type = adInfoModel.openType;
        model.ecpm = adInfoModel.ecpm;
        model.adpos_type = adInfoModel.positionType;
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_REWARDED,model);
    }

    /**
     * 发送眼球保持广告请求
     * @param requestId
     */
    public void sendFloorOffer(String requestId){
        // requestId comes from the caller, while dd_id is read from the field at call time.
        AdFloorOfferModel model = new AdFloorOfferModel(adPositionId,requestId,dd_id,app_sessionId,sessionId);
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_DD_OFFER,model);
    }

    /**
     * 发送眼球保持广告曝光
     */
    public void sendFloorExposure(){
        // Floor exposure, click and close all use AdFloorEventModel with the same four values and
        // differ only in the enum.
        AdFloorEventModel model = new AdFloorEventModel(adPositionId,dd_id,app_sessionId,sessionId);
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_DD_IMPRESSION,model);
    }

    /**
     * 发送眼球保持广告点击
     */
    public void sendFloorClick(){
        AdFloorEventModel model = new AdFloorEventModel(adPositionId,dd_id,app_sessionId,sessionId);
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_DD_CLICK,model);
    }

    /**
     * 发送眼球保持广告关闭
     */
    public void sendFloorClose(){
        AdFloorEventModel model = new AdFloorEventModel(adPositionId,dd_id,app_sessionId,sessionId);
        StatisticUtils.sendEventTrack(MidasEventTrackEnum.MIDAS_DD_CLOSE,model);
    }

    /**
     * buildPriority
     * @param adInfoModel
     * @return String
     */
    private String buildPriority(AdInfoModel adInfoModel) {
        // Returns "" for a null model, "floor" when isDouDiAd is set, and otherwise requestOrder
        // as stored, which may itself be null.
        return adInfoModel != null ? (adInfoModel.isDouDiAd ? "floor" : adInfoModel.requestOrder) : "";
    }
}
