/*
 * Base class for each ad network's plugin, which supplies init and one ad object per ad type.
 * requestAd validates the model and uses pickAbsBaseAd to choose an ad object by adType and
 * renderType. It then wraps that object's callback-based load in an Observable that initialises
 * the network, registers the emitter and starts the request. show looks up the ad object again
 * from the same type pair, hands it the model and business callback, asks it to display, and
 * reports the load to the business side for every type except splash.
 */
package com.valrivel.assemadbase.abs;

import android.text.TextUtils;

import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdRequestThrowable;
import com.valrivel.assemadbase.model.AdType;
import com.valrivel.assemadbase.model.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 所有广告平台都需要继承的父类
 * 后续如果要支持多种广告平台，需要新建一个继承的子类
 */
public abstract class AbsAlliancePlugin {

    //联盟appid
    public String allianceAppId = "";

    //初始化联盟sdk
    public abstract void init();

    //设置联盟init
    public void setInit(boolean init) {
        isInit = init;
    }

    //是否初始化了联盟sdk
    public volatile boolean isInit = false;

    //设置联盟appId
    public void setAllianceAppId(String allianceAppId) {
        this.allianceAppId = allianceAppId;
    }

    private String unionCode;

    public void setUnionCode(String unionCode) {
        this.unionCode = unionCode;
    }

    public String unionCode() {
        return unionCode;
    }

    //返回开屏广告对象
    protected abstract AbsBaseAd getSplashAd();

    //返回banner广告对象
    protected abstract AbsBaseAd getBannerAd();

    //返回插屏广告对象
    protected abstract AbsBaseAd getInteractionAd();

    //返回全屏视频广告对象
    protected abstract AbsBaseAd getFullScreenVideoAd();

    //返回激励视频广告对象
    protected abstract AbsBaseAd getRewardVideoAd();

    //返回信息流模板广告对象
    protected abstract AbsBaseAd getNativeTemplateAd();

    //返回信息流自渲染广告对象
    protected abstract AbsBaseAd getSelfRenderAd();

    //返回自渲染插屏广告对象
    protected abstract AbsBaseAd getInteractionSelfRenderAd();

    //浮标
    protected abstract AbsBaseAd getBuoyAd();

    //短视频
    protected abstract AbsBaseAd getDrawAd();

    /**
     * 请求广告
     */
    public Observable<AdInfoModel> requestAd(final AbsAlliancePlugin alliancePlugin, AdInfoModel adInfoModel, boolean isRequestOnMainThread) {
        // Failures are returned as error Observables and never thrown, so callers handle every
        // outcome in onError. Nothing runs until subscription.
        try {
            if (adInfoModel == null || TextUtils.isEmpty(adInfoModel.adPositionId)) {
                ErrorCode errorCode = ErrorCode.AD_REQUEST_PARAMS_EXCEPTION;
                return Observable.error(new AdRequestThrowable(adInfoModel, errorCode.errorCode, errorCode.errorMsg));
            }
            final AbsBaseAd baseAd = pickAbsBaseAd(adInfoModel.adType, adInfoModel.renderType);
            if (baseAd != null) {
                // Each subscription calls init again, so a plugin's init has to tolerate repeated
                // calls. With requestSourceTimeOut of 3000, a load that emits nothing within 3 s
                // ends with a TimeoutException. The subscribe work runs on the Android main thread
                // or the io scheduler, depending on isRequestOnMainThread.
                return Observable.<AdInfoModel>create(subscriber -> {
                    //初始化联盟
                    alliancePlugin.init();
                    //baseAd持有IRequestAdListener的引用
                    baseAd.setAdInfoModel(adInfoModel);
                    baseAd.setIRequestAdListener(subscriber);
                    //请求广告
                    baseAd.requestAd();
                }).timeout(adInfoModel.requestSourceTimeOut, TimeUnit.MILLISECONDS).subscribeOn(isRequestOnMainThread ? AndroidSchedulers.mainThread() : Schedulers.io());
            } else {
                ErrorCode errorCode = ErrorCode.BUSINESS_AD_NO_AD_TYPE;
                return Observable.error(new AdRequestThrowable(adInfoModel, errorCode.errorCode, errorCode.errorMsg));
            }
        } catch (Exception ignored) {
            // Any exception while building the Observable is reported with the same no-ad-type
            // code as an unsupported type.
            ErrorCode errorCode = ErrorCode.BUSINESS_AD_NO_AD_TYPE;
            return Observable.error(new AdRequestThrowable(adInfoModel, errorCode.errorCode, errorCode.errorMsg));
        }
    }

    //挑选联盟广告对象
    private AbsBaseAd pickAbsBaseAd(String adType, String renderType) {
        if (TextUtils.equals(AdType.SPLASH.adType, adType)) {
            return getSplashAd();
        }
        if (TextUtils.equals(AdType.BANNER.adType, adType)) {
            return getBannerAd();
        }
        if (TextUtils.equals(AdType.INTERACTION.adType, adType)) {
            if (TextUtils.equals("2", renderType)) {//自渲染插屏
                return getInteractionSelfRenderAd();
            }
            return getInteractionAd();
        }
        if (TextUtils.equals(AdType.FULL_SCREEN_VIDEO.adType, adType)) {
            return getFullScreenVideoAd();
        }
        if (TextUtils.equals(AdType.REWARD_VIDEO.adType, adType)) {
            return getRewardVideoAd();
        }
        if (TextUtils.equals(AdType.NATIVE_TEMPLATE.adType, adType)) {
            return getNativeTemplateAd();
        }
        if (TextUtils.equals(AdType.SELF_RENDER.adType, adType)) {
            return getSelfRenderAd();
        }
        if (TextUtils.equals(AdType.BUOY.adType, adType)) {
            return getBuoyAd();
        }
        if (TextUtils.equals(AdType.DRAW.adType, adType)) {
            return getDrawAd();
        }
        return null;
    }

    /**
     * 向广告联盟发起广告展示请求
     */
    public void show(AdInfoModel adInfoModel, final AbsAdBusinessCallback businessCallback) {
        //参数校验
        if (adInfoModel == null) {
            // A null model returns without any callback.
            return;
        }
        // An exception while attaching extra info is only printed, and showAd still runs. Any
        // exception later in the method, including one from a null businessCallback, is swallowed
        // silently.
        try {
            //1、首先需要取出对象
            AbsBaseAd baseAd = pickAbsBaseAd(adInfoModel.adType, adInfoModel.renderType);
            if (baseAd != null) {
                //2、为对象传递数据
                try {
                    //为对象准备埋点事件对象
                    if (adInfoModel.adEvent != null) {
                        adInfoModel.adEvent.setExtraInfo(adInfoModel, businessCallback);
                    }
                    baseAd.setExtraInfo(adInfoModel, businessCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //3、向广告联盟请求广告展示
                baseAd.showAd();
            }
            //4、请求回调给业务方，开屏除外
            if (!TextUtils.equals(AdType.SPLASH.adType, adInfoModel.adType)) {
                businessCallback.onAdLoaded(adInfoModel);
            }
        } catch (Exception ignored) {
        }
    }

}
