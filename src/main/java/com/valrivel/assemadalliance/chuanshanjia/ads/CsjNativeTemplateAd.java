/*
 * Requests one express ad through TTAdSdk, with its width set to the screen width in dp. It stores
 * the ad in adInfoModel.cacheObject with an AdCallback as its event sink, then renders it. Load
 * success is reported only after rendering succeeds. At that point AdCallback records the rendered
 * size and wraps the rendered view in an AllianceTemporaryView that destroys the ad when its
 * window is destroyed. A render failure is reported as a load error instead. showAd only attaches
 * a dislike callback that turns a chosen dislike reason into a close.
 */
package com.valrivel.assemadalliance.chuanshanjia.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valrivel.assemadalliance.chuanshanjia.CsjBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.impl.SimpleWindowViewListener;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.DeviceUtils;
import com.valrivel.assemadbase.widget.AllianceTemporaryView;

import java.util.List;

/**
 * 穿山甲信息流模版广告：渲染成功后包一层 AllianceTemporaryView 作为广告 View
 */
public class CsjNativeTemplateAd extends CsjBaseAd {

    @Override
    public void requestAd() {
        Context context = AppUtils.obtainActivityOrContext();
        // With no context, no request is made and no load callback ever fires.
        if (context == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfoModel.parallelStrategy.adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DeviceUtils.px2dp(DeviceUtils.getScreenWidth()), 0)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // SDK error codes are ints and are passed to onLoadError as strings.
                onLoadError(code + "", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null list, an empty list and a null first element are all reported alike as an
                // empty load.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    onLoadError(ErrorCode.AD_LOAD_EMPTY.errorCode, ErrorCode.AD_LOAD_EMPTY.errorMsg);
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // Price information is taken from the ad's media extra info before the model is
                // filled in.
                addCsjECpmInAdInfo(ad.getMediaExtraInfo());
                AdCallback adCallback = new AdCallback();
                // The model, the callback and the ad are linked before render, so render callbacks
                // can reach adInfoModel and the event hooks.
                adInfoModel.cacheObject = ad;
                adInfoModel.adEvent = adCallback;
                adCallback.setAdInfoModel(adInfoModel);
                ad.setExpressInteractionListener(adCallback);
                // The result of render arrives in AdCallback.onRenderSuccess or onRenderFail, and
                // that is where load success or failure is reported.
                ad.render();
            }
        });
    }

    @Override
    public void showAd() {
        // Does nothing if no express ad is cached or there is no current activity.
        if (adInfoModel.cacheObject instanceof TTNativeExpressAd) {
            Activity activity = ActionUtils.getCurrentActivity();
            if (activity != null) {
                ((TTNativeExpressAd) adInfoModel.cacheObject).setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Any selected dislike reason closes the ad; showing or cancelling the
                        // dislike dialog does nothing.
                        onAdClose();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    /**
     * Receives the express ad's render and interaction events and forwards them to the outer ad's
     * hooks.
     */
    private class AdCallback extends BaseAdEvent implements TTNativeExpressAd.ExpressAdInteractionListener {
        @Override
        public void onAdClicked(View view, int type) {
            onAdClick();
        }

        @Override
        public void onAdShow(View view, int type) {
            onAdShowExposure();
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            // A render failure goes down the load-error path, since load success has not been
            // reported yet.
            CsjNativeTemplateAd.this.onLoadError(code + "", msg);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            adInfoModel.unionTemplateWidth = width;
            adInfoModel.unionTemplateHeight = height;
            // The rendered view is wrapped together with the model, and the wrapper becomes
            // adInfoModel.view.
            AllianceTemporaryView temporaryView = new AllianceTemporaryView(AppUtils.obtainActivityOrContext(), view, adInfoModel);
            temporaryView.setOnWindowListener(new SimpleWindowViewListener() {
                @Override
                public void onDestroy() {
                    // Destroys the SDK ad when the wrapper is destroyed, but only if cacheObject
                    // still holds an express ad.
                    if (adInfoModel.cacheObject instanceof TTNativeExpressAd) {
                        ((TTNativeExpressAd) adInfoModel.cacheObject).destroy();
                    }
                }
            });
            adInfoModel.view = temporaryView;
            CsjNativeTemplateAd.this.onLoadSuccess();
        }
    }
}
