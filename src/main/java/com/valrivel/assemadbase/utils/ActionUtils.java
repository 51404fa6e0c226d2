/*
 * Static helpers for the ad SDK. They track the foreground Activity, move work onto the main
 * thread or background executors, and bind splash and feed ad views that are created by
 * reflection. They also apply server-sent native styles to an AdInfoModel and choose the style ID
 * an ad renders with. The Activity lookups depend on sLifeCycleListener being registered with the
 * Application, which registerActivityLifecycleCallbacks does and getCurrentActivity retries
 * lazily. Many methods change the passed AdInfoModel in place instead of returning a result, and
 * many swallow exceptions so that a failure leaves fields unchanged.
 */
package com.valrivel.assemadbase.utils;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrivel.assemadbase.config.NativeCustomStyle;
import com.valrivel.assemadbase.http.utils.HttpHelp;
import com.valrivel.assemadbase.impl.AdCallbackListener;
import com.valrivel.assemadbase.impl.ApplicationLifecycleListener;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdNativeWrapModel;
import com.valrivel.assemadbase.model.AdPatternType;
import com.valrivel.assemadbase.model.NativeCustomStyleModel;
import com.valrivel.assemadbase.utils.app.ActivityUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.xn.adevent.EventManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 类功能：数据操作类工具方法
 */
public class ActionUtils {

    //Application进入前后台监听
    private static ApplicationLifecycleListener sLifeCycleListener = new ApplicationLifecycleListener();

    /**
     * Per-key uptime, in milliseconds, of the last request that isFastRequest let through. Entries
     * are never removed, so one entry remains for each distinct key ever passed.
     */
    private static Map<String,Long> lastClickTimeMap = new HashMap<>();

    public static ApplicationLifecycleListener getsLifeCycleListener() {
        return sLifeCycleListener;
    }

    //注册当前Activity回调
    public static void registerActivityLifecycleCallbacks(Application application) {
        // A null Application is ignored and nothing is registered.
        if (application == null) {
            return;
        }
        if (sLifeCycleListener == null) {
            sLifeCycleListener = new ApplicationLifecycleListener();
        }
        // From here on the listener receives the application's Activity lifecycle callbacks, and
        // getCurrentActivity reads its top and previous Activity as a fallback.
        application.registerActivityLifecycleCallbacks(sLifeCycleListener);


        //注册接收器，监听前后台
        IntentFilter filter = new IntentFilter();
        // Both actions are registered through the process-local LocalBroadcastManager, so only
        // broadcasts sent through that same manager inside this app reach the receiver.
        filter.addAction("app.intent.action.FOREGROUND_CHANGED");
        filter.addAction("app.intent.action.BACKGROUND_CHANGED");
        LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver only logs foreground and background switches. A null intent or
                // empty action is ignored, and the filter keeps other actions from arriving.
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (TextUtils.equals("app.intent.action.FOREGROUND_CHANGED", action)) {
                    TraceAdLogger.log("cast receiver 前台");
                } else if (TextUtils.equals("app.intent.action.BACKGROUND_CHANGED", action)) {
                    TraceAdLogger.log("cast receiver 后台");
                }
            }
        }, filter);
    }

    /**
     * 功能描述：获取当期前台Activity
     */

    public static Activity getCurrentActivity() {
        // If the listener is missing, it is registered lazily with the context from ContextUtils;
        // that call does nothing when the context is null.
        if (sLifeCycleListener == null) {
            registerActivityLifecycleCallbacks(ContextUtils.getContext());
        }
        // Lookup order is the ActivityUtils top Activity, then the listener's top Activity, then
        // its previous one. The result is null when all three are null, so callers must check it.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            if (sLifeCycleListener == null) {
                registerActivityLifecycleCallbacks(ContextUtils.getContext());
            }
            activity = sLifeCycleListener.getTopActivity();
            if (activity == null) {
                activity = sLifeCycleListener.getPreActivity();
            }
        }
        return activity;
    }

    //转换渲染View Context
    public static void invokeFrameLayoutContextToActivity(FrameLayout frameLayout) {
        // Uses reflection to point the layout's inherited mContext field at the context from
        // AppUtils.obtainActivityOrContext, so views rendered in the layout see that context. A
        // null layout or null context makes this a no-op.
        if (frameLayout == null) {
            return;
        }
        try {
            Context activityContext = AppUtils.obtainActivityOrContext();
            if (activityContext == null) {
                return;
            }
            Class sup = frameLayout.getClass();
            if (sup == null) {
                return;
            }
            // getDeclaredField searches only the one class it is called on, so the field is looked
            // up exactly two levels above the runtime class. For a plain FrameLayout that path is
            // FrameLayout to ViewGroup to View. A deeper subclass lands on a different class, the
            // lookup throws, and the empty catch leaves the context unchanged.
            sup = sup.getSuperclass();
            if (sup == null) {
                return;
            }
            sup = sup.getSuperclass();
            if (sup == null) {
                return;
            }
            Field mContextField = sup.getDeclaredField("mContext");
            // setAccessible is needed because the field is not public.
            mContextField.setAccessible(true);
            mContextField.set(frameLayout, activityContext);
        } catch (Exception e) {

        }
    }

    //RTB模式下赋值ecpm
    public static void filterRtbModeAssignment(AdInfoModel model, int ecpm) {
        // Only models whose request order is rtb take the bid value, a model flagged isDouDiAd
        // keeps its own ecpm, and a null model is skipped. For example, requestOrder "rtb" with
        // isDouDiAd false and ecpm 350 sets model.ecpm to 350.
        try {
            //兜底广告不接受ecpm赋值
            if (model != null
                    && TextUtils.equals("rtb", model.requestOrder)) {
                if (!model.isDouDiAd) {
                    model.ecpm = ecpm;
                }
            }
        } catch (Exception e) {

        }
    }

    /***
     * 开屏广告绑定View
     */
    public static void bindSplashView(Context context, View splashContainerView, AdInfoModel adInfoModel, AdCallbackListener adCallbackListener) {
        try {
            // The splash template view is created by class name, so no direct reference to that
            // class is needed. If the class is absent or any reflective call fails, the message is
            // logged and the catch skips the assignment to adInfoModel.view.
            Class<?> aClass = Class.forName("com.valrivel.assemadbase.view.AdSplashTemplateView");
            Constructor<?> constructor = aClass.getConstructor(Context.class);
            Object instance = constructor.newInstance(context);
            // Order here: construct the view with the context, set the listener, bind the
            // container and model, and only after binding succeeds publish the instance as
            // adInfoModel.view.
            Method adCallBackMethod = aClass.getMethod("setAdCallbackListener", AdCallbackListener.class);
            adCallBackMethod.invoke(instance, adCallbackListener);
            Method bindMethod = aClass.getMethod("bindView", View.class, AdInfoModel.class);
            bindMethod.invoke(instance, splashContainerView, adInfoModel);
            adInfoModel.view = (View) instance;
        } catch (Exception e) {
            // 捕获其他异常
            TraceAdLogger.log("invoke load exception : " + e.getMessage());
        }
    }

    //信息流广告绑定View
    public static void bindNativeView(Context context, ViewGroup unionViewGroup, AdInfoModel adInfoModel, AdCallbackListener adCallbackListener) {
        // Defaults feedMustDynamicVideo to true, so a successfully built reflective view is stored
        // on the model.
        bindNativeView(context, true, unionViewGroup, adInfoModel, adCallbackListener);
    }

    /**
     * There are two paths. When isMidasRender is set, an AdNativeView is built by class name and
     * given the optional union root, the callback and the model; otherwise only unionViewGroup is
     * copied onto the model. adInfoModel.view is replaced only when feedMustDynamicVideo is true.
     * finallyRenderViewCustomStyle runs in the finally block, so the style step also follows a
     * failed reflective bind.
     */
    public static void bindNativeView(Context context, boolean feedMustDynamicVideo, ViewGroup unionViewGroup, AdInfoModel adInfoModel, AdCallbackListener adCallbackListener) {
        try {
            if (adInfoModel.isMidasRender) {
                Class<?> aClass = Class.forName("com.valrivel.assemad.uikit.view.AdNativeView");
                Constructor<?> constructor = aClass.getConstructor(Context.class);
                Object instance = constructor.newInstance(context);

                if (unionViewGroup != null) {
                    // setUnionRootView is called only when a group is given; a null group skips
                    // the call instead of passing null.
                    Method unionViewMethod = aClass.getMethod("setUnionRootView", ViewGroup.class);
                    unionViewMethod.invoke(instance, unionViewGroup);
                }

                Method adCallBackMethod = aClass.getMethod("setAdCallbackListener", AdCallbackListener.class);
                adCallBackMethod.invoke(instance, adCallbackListener);

                Method bindMethod = aClass.getMethod("bindView", AdInfoModel.class);
                bindMethod.invoke(instance, adInfoModel);
                // With the flag false the view is still built and bound, but the model's view
                // field keeps its earlier value.
                if (feedMustDynamicVideo) {
                    adInfoModel.view = (View) instance;
                }

            } else {
                if (unionViewGroup != null) {
                    adInfoModel.unionViewGroup = unionViewGroup;
                }
            }
        } catch (Exception e) {
            // When reflection fails, the union group is stored just as on the non-Midas path, so
            // the model ends in the same shape it would have without isMidasRender.
            if (unionViewGroup != null) {
                adInfoModel.unionViewGroup = unionViewGroup;
            }
            // 捕获其他异常
            TraceAdLogger.log("invoke load exception : " + e.getMessage());

        } finally {
            finallyRenderViewCustomStyle(adInfoModel);
        }

    }

    //使用OkHttp线程池调度
    public static void executorWithOkHttp(Runnable runnable) {
        // Runs the task on the executor of the shared OkHttp client's dispatcher, so it shares
        // threads with HTTP calls made through HttpHelp. submit keeps any exception inside the
        // returned Future, which is discarded here, so such an exception is not reported.
        HttpHelp.getInstance().getOkHttpClient().dispatcher().executorService().submit(runnable);
    }

    /***
     * 独占线程池一条线程
     */
    public static void executorWithSingleThreadPool(Runnable runnable) {
        // When EventManager returns no executor, the runnable is not run at all.
        ExecutorService service = EventManager.getSingleExecutorService();
        if (service != null) {
            service.execute(runnable);
        }
    }

    //转换主线程
    public static void switchMain(final SwitchMain switchMain) {
        // On the main thread the callback runs synchronously before switchMain returns. From any
        // other thread it is posted to the main looper and runs later, so callers cannot assume it
        // has finished. A null argument throws NullPointerException on either path, because the
        // bound method reference also evaluates its receiver.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            switchMain.to();
        } else {
            // A new Handler is made for each call; it is used only to post once and is not kept.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(switchMain::to);
        }
    }

    //素材宽高为0时补充默认宽高
    public static void fixExceptionMaterialWidthAndHeight(AdInfoModel adInfoModel) {
        if (adInfoModel != null) {
            // If either side is 0, both sides are replaced, so a 320 by 0 material becomes 160 by
            // 90. Negative values are not treated as missing.
            if (adInfoModel.materialWidth == 0 || adInfoModel.materialHeight == 0) {
                adInfoModel.materialWidth = 160;
                adInfoModel.materialHeight = 90;
            }
        }
    }

    /**
     * Callback that switchMain runs on the main thread.
     */
    public interface SwitchMain {
        void to();
    }

    //快速点击事件
    public static boolean isFastRequest(String key) {
        try {
            if (lastClickTimeMap == null){
                return false;
            }
            // SystemClock.uptimeMillis is monotonic, so wall-clock changes cannot trigger or
            // suppress the check.
            long curTime = SystemClock.uptimeMillis();
            Long lastClickTime = 0l;
            // A key seen for the first time counts as last time 0, so its gap is the whole uptime
            // and, for any uptime of at least 100 ms, the request is let through and recorded.
            if (lastClickTimeMap.containsKey(key) && lastClickTimeMap.get(key) != null) {
                lastClickTime = lastClickTimeMap.get(key);
            }
            long betweenTime = curTime - (lastClickTime == null ? 0l : lastClickTime);
            // A gap strictly between 0 and 100 ms is a fast repeat and returns true without
            // updating the map, so the window is measured from the last accepted call. Example:
            // accepted at 5000, a call at 5050 gives 50 and is blocked, and a call at 5120 gives
            // 120, so it is accepted and stored. A gap of 0, meaning the same millisecond, is
            // accepted.
            if (0l < betweenTime && betweenTime < 100l) {
                return true;
            } else {
                lastClickTimeMap.put(key, curTime);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //定制渲染样式
    private static void finallyRenderViewCustomStyle(AdInfoModel adInfoModel) {
        // Copies the server style model into a new NativeCustomStyle and attaches it with
        // setNativeStyle; a null style model attaches nothing. Strings are applied only when
        // non-empty, and numbers only when not -1, which stands for unset. Unset entries therefore
        // keep whatever NativeCustomStyle starts with.
        try {
            if (adInfoModel.nativeCustomStyleModel != null) {
                NativeCustomStyleModel customStyleModel = adInfoModel.nativeCustomStyleModel;
                NativeCustomStyle nativeCustomStyle = new NativeCustomStyle();
                //容器背景色
                String nativeBgColor = customStyleModel.adBgCol;
                if (!TextUtils.isEmpty(nativeBgColor)) {
                    // Color.parseColor throws IllegalArgumentException on a malformed value. The
                    // catch then skips setNativeStyle, so one bad color discards the whole style,
                    // not just that field.
                    nativeCustomStyle.setBackGroundColor(Color.parseColor(nativeBgColor));
                }

                //来源文本颜色
                String sourceTextColor = customStyleModel.advTextCol;
                if (!TextUtils.isEmpty(sourceTextColor)) {
                    nativeCustomStyle.setSourceTextColor(Color.parseColor(sourceTextColor));
                }

                //来源文本字号
                float sourceTextSize = customStyleModel.advTextSize;
                // The comparison is exact: 0 or other negative sizes are passed through unchanged.
                if (sourceTextSize != -1) {
                    nativeCustomStyle.setSourceTextSize(sourceTextSize);
                }

                //主文本颜色
                String titleColor = customStyleModel.adTitleTextCol;
                if (!TextUtils.isEmpty(titleColor)) {
                    nativeCustomStyle.setTitleTextColor(Color.parseColor(titleColor));
                }

                //主文本字号
                float titleTextSize = customStyleModel.adTitleTextSize;
                if (titleTextSize != -1) {
                    nativeCustomStyle.setTitleTextSize(titleTextSize);
                }

                //辅助文本颜色
                String describeTextColor = customStyleModel.adDescCol;
                if (!TextUtils.isEmpty(describeTextColor)) {
                    nativeCustomStyle.setDescribeTextColor(Color.parseColor(describeTextColor));
                }

                //辅助文本字号
                float describeTextSize = customStyleModel.adDescTextSize;
                if (describeTextSize != -1) {
                    nativeCustomStyle.setDescribeTextSize(describeTextSize);
                }

                //辅助文本加粗
                int isDescribeTextBold = customStyleModel.adDescTextBold;
                // Only the value 1 turns on bold; any other value leaves the typeface unset.
                if (isDescribeTextBold == 1) {
                    nativeCustomStyle.setDescribeTextTypeface(Typeface.DEFAULT_BOLD);
                }

                //标记边框颜色
                String logoBorderColor = customStyleModel.adMarkSideCol;
                if (!TextUtils.isEmpty(logoBorderColor)) {
                    nativeCustomStyle.setLogoStrokeColor(Color.parseColor(logoBorderColor));
                }

                //标记文本颜色
                String logoTextColor = customStyleModel.adMarkTextCol;
                if (!TextUtils.isEmpty(logoTextColor)) {
                    nativeCustomStyle.setLogoTextColor(Color.parseColor(logoTextColor));
                }

                //标记文本字号
                float logoTextSize = customStyleModel.adMarkTextSize;
                if (logoTextSize != -1) {
                    nativeCustomStyle.setLogoTextSize(logoTextSize);
                }

                //标记背景颜色
                String logoBackGroundColor = customStyleModel.adMarkBgCol;
                if (!TextUtils.isEmpty(logoBackGroundColor)) {
                    nativeCustomStyle.setLogoBackGroundColor(Color.parseColor(logoBackGroundColor));
                }

                //按钮背景色
                String actionBackGroundColor = customStyleModel.btnBgCol;
                if (!TextUtils.isEmpty(actionBackGroundColor)) {
                    nativeCustomStyle.setActionBackGroundColor(Color.parseColor(actionBackGroundColor));
                }

                //按钮文本字号
                float actionTextSize = customStyleModel.btnTextSize;
                if (actionTextSize != -1) {
                    nativeCustomStyle.setActionTextSize(actionTextSize);
                }

                //按钮边框色
                String actionStrokeColor = customStyleModel.btnSideCol;
                if (!TextUtils.isEmpty(actionStrokeColor)) {
                    nativeCustomStyle.setActionStrokeColor(Color.parseColor(actionStrokeColor));
                }

                //按钮文本颜色
                String actionTextColor = customStyleModel.btnTextCol;
                if (!TextUtils.isEmpty(actionTextColor)) {
                    nativeCustomStyle.setActionTextColor(Color.parseColor(actionTextColor));
                }

                //按钮箭头颜色
                String operateArrowColor = customStyleModel.btnSideArrowCol;
                if (!TextUtils.isEmpty(operateArrowColor)) {
                    nativeCustomStyle.setOperateArrowColor(Color.parseColor(operateArrowColor));
                }

                //浏览文本颜色
                String browserTextColor = customStyleModel.viewsTextCol;
                if (!TextUtils.isEmpty(browserTextColor)) {
                    nativeCustomStyle.setBrowserTextColor(Color.parseColor(browserTextColor));
                }

                //浏览文本字号
                float browserTextSize = customStyleModel.viewsTextSize;
                if (browserTextSize != -1) {
                    nativeCustomStyle.setBrowserTextSize(browserTextSize);
                }

                //发布时间颜色
                String publishTimeTextColor = customStyleModel.releaseTextCol;
                if (!TextUtils.isEmpty(publishTimeTextColor)) {
                    nativeCustomStyle.setPublishTimeTextColor(Color.parseColor(publishTimeTextColor));
                }

                //发布时间字号
                float publishTimeTextSize = customStyleModel.releaseTextSize;
                if (publishTimeTextSize != -1) {
                    nativeCustomStyle.setPublishTimeTextSize(publishTimeTextSize);
                }

                //关闭按钮图片地址
                String adCloseImgSource = customStyleModel.adCloseImgSource;
                if (!TextUtils.isEmpty(adCloseImgSource)) {
                    // The close image source is passed on as given, without any parsing.
                    nativeCustomStyle.setCloseSourceUrl(adCloseImgSource);
                }

                //容器描边色
                String containerStrokeColor = customStyleModel.adPackSideCol;
                if (!TextUtils.isEmpty(containerStrokeColor)) {
                    nativeCustomStyle.setContainerStrokeColor(Color.parseColor(containerStrokeColor));
                }

                //容器描边大小
                float containerStrokeSize = customStyleModel.adPackSideSize;
                if (containerStrokeSize != -1) {
                    nativeCustomStyle.setContainerStrokeWidth(containerStrokeSize);
                }

                //文字滚动
                nativeCustomStyle.setOpenWZLMarquee(customStyleModel.isLamp == 1);

                //广告圆角
                float managerLeftTop = customStyleModel.adBorderCornerUl;
                float managerRightTop = customStyleModel.adBorderCornerUr;
                float managerLeftBottom = customStyleModel.adBorderCornerDl;
                float managerRightBottom = customStyleModel.adBorderCornerDr;
                // Each corner is set on its own, so a style can round only some corners. The
                // creative and mark corners below follow the same pattern.
                if (managerLeftTop != -1) {
                    nativeCustomStyle.setAdBorderCornerUl(managerLeftTop);
                }
                if (managerRightTop != -1) {
                    nativeCustomStyle.setAdBorderCornerUr(managerRightTop);
                }
                if (managerLeftBottom != -1) {
                    nativeCustomStyle.setAdBorderCornerDl(managerLeftBottom);
                }
                if (managerRightBottom != -1) {
                    nativeCustomStyle.setAdBorderCornerDr(managerRightBottom);
                }

                //创意图圆角
                float adMaterialCornerUl = customStyleModel.adMaterialCornerUl;
                float adMaterialCornerUr = customStyleModel.adMaterialCornerUr;
                float adMaterialCornerDl = customStyleModel.adMaterialCornerDl;
                float adMaterialCornerDr = customStyleModel.adMaterialCornerDr;
                if (adMaterialCornerUl != -1) {
                    nativeCustomStyle.setAdMaterialCornerUl(adMaterialCornerUl);
                }
                if (adMaterialCornerUr != -1) {
                    nativeCustomStyle.setAdMaterialCornerUr(adMaterialCornerUr);
                }
                if (adMaterialCornerDl != -1) {
                    nativeCustomStyle.setAdMaterialCornerDl(adMaterialCornerDl);
                }
                if (adMaterialCornerDr != -1) {
                    nativeCustomStyle.setAdMaterialCornerDr(adMaterialCornerDr);
                }

                //标记圆角
                float adMarkCornerUl = customStyleModel.adMarkCornerUl;
                float adMarkCornerUr = customStyleModel.adMarkCornerUr;
                float adMarkCornerDl = customStyleModel.adMarkCornerDl;
                float adMarkCornerDr = customStyleModel.adMarkCornerDr;
                if (adMarkCornerUl != -1) {
                    nativeCustomStyle.setAdMarkCornerUl(adMarkCornerUl);
                }
                if (adMarkCornerUr != -1) {
                    nativeCustomStyle.setAdMarkCornerUr(adMarkCornerUr);
                }
                if (adMarkCornerDl != -1) {
                    nativeCustomStyle.setAdMarkCornerDl(adMarkCornerDl);
                }
                if (adMarkCornerDr != -1) {
                    nativeCustomStyle.setAdMarkCornerDr(adMarkCornerDr);
                }

                //赋值样式返回给媒体
                adInfoModel.setNativeStyle(nativeCustomStyle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //是否存在XXL样式
    public static boolean isExistStyle(AdInfoModel adInfoModel) {
        // pickBestStyleId writes adInfoModel.styleId and logs as side effects, so this check also
        // updates the model.
        String styleId = pickBestStyleId(adInfoModel);
        // Only these three exact IDs match, and a null or empty ID returns false.
        return TextUtils.equals("XXL-14", styleId)
                || TextUtils.equals("XXL-15", styleId)
                || TextUtils.equals("XXL-16", styleId);
    }

    //选择合适的样式ID
    public static String pickBestStyleId(AdInfoModel adInfoModel) {
        // Resolves the style ID and stores it in adInfoModel.styleId. For self-adaptive ads the
        // template type chooses a field of adNativeWrapModel; for type 2 the scenario and the ad's
        // pattern type narrow the choice further. A non-empty choice replaces styleId; otherwise
        // the existing styleId is kept and returned. Non-adaptive ads use styleId as it is. A
        // non-empty innerStyleId then overrides all of this.
        String styleId = "";
        try {
            if (adInfoModel.isSelfAdaption) {
                int type = adInfoModel.template;
                int scenario = adInfoModel.templateUseScenario;
                AdNativeWrapModel adNativeWrapModel = adInfoModel.adNativeWrapModel;
                if (type == 0) {//开屏
                    if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveKp)) {
                        styleId = adNativeWrapModel.adaptiveKp;
                    }
                } else if (type == 1) {//插屏
                    if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveCp)) {
                        styleId = adNativeWrapModel.adaptiveCp;
                    }
                } else if (type == 2) {//广告位模板
                    // A scenario of -1 is treated as scenario 1. Example: template 2, scenario -1
                    // and pattern VIDEO_TYPE pick info.adaptiveXxlSp.
                    if (scenario == -1) {
                        scenario = 1;
                    }
                    if (scenario == 1) {//信息流
                        if (adNativeWrapModel != null && adNativeWrapModel.info != null) {//信息流
                            // Pattern types other than three-image, small-image and video fall
                            // through to the Dt field.
                            if (adInfoModel.adPatternType == AdPatternType.THREE_IMG_TYPE) {
                                styleId = adNativeWrapModel.info.adaptiveXxlSt;
                            } else if (adInfoModel.adPatternType == AdPatternType.SMALL_IMG_TYPE) {
                                styleId = adNativeWrapModel.info.adaptiveXxlZtyw;
                            } else if (adInfoModel.adPatternType == AdPatternType.VIDEO_TYPE) {
                                styleId = adNativeWrapModel.info.adaptiveXxlSp;
                            } else {
                                styleId = adNativeWrapModel.info.adaptiveXxlDt;
                            }
                        }
                    } else if (scenario == 2) {//贴片
                        if (adNativeWrapModel != null && adNativeWrapModel.patch != null) {
                            if (adInfoModel.adPatternType == AdPatternType.THREE_IMG_TYPE) {
                                styleId = adNativeWrapModel.patch.adaptiveActionSt;
                            } else if (adInfoModel.adPatternType == AdPatternType.SMALL_IMG_TYPE) {
                                styleId = adNativeWrapModel.patch.adaptiveActionZtyw;
                            } else if (adInfoModel.adPatternType == AdPatternType.VIDEO_TYPE) {
                                styleId = adNativeWrapModel.patch.adaptiveActionSp;
                            } else {
                                styleId = adNativeWrapModel.patch.adaptiveActionDt;
                            }
                        }
                    } else if (scenario == 4) {//关闭页
                        if (adNativeWrapModel != null && adNativeWrapModel.close_path != null) {
                            styleId = adNativeWrapModel.close_path.adaptiveTckp;
                        }
                    }
                } else if (type == 3) {//站中页
                    if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveZyy)) {
                        styleId = adNativeWrapModel.adaptiveZyy;
                    }
                } else if (type == 4) {//贴片
                    if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveTp)) {
                        styleId = adNativeWrapModel.adaptiveTp;
                    }
                } else if (type == 5) {//push
                    if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptivePush)) {
                        styleId = adNativeWrapModel.adaptivePush;
                    }
                } else if (type == 6) {//文字链
                    if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveWzl)) {
                        styleId = adNativeWrapModel.adaptiveWzl;
                    }
                } else if (type == 7) {//BN
                    if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveBn)) {
                        styleId = adNativeWrapModel.adaptiveBn;
                    }
                }
                // Fields in the type 2 branch are read without an empty check, so a null or empty
                // value is caught here and the previous styleId is kept. Because the value is read
                // back from the model, the return is whatever styleId holds after this step.
                if (!TextUtils.isEmpty(styleId)) {
                    adInfoModel.styleId = styleId;
                }
                styleId = adInfoModel.styleId;
            } else {
                styleId = adInfoModel.styleId;
            }
        } catch (Exception e) {
            // An exception inside the try leaves the local styleId at its last assigned value,
            // possibly the initial one.
            e.printStackTrace();
        }

        //存在内部StyleId时优先使用
        if (!TextUtils.isEmpty(adInfoModel.innerStyleId)) {
            styleId = adInfoModel.innerStyleId;
            adInfoModel.styleId = styleId;
        }
        TraceAdLogger.log("当前广告位 : " + adInfoModel.adPositionId + "当前样式 : " + styleId);
        return styleId;
    }
}
