/*
 * Helper methods for the fused ad strategy flow. They initialise alliance plugins from the global
 * config and start caching through the shared MidasStrategyProvider. They also copy a strategy
 * layer's render settings into an AdInfoModel and filter RTB entries by a per-ad-type alliance
 * whitelist. Strategy JSON is saved and read under a prefixed key, and a preview view is built for
 * one exit-style template case. All state lives in outside singletons (GlobalConstants.sAdConfig,
 * AlliancePluginProvider, MidasStrategyProvider, UnitaryProvider); this class holds none of its
 * own.
 */
package com.valrivel.assemadbusiness.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valrivel.assemadbase.abs.AbsAdBusinessCallback;
import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.impl.IPreloadResult;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdNativeWrapModel;
import com.valrivel.assemadbase.model.AdStrategyLayerModel;
import com.valrivel.assemadbase.model.AdTemplateModel;
import com.valrivel.assemadbase.model.AdType;
import com.valrivel.assemadbase.model.ParallelStrategy;
import com.valrivel.assemadbase.model.RQChannel;
import com.valrivel.assemadbase.provider.UnitaryProvider;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.utils.ResourceUtil;
import com.valrivel.assemadbase.utils.TenCentMmKvUtil;
import com.valrivel.assemadbase.widget.AdBaseView;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.valrivel.assemadbusiness.R;
import com.valrivel.assemadbusiness.provider.AlliancePluginProvider;
import com.valrivel.assemadbusiness.provider.MidasStrategyProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 融合策略相关工具类
 */
public class FxStrategyUtils {

    /**
     * Prepended to every caller key by both the save and the read method, so the two stay in step;
     * changing it makes previously saved strategy JSON unreachable.
     */
    public static final String KEY_STRATEGY_PREFIX = "MIDAS_";

    /**
     * Initialises only plugins that the config's entrust-init map pairs with a non-empty app id.
     * Map keys with no registered plugin are ignored, and plugins with no entry are left
     * untouched. Any exception is printed and swallowed, so a bad entry cannot break the caller.
     */
    public static void preInit() {
        try {
            Map<String, AbsAlliancePlugin> map = AlliancePluginProvider.getsInstance().getAlliancePluginMap();
            // With no registered plugins there is nothing to match, so it logs and stops before
            // reading the config.
            if (map == null || map.size() == 0) {
                TraceAdLogger.log("AlliancePluginMap is null");
                return;
            }
            // A missing config or missing map skips initialisation silently, with no log.
            if (GlobalConstants.sAdConfig != null && GlobalConstants.sAdConfig.getEntrustInitMap() != null) {
                Map<String, String> entrustInitMap = GlobalConstants.sAdConfig.getEntrustInitMap();
                if (entrustInitMap != null && entrustInitMap.size() > 0) {
                    for (String adUnion : entrustInitMap.keySet()) {
                        if (!TextUtils.isEmpty(adUnion)) {
                            String allianceAppId = entrustInitMap.get(adUnion);
                            if (!TextUtils.isEmpty(allianceAppId)) {
                                AbsAlliancePlugin absAlliancePlugin = map.get(adUnion);
                                if (absAlliancePlugin != null) {
                                    // For each match the app id is set first and init() runs after
                                    // it, on the same plugin instance taken from the provider's
                                    // map.
                                    absAlliancePlugin.setAllianceAppId(allianceAppId);
                                    absAlliancePlugin.init();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 触发缓存
     */
    public static void cache(String adType, RQChannel channel, AbsAdBusinessCallback splashAdBusinessCallback, IPreloadResult preloadResult) {
        // 在cache之前，先检查当前的上下文是否有效
        if (ActionUtils.getCurrentActivity() == null) {
            // With no current activity, the provider is never asked. The failure is reported once
            // through preloadResult, and any exception thrown by that callback is caught so it
            // cannot reach the caller.
            if (preloadResult != null) {
                try {
                    preloadResult.onResult(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Otherwise the work is handed to the provider; results come back through the callback and
        // preloadResult passed along here.
        MidasStrategyProvider.getInstance().go(channel, adType, splashAdBusinessCallback, preloadResult);
    }

    /**
     * 触发缓存，并指定内部样式
     */
    public static void cache(String adType, RQChannel channel, String innerStyleId, AbsAdBusinessCallback splashAdBusinessCallback, IPreloadResult preloadResult) {
        // Unlike the other overload, this one has no current-activity check. The inner style id is
        // stored on the shared provider before go() runs.
        MidasStrategyProvider.getInstance().setInnerStyleId(innerStyleId);
        MidasStrategyProvider.getInstance().go(channel, adType, splashAdBusinessCallback, preloadResult);
    }

    /**
     * 将策略层的渲染配置写入广告信息
     */
    public static void setAdInfoModelExtraParamsConfig(AdStrategyLayerModel adStrategyLayer, AdInfoModel midasVo) {
        // A null layer leaves midasVo untouched. A non-null layer requires a non-null midasVo,
        // because the next line writes to it outside any try.
        if (adStrategyLayer != null) {
            // The two flags read opposite values: isMidasRender becomes true when the layer sends
            // 0, while isSelfAdaption becomes true only when it sends 1.
            midasVo.isMidasRender = adStrategyLayer.isMidasRender == 0;//是否融合渲染
            midasVo.isSelfAdaption = adStrategyLayer.isSelfAdaption == 1;
            midasVo.subject = adStrategyLayer.subject;
            // Only value 2 copies settings from the first template. If the template list is null
            // or empty, none of these fields are written and the defaults in the else branch are
            // not applied either. Values 0, 1 or anything else take the defaults.
            if (adStrategyLayer.isSelfAdaption == 2) {//取第一个模板的配置
                if (adStrategyLayer.templates != null && adStrategyLayer.templates.size() > 0) {
                    midasVo.isShowClose = adStrategyLayer.templates.get(0).isShowClose;
                    midasVo.buttonStyle = adStrategyLayer.templates.get(0).buttonStyle;
                    midasVo.styleId = adStrategyLayer.templates.get(0).styleId;
                    midasVo.pvLevel = adStrategyLayer.templates.get(0).pvLevel;
                    midasVo.skipPosition = adStrategyLayer.templates.get(0).skipPosition;
                    midasVo.guideStyle = adStrategyLayer.templates.get(0).guideStyle;
                    midasVo.guideText = adStrategyLayer.templates.get(0).guideText;
                    midasVo.needLoop = (adStrategyLayer.templates.get(0).loopshow == 1);
                    midasVo.optGuideType = adStrategyLayer.templates.get(0).optGuideType;
                    midasVo.optCloseJump = adStrategyLayer.templates.get(0).optCloseJump;
                    midasVo.optCloseAnimation = adStrategyLayer.templates.get(0).optCloseAnimation;
                    // A countdown of 0 is kept as 0. Any other value gets 2 added, so a template
                    // countdown of 3 becomes 5.
                    if (adStrategyLayer.templates.get(0).countdown == 0) {//下发0，则直接给0
                        midasVo.countDown = 0;
                    } else {
                        midasVo.countDown = adStrategyLayer.templates.get(0).countdown + 2;
                    }
                }
            } else {//其他情况取默认值
                // Defaults used outside the template branch: a 5-unit countdown, looping on,
                // pvLevel 2. The other template fields keep whatever midasVo already held.
                midasVo.countDown = 5;
                midasVo.needLoop = true;
                midasVo.pvLevel = 2;
            }
            try {
                // The native wrap model is never left null; an empty AdNativeWrapModel replaces a
                // missing default style.
                midasVo.adNativeWrapModel = adStrategyLayer.defaultTemplateStyle != null ? adStrategyLayer.defaultTemplateStyle : new AdNativeWrapModel();
                midasVo.templateUseScenario = adStrategyLayer.templateUsescenario;//渲染风格使用场景
                midasVo.template = adStrategyLayer.template;
            } catch (Exception e) {
            }
        }

    }

    /**
     * 处理优量汇初始化失败的异常
     */
    public static void dealWidthYlhInitException(AdInfoModel adInfoModel, String errorCode) {
        // A null model is ignored.
        if (adInfoModel == null) {
            return;
        }
        // The alliance name and the error code must both match. In that case the plugin's init
        // flag is cleared; any other alliance or code has no effect.
        if (TextUtils.equals("youlianghui", adInfoModel.adUnion)) {
            if (TextUtils.equals("2001", errorCode)) {
                AbsAlliancePlugin absAlliancePlugin = AlliancePluginProvider.getsInstance().getAlliancePlugin(adInfoModel.adUnion);
                if (absAlliancePlugin != null) {
                    absAlliancePlugin.setInit(false);
                }
            }
        }
    }

    /**
     * 判断是否为优量汇或mplan的激励广告
     */
    public static boolean isYlhOrMPlanReward(AdInfoModel adInfoModel) {
        // The argument must be non-null, since it is read directly. Only the reward-video type
        // from one of these two alliances returns true.
        if (TextUtils.equals(AdType.REWARD_VIDEO.adType, adInfoModel.adType)) {
            if (TextUtils.equals("youlianghui", adInfoModel.adUnion)
                    || TextUtils.equals("mplan", adInfoModel.adUnion)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存策略数据
     */
    public static void setStrategyJsonToMmKv(String strategyCacheKey, String json) {
        // A null or empty JSON is not written, so an existing saved entry is never overwritten
        // with an empty value.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        String key = KEY_STRATEGY_PREFIX + strategyCacheKey;
        TenCentMmKvUtil.saveString(key, json);
    }

    /**
     * 读取本地保存的策略数据
     */
    public static String getStrategyJsonFromMmKv(String strategyCacheKey) {
        String key = KEY_STRATEGY_PREFIX + strategyCacheKey;
        // A missing entry comes back as an empty string rather than null, so callers should test
        // for emptiness.
        String strategyJson = TenCentMmKvUtil.getString(key, "");
        return strategyJson;
    }

    /**
     * 判断联盟是否支持Rtb
     *
     * @return true:支持，false:不支持
     */
    public static boolean isSupportRtb(String allianceName, String adType) {
        // Each known ad type has its own whitelist. A null alliance name never matches, so for a
        // known type it yields false.
        if (TextUtils.equals(AdType.SPLASH.adType, adType)) {
            return
                    TextUtils.equals("baiqingteng", allianceName)
                            || TextUtils.equals("kuaishou", allianceName)
                            || TextUtils.equals("quatatec_ad", allianceName)
                            || TextUtils.equals("youlianghui", allianceName)
                            || TextUtils.equals("baiqingteng", allianceName)
                            || TextUtils.equals("chuanshanjia", allianceName)
                            || TextUtils.equals("jingdong", allianceName);
        } else if (TextUtils.equals(AdType.BANNER.adType, adType)) {
            return
                    TextUtils.equals("youlianghui", allianceName)
                            || TextUtils.equals("chuanshanjia", allianceName)
                            || TextUtils.equals("jingdong", allianceName);
        } else if (TextUtils.equals(AdType.INTERACTION.adType, adType)) {
            return
                    TextUtils.equals("kuaishou", allianceName)
                            || TextUtils.equals("quatatec_ad", allianceName)
                            || TextUtils.equals("youlianghui", allianceName)
                            || TextUtils.equals("chuanshanjia", allianceName)
                            || TextUtils.equals("jingdong", allianceName);
        } else if (TextUtils.equals(AdType.FULL_SCREEN_VIDEO.adType, adType)) {
            return
                    TextUtils.equals("kuaishou", allianceName)
                            || TextUtils.equals("quatatec_ad", allianceName)
                            || TextUtils.equals("youlianghui", allianceName)
                            || TextUtils.equals("chuanshanjia", allianceName)
                            || TextUtils.equals("baiqingteng", allianceName);
        } else if (TextUtils.equals(AdType.REWARD_VIDEO.adType, adType)) {
            return
                    TextUtils.equals("kuaishou", allianceName)
                            || TextUtils.equals("youlianghui", allianceName)
                            || TextUtils.equals("quatatec_ad", allianceName)
                            || TextUtils.equals("chuanshanjia", allianceName)
                            || TextUtils.equals("baiqingteng", allianceName);
        } else if (TextUtils.equals(AdType.NATIVE_TEMPLATE.adType, adType)) {
            return
                    TextUtils.equals("kuaishou", allianceName)
                            || TextUtils.equals("youlianghui", allianceName)
                            || TextUtils.equals("chuanshanjia", allianceName);
        } else if (TextUtils.equals(AdType.SELF_RENDER.adType, adType)) {
            return
                    TextUtils.equals("kuaishou", allianceName)
                            || TextUtils.equals("quatatec_ad", allianceName)
                            || TextUtils.equals("youlianghui", allianceName)
                            || TextUtils.equals("baiqingteng", allianceName)
                            || TextUtils.equals("chuanshanjia", allianceName)
                            || TextUtils.equals("jingdong", allianceName);
        } else if (TextUtils.equals(AdType.DRAW.adType, adType)) {
            // The draw type is supported by a single alliance only.
            return
                    TextUtils.equals("kuaishou", allianceName);
        }
        // Ad types not listed above, such as the buoy type, fall through to true, so every
        // alliance counts as supported for them.
        return true;
    }

    /**
     * 过滤Rtb列表,防止联盟不支持rtb
     */
    public static List<ParallelStrategy> filterRtbList(AdStrategyLayerModel adStrategyLayer) {
        // The layer must be non-null, because it is read before the try. The result is always a
        // new list, never null, and holds the supported entries in their original order.
        String adType = adStrategyLayer.adType;
        List<ParallelStrategy> rtbList = new ArrayList<>();
        try {
            // If an exception occurs, for example from a null element, the loop stops and the
            // entries collected so far are returned. For the splash type, a list of a supported
            // and an unlisted alliance keeps only the first.
            List<ParallelStrategy> adRtbList = adStrategyLayer.adsRTBStrategy;
            if (adRtbList != null && adRtbList.size() > 0) {
                for (ParallelStrategy rtb : adRtbList) {
                    if (FxStrategyUtils.isSupportRtb(rtb.adUnion, adType)) {
                        rtbList.add(rtb);
                    }
                }
            }
        } catch (Exception e) {
        }
        return rtbList;

    }

    /**
     * 驻留页样式预览制作
     */
    public static void onPreviewExistStyle(AdStrategyLayerModel adStrategyLayer, AbsAdBusinessCallback absAdBusinessCallback) {
        try {
            if (adStrategyLayer != null) {
                // The preview is built only for the self-render or buoy type with template 2 and
                // usage scenario 4; every other layer does nothing.
                if (TextUtils.equals(AdType.SELF_RENDER.adType, adStrategyLayer.adType)
                        || TextUtils.equals(AdType.BUOY.adType, adStrategyLayer.adType)) {
                    if (2 == adStrategyLayer.template
                            && 4 == adStrategyLayer.templateUsescenario) {
                        String styleId = "";
                        // Smart-placement layers take the style id from the default style's
                        // close_path. Other layers take the first template's styleId. A null
                        // template list throws, and the outer catch absorbs it, so no preview is
                        // made.
                        boolean isUseAiAd = adStrategyLayer.isSelfAdaption == 1;//是否智投
                        if (isUseAiAd) {
                            AdNativeWrapModel adNativeWrapModel = adStrategyLayer.defaultTemplateStyle != null ? adStrategyLayer.defaultTemplateStyle : new AdNativeWrapModel();
                            if (adNativeWrapModel != null && adNativeWrapModel.close_path != null) {
                                if (!TextUtils.isEmpty(adNativeWrapModel.close_path.adaptiveTckp)) {
                                    styleId = adNativeWrapModel.close_path.adaptiveTckp;
                                }
                            }
                        } else { //非智投
                            if (adStrategyLayer.templates.size() > 0) {
                                AdTemplateModel adTemplateModel = adStrategyLayer.templates.get(0);
                                if (adTemplateModel != null) {
                                    styleId = adTemplateModel.styleId;
                                }
                            }
                        }
                        // An empty style id means no layout can be named, so no preview is made.
                        if (!TextUtils.isEmpty(styleId)) {
                            // The id is normalised to a resource name: "AB-12" becomes "ab_12",
                            // and the lookup below then asks for layout "midas_native_ab_12".
                            styleId = styleId.toLowerCase();
                            styleId = styleId.replaceAll("-", "_");
                            Context context = ContextUtils.getContext();
                            if (context != null) {
                                // The layout id is resolved on the calling thread, while the view
                                // itself is created inside switchMain, so view construction
                                // happens on the main thread.
                                int layout_id = ResourceUtil.getLayoutId(context, "midas_native_" + styleId);
                                ActionUtils.switchMain(() -> {
                                    try {
                                        AdBaseView driverView = new AdBaseView(context, null, layout_id);
                                        View uikitExistAdContainer = driverView.findViewById(R.id.midas_uikit_exist_ad_container);
                                        if (uikitExistAdContainer != null) {
                                            uikitExistAdContainer.setVisibility(View.GONE);
                                        }
                                        View tvBrowsing = driverView.findViewById(R.id.uikit_tv_ad_continue_browsing);
                                        View tvExit = driverView.findViewById(R.id.uikit_tv_ad_confirm_exit);
                                        // Both buttons must exist in the layout. If either is
                                        // missing, the callback is never told about the preview.
                                        if (tvExit == null || tvBrowsing == null) {
                                            return;
                                        }
                                        // The unitary listener is looked up at click time, so a
                                        // listener registered after the preview was built still
                                        // receives the click; a null listener makes the click do
                                        // nothing.
                                        tvExit.setOnClickListener(v -> {
                                            if (UnitaryProvider.getInstance().getUnitaryListener() != null) {
                                                UnitaryProvider.getInstance().getUnitaryListener().onConfirmExit();
                                            }
                                        });
                                        tvBrowsing.setOnClickListener(v -> {
                                            if (UnitaryProvider.getInstance().getUnitaryListener() != null) {
                                                UnitaryProvider.getInstance().getUnitaryListener().onContinueBrowsing();
                                            }
                                        });
                                        // Both side line views are hidden when present.
                                        View uikit_exist_ad_close = driverView.findViewById(R.id.uikit_view_xxl_16_left_line);
                                        if (uikit_exist_ad_close != null) {
                                            uikit_exist_ad_close.setVisibility(View.GONE);
                                        }

                                        View uikit_exist_ad_close2 = driverView.findViewById(R.id.uikit_view_xxl_16_right_line);
                                        if (uikit_exist_ad_close2 != null) {
                                            uikit_exist_ad_close2.setVisibility(View.GONE);
                                        }

                                        // Errors anywhere in building the view are swallowed, so a
                                        // failure shows up only as this callback not being called.
                                        if (absAdBusinessCallback != null) {
                                            absAdBusinessCallback.onPreviewExistStyle(driverView);
                                        }
                                    } catch (Exception e) {

                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
