/*
 * Adapts the GDT native express (template) SDK to the shared ad framework. requestAd configures a
 * NativeExpressAD loader with video options and asks for one ad. Unlike the other adapters, it
 * does not cache the loader: cacheObject receives the first NativeExpressADView once onADLoaded
 * has started its render. Render success copies the ECPM and reports load success. The bidding
 * reports act on that view. showAd wraps the view in an AllianceTemporaryView, publishes it as
 * adInfoModel.view, and destroys the SDK view when the wrapper's onDestroy fires.
 */
package com.valrivel.assemadalliance.youlianghui.ads;

import android.content.Context;

import com.valrivel.assemadalliance.youlianghui.YlhBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.impl.SimpleWindowViewListener;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.widget.AllianceTemporaryView;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 优量汇原生模板广告实现类
 */
public class YlhNativeTemplateAd extends YlhBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();
        adInfoModel.setAdapter(this);
        Context context = AppUtils.obtainActivityOrContext();
        //获取该广告位下的广告id
        String adPlacementId = adInfoModel.parallelStrategy.adId;

        // With no context available, nothing is requested and adEvent is left unchanged.
        if (context != null) {
            AdCallback adCallback = new AdCallback();
            adCallback.setAdInfoModel(adInfoModel);
            NativeExpressAD nativeExpressAD;

            // An initialized SDK needs only the placement id; otherwise the strategy's app id is
            // passed too.
            if (GDTADManager.getInstance().isInitialized()) {
                nativeExpressAD = new NativeExpressAD(context, new ADSize(-1, -2), adPlacementId, adCallback);
            } else {
                String ylhAppId = adInfoModel.parallelStrategy.adsAppId;
                nativeExpressAD = new NativeExpressAD(context, new ADSize(-1, -2), ylhAppId, adPlacementId, adCallback);
            }
            // 视频相关设置需要在loadAD之前完成
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(true)
                    .build()); // 视频广告的初始音量，true静音，false有声音

            // Like the video option above, these settings are applied before loadAD.
            nativeExpressAD.setMaxVideoDuration(30); //原生广告最大视频时长为 30 秒
            nativeExpressAD.setVideoPlayPolicy(1); // 视频播放策略
            // Requests a single ad; onADLoaded uses only the first element in any case.
            // cacheObject is not set here, so bidding and show calls find nothing new until
            // onADLoaded runs.
            nativeExpressAD.loadAD(1);
            //把广告回调关联到广告信息上
            adInfoModel.adEvent = adCallback;
        }


    }

    @Override
    public void bindingFailAd(int code) {
        //竞价失败的上报
        if (adInfoModel.cacheObject != null) {
            // The check is against the rendered view type, matching what onADLoaded stores, not
            // the loader.
            if (adInfoModel.cacheObject instanceof NativeExpressADView) {
                TraceAdLogger.log("bindingFailAd>>> errorCode:" + code +
                        "\n 广告位: " + adInfoModel.adPositionId +
                        "\n 联盟: " + adInfoModel.adUnion +
                        "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
                ((NativeExpressADView) adInfoModel.cacheObject).sendLossNotification(0, code, "");
            }
        }
    }

    @Override
    public void bindingSuccessAd() {
        //竞价成功的上报，需要传入第三方平台返回的价格。
        if (adInfoModel.cacheObject != null) {
            if (adInfoModel.cacheObject instanceof NativeExpressADView) {
                TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm +
                        "\n 广告位: " + adInfoModel.adPositionId +
                        "\n 联盟: " + adInfoModel.adUnion);
                ((NativeExpressADView) adInfoModel.cacheObject).sendWinNotification(adInfoModel.ecpm);
            }
        }
    }


    @Override
    public void showAd() {
        super.showAd();
        if (adInfoModel != null && adInfoModel.cacheObject != null) {
            if (adInfoModel.cacheObject instanceof NativeExpressADView) {
                NativeExpressADView nativeExpressADView = (NativeExpressADView) adInfoModel.cacheObject;
                // The SDK view is wrapped in a framework view built on the current activity or
                // context.
                AllianceTemporaryView writeOffView = new AllianceTemporaryView(AppUtils.obtainActivityOrContext(), nativeExpressADView, adInfoModel);
                // The wrapper is only published on the model; this method attaches nothing to a
                // window itself.
                adInfoModel.view = writeOffView;
                // The SDK view's lifetime is tied to the wrapper: when the wrapper reports
                // destroy, the cached view is destroyed.
                writeOffView.setOnWindowListener(new SimpleWindowViewListener() {
                    @Override
                    public void onDestroy() {
                        super.onDestroy();
                        // Exceptions are printed rather than thrown so the listener's onDestroy
                        // always completes.
                        try {
                            if (YlhNativeTemplateAd.this.adInfoModel != null && YlhNativeTemplateAd.this.adInfoModel.cacheObject != null) {
                                if (YlhNativeTemplateAd.this.adInfoModel.cacheObject instanceof NativeExpressADView) {
                                    ((NativeExpressADView) YlhNativeTemplateAd.this.adInfoModel.cacheObject).destroy();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }
    }

    private class AdCallback extends BaseAdEvent implements NativeExpressAD.NativeExpressADListener {


        /**
         * A null list, an empty list, or a null first element all report AD_LOAD_EMPTY and return
         * before any render; for example, a list of size 0 stops here.
         */
        @Override
        public void onADLoaded(List<NativeExpressADView> ads) {
            //当原生模板广告拉取回来的时候需要主动渲染。
            if (ads == null || ads.size() == 0 || ads.get(0) == null) {
                //广告填充为空的情况
                YlhNativeTemplateAd.this.onLoadError(ErrorCode.AD_LOAD_EMPTY.errorCode, ErrorCode.AD_LOAD_EMPTY.errorMsg);
                return;
            }
            NativeExpressADView ylhNativeExpressADView = ads.get(0);
            // Render is started before caching, but onRenderSuccess reads the view from its
            // argument rather than from cacheObject.
            ylhNativeExpressADView.render();
            adInfoModel.cacheObject = ylhNativeExpressADView;
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
            YlhNativeTemplateAd.this.onLoadError(ErrorCode.AD_RENDER_FAILED.errorCode, ErrorCode.AD_RENDER_FAILED.errorMsg);
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            try {
                // The price level comes from the bound data and the price from the view; without
                // bound data the ECPM copy is skipped, but success is still reported.
                if (adInfoModel != null && adView != null) {
                    if (adView.getBoundData() != null) {
                        String ecpmLevel = adView.getBoundData().getECPMLevel();
                        int ecpm = adView.getECPM();
                        YlhNativeTemplateAd.this.addYlhECpmInAdInfo(ecpmLevel, ecpm);
                    }
                }
            } catch (Exception e) {
            }
            YlhNativeTemplateAd.this.onLoadSuccess();
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            onAdShowExposure();
        }

        @Override
        public void onADClicked(NativeExpressADView adView) {
            onAdClick();
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            // Only notifies the framework; the view itself is destroyed through the wrapper
            // listener in showAd.
            onAdClose();
        }

        @Override
        public void onNoAD(AdError error) {
            YlhNativeTemplateAd.this.onLoadError(error.getErrorCode() + "", error.getErrorMsg());
        }

        @Override
        public void onADLeftApplication(NativeExpressADView adView) {
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView adView) {

        }

        @Override
        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

        }
    }

}
