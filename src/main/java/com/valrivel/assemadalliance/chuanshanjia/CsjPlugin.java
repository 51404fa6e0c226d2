/*
 * Channel plugin for TTAdSdk; it builds a new ad object of the matching class for each ad type and
 * starts the SDK once per plugin. `init` reads the global `AdConfig` to choose TextureView use and
 * download network settings, then runs `TTAdSdk.init` through `ActionUtils.switchMain`. The SDK
 * result, true or false, completes `singleSubject`, which `CsjBaseAd.rq` subscribes to so that
 * requests wait for start-up.
 */
package com.valrivel.assemadalliance.chuanshanjia;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valrivel.assemadalliance.chuanshanjia.ads.CsjBannerAd;
import com.valrivel.assemadalliance.chuanshanjia.ads.CsjDrawFeedAd;
import com.valrivel.assemadalliance.chuanshanjia.ads.CsjFullScreenVideoAd;
import com.valrivel.assemadalliance.chuanshanjia.ads.CsjInteractionAd;
import com.valrivel.assemadalliance.chuanshanjia.ads.CsjInteractionSelfRenderAd;
import com.valrivel.assemadalliance.chuanshanjia.ads.CsjNativeTemplateAd;
import com.valrivel.assemadalliance.chuanshanjia.ads.CsjRewardVideoAd;
import com.valrivel.assemadalliance.chuanshanjia.ads.CsjSelfRenderAd;
import com.valrivel.assemadalliance.chuanshanjia.ads.CsjSplashAd;
import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.config.AdConfig;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import io.reactivex.subjects.SingleSubject;

/**
 * @description: 聚合广告穿山甲渠道插件管理类
 */
public class CsjPlugin extends AbsAlliancePlugin {
    /**
     * Completed exactly once with the init outcome. It is public because ad objects read it
     * through the plugin map.
     */
    public SingleSubject<Boolean> singleSubject = SingleSubject.create();
    
    @Override
    protected AbsBaseAd getSplashAd() {
        return new CsjSplashAd();
    }
    
    @Override
    protected AbsBaseAd getBannerAd() {
        return new CsjBannerAd();
    }
    
    @Override
    protected AbsBaseAd getInteractionAd() {
        return new CsjInteractionAd();
    }
    
    @Override
    protected AbsBaseAd getInteractionSelfRenderAd() {
        return new CsjInteractionSelfRenderAd();
    }
    
    @Override
    protected AbsBaseAd getRewardVideoAd() {
        return new CsjRewardVideoAd();
    }
    
    @Override
    protected AbsBaseAd getNativeTemplateAd() {
        return new CsjNativeTemplateAd();
    }
    
    @Override
    protected AbsBaseAd getSelfRenderAd() {
        return new CsjSelfRenderAd();
    }
    
    @Override
    protected AbsBaseAd getFullScreenVideoAd() {
        return new CsjFullScreenVideoAd();
    }
    
    @Override
    protected AbsBaseAd getDrawAd() {
        return new CsjDrawFeedAd();
    }
    
    /**
     * No buoy ad type is offered by this channel, so callers get null here.
     */
    @Override
    protected AbsBaseAd getBuoyAd() {
        return null;
    }
    
    /**
     * 初始化
     */
    @Override
    public synchronized void init() {
        try {
            // `init` is synchronized and guarded by `isInit`, so repeated calls do nothing. A
            // blank app id also returns early, which leaves `isInit` false so a later call can
            // retry.
            if (isInit) {
                return;
            }
            if (TextUtils.isEmpty(allianceAppId)) {
                return;
            }
            AdConfig adConfig = GlobalConstants.sAdConfig;
            // With no global config, TextureView defaults to on and compliance mode defaults to
            // off.
            boolean flag = adConfig != null ? adConfig.isUseCsjTextureView() : true;
            
            final TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(allianceAppId)
                .useTextureView(flag)
                .appName(AppUtils.getAppName())
                .allowShowNotify(true) // 显示通知栏
                .allowShowPageWhenScreenLock(true) // 打开落地页时适配锁屏状态
                .debug(false) // 日志
                .supportMultiProcess(false);
            boolean compatibility = adConfig != null ? adConfig.isCompliance() : false;
            
            // Outside compliance mode, and in compliance mode when direct download is allowed, the
            // same four network types are passed. In compliance mode without direct download, the
            // call gets no arguments, which gives an empty set.
            if (compatibility) {
                if (AppUtils.getDirectDownload()) {
                    builder.directDownloadNetworkType(4, 3, 5, 1);
                } else {
                    builder.directDownloadNetworkType();
                }
            } else {
                builder.directDownloadNetworkType(4, 3, 5, 1);
            }
            try {
                // The SDK init call is handed to `ActionUtils.switchMain`, and any error from it
                // is swallowed, so `init` itself never throws.
                ActionUtils.switchMain(new ActionUtils.SwitchMain() {
                    @Override
                    public void to() {
                        try {
                            TraceAdLogger.log(" csj TTAdSdk start");
                            
                            TTAdSdk.init(ContextUtils.getContext(), builder.build(), new TTAdSdk.InitCallback() {
                                @Override
                                public void success() {
                                    TraceAdLogger.log(" csj TTAdSdk success");
                                    // Only the first `onSuccess` on a SingleSubject takes effect,
                                    // so success and failure cannot both be delivered.
                                    singleSubject.onSuccess(true);
                                }
                                
                                @Override
                                public void fail(int i, String s) {
                                    // Failure completes the subject with false. Waiting `rq`
                                    // callers then stay silent instead of requesting.
                                    singleSubject.onSuccess(false);
                                }
                            });
                        } catch (Throwable e) {
                        
                        }
                    }
                });
            } catch (Exception e) {
            
            }
            
            // Set whether or not the SDK actually succeeds, so a failed start-up is not retried
            // through `init`.
            isInit = true;
        } catch (Throwable e) {
        }
    }
}
