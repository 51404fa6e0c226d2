/*
 * Base class for every ad object; it turns the network's load callbacks into emissions on the
 * RxJava emitter that requestAd supplies. onLoadSuccess and onLoadError act only after
 * setIRequestAdListener has been called. The adInfoModel and adBusinessCallback they use are
 * inherited from BaseAdEvent.
 */
package com.valrivel.assemadbase.abs;

import android.view.View;
import android.view.ViewGroup;

import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.config.ViewBinder;
import com.valrivel.assemadbase.impl.IRequestAdListener;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdRequestThrowable;
import com.valrivel.assemadbase.utils.ActionUtils;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * 所有广告对象都需要继承的父类
 */

public abstract class AbsBaseAd extends BaseAdEvent {

    /**
     * Null until setIRequestAdListener runs, so load results reported before then are dropped.
     */
    private IRequestAdListener iRequestAdListener;

    protected boolean isTimeOut() {
        return adInfoModel != null && adInfoModel.isTimeOut();
    }

    //请求广告
    public abstract void requestAd();

    //展示广告
    public abstract void showAd();

    //当需要代码render一个广告的时候
    public void bindAdToView(AdInfoModel adInfoModel, ViewGroup viewGroup, List<View> controlViews, ViewBinder viewBinder) {

    }

    //当需要业务端自己render一个广告的时候，例如信息流渲染
    public abstract void bindingSuccessAd();

    public abstract void bindingFailAd(int errorCode);

    /**
     * A success emits one model and then completes, and an error ends the stream. The isDisposed
     * checks stop late results after a timeout or unsubscribe, since an onError on a disposed
     * emitter would go to RxJava's global error handler.
     */
    public void setIRequestAdListener(final ObservableEmitter<AdInfoModel> subscriber) {
        this.iRequestAdListener = new IRequestAdListener() {
            @Override
            public void onLoadSuccess(AdInfoModel adInfoModel) {
                //subscriber已被取消订阅时直接返回
                if (subscriber.isDisposed()) {
                    return;
                }
                //向业务层抛出一个广告对象
                subscriber.onNext(adInfoModel);
                //向业务层抛出一个onComplete()事件
                subscriber.onComplete();
            }

            @Override
            public void onLoadError(AdInfoModel adInfoModel, String errorCode, String errorMsg) {
                //subscriber已被取消订阅时直接返回
                if (subscriber.isDisposed()) {
                    return;
                }
                //向业务层抛出一个onError()事件，让业务层决定接下的处理逻辑
                subscriber.onError(new AdRequestThrowable(adInfoModel, errorCode, errorMsg));
            }
        };
    }

    //返回广告请求成功时候的事件
    protected void onLoadSuccess() {
        if (iRequestAdListener != null) {
            // The material width and height are adjusted before the model is handed on.
            ActionUtils.fixExceptionMaterialWidthAndHeight(adInfoModel);
            iRequestAdListener.onLoadSuccess(adInfoModel);
        }
    }

    //返回广告请求失败的时候事件
    protected void onLoadError(String errorCode, String errorMsg) {
        if (iRequestAdListener != null) {
            iRequestAdListener.onLoadError(adInfoModel, errorCode, errorMsg);
        }
    }

    /**
     * Reads adInfoModel without a null check, so the model must already be set.
     */
    protected boolean isDoubleSplashRequest() {
        return adInfoModel.fetchSplashAdOnly;
    }

    protected void setSplashAdapter() {
        adInfoModel.setAdapter(this);
    }

    //执行开屏业务方回调
    protected void callbackSplashBusinessOnAdLoaded() {
        // A failure inside the business callback is swallowed so that it cannot break the splash
        // flow.
        try {
            if (adBusinessCallback != null) {
                adBusinessCallback.onAdLoaded(adInfoModel);
            }
        } catch (Exception ignored) {
        }
    }

    //开屏内部展示
    public void innerSplashShow() {

    }

    //页面onResume时的处理
    public void onResume(AdInfoModel adInfoModel) {

    }

    public void onDestroy(AdInfoModel adInfoModel) {

    }
}
