/*
 * Static entry points for an ad SDK. init stores the AdConfig in GlobalConstants and sets up
 * context, key-value storage, logging, statistics, plugin, lifecycle and strategy helpers in a
 * fixed order. The remaining methods forward ad requests, preloads, cache checks and fragment
 * creation to provider singletons and helpers. The loadAd overloads all funnel into one method
 * that writes flags on the shared MidasStrategyProvider before calling go. The fragment getters
 * catch Throwable, and then return null or a plain fallback fragment instead of throwing.
 */
package com.valrivel.assemadproxy;

import android.app.Application;
import android.view.ViewGroup;

import com.valrivel.assemadalliance.baiqingteng.cpu.fragment.MdBzFragment;
import com.valrivel.assemadalliance.kuaishoucontent.DrawFeedFragment;
import com.valrivel.assemadalliance.youlianghui.appinstall.IAppInstallListener;
import com.valrivel.assemadalliance.youlianghui.appinstall.IAppOpenOrInstallListener;
import com.valrivel.assemadalliance.youlianghui.appinstall.YlhApkInstallHelper;
import com.valrivel.assemadbase.abs.AbsAdBusinessCallback;
import com.valrivel.assemadbase.base.BaseDrawFeedFragment;
import com.valrivel.assemadbase.base.BaseMdBzFragment;
import com.valrivel.assemadbase.config.AdConfig;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.impl.IPreloadResult;
import com.valrivel.assemadbase.impl.IUnitaryListener;
import com.valrivel.assemadbase.model.RQChannel;
import com.valrivel.assemadbase.provider.UnitaryProvider;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.utils.HWQuickObject;
import com.valrivel.assemadbase.utils.HwQuickSplashAdUtilKt;
import com.valrivel.assemadbase.utils.StatisticUtils;
import com.valrivel.assemadbase.utils.TenCentMmKvUtil;
import com.valrivel.assemadbase.utils.app.Utils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.valrivel.assemadbusiness.abs.AbsDoubleSplashCallback;
import com.valrivel.assemadbusiness.manager.InitialInterface;
import com.valrivel.assemadbusiness.provider.AdCacheProvider;
import com.valrivel.assemadbusiness.provider.AlliancePluginProvider;
import com.valrivel.assemadbusiness.provider.DoubleSplashProxy;
import com.valrivel.assemadbusiness.provider.MidasStrategyProvider;
import com.valrivel.assemadbusiness.utils.FxStrategyUtils;

import io.reactivex.plugins.RxJavaPlugins;

public class MidasAdSdk {

  public static void init(Application mContext, AdConfig sAdConfig) {
    // If either argument is null, init returns silently and nothing below is initialized.
    if (mContext == null || sAdConfig == null) {
      return;
    }
    // An Exception from any step is logged and skips the remaining steps, but the steps already
    // run stay in effect, so initialization can be partial.
    try {
      ContextUtils.init(mContext);
      TenCentMmKvUtil.init(mContext);
      GlobalConstants.sAdConfig = sAdConfig;
      // The version name is set before initVersionCode and before the closing log line, which
      // prints both the name and the code.
      GlobalConstants.SDK_VERSION_NAME = "2.7.5.003";
      GlobalConstants.initVersionCode();
      TraceAdLogger.checkLogSwitch();
      TraceAdLogger.log("######商业变现SDK初始化开始######");
      StatisticUtils.init(mContext);
      AlliancePluginProvider.getsInstance().init();
      ActionUtils.registerActivityLifecycleCallbacks(mContext);
      FxStrategyUtils.preInit();
      AppUtils.initUserActiveTime();
      // initConfig runs on a single-thread pool, so init returns without waiting for the config to
      // finish.
      ActionUtils.executorWithSingleThreadPool(() -> InitialInterface.Companion.getInstance().initConfig());
      // 处理了RxJava内部抛出的异常
      RxJavaPlugins.setErrorHandler(throwable -> {
        throwable.printStackTrace();
        // The handler logs the cause when there is one and otherwise the throwable itself. Setting
        // it replaces any global RxJava error handler installed earlier.
        if (throwable.getCause() != null) {
          TraceAdLogger.log("RxJava错误 : 具体错误地点" + throwable.getCause());
        } else {
          TraceAdLogger.log("RxJava错误 : " + throwable);
        }
      });
      Utils.init(mContext);
      // init enables the privacy flag and binds the service. rejectPrivacyAgreement disables it
      // and binds again, so calling that after init overrides this value.
      HWQuickObject.Companion.setEnablePrivacy(true);
      HwQuickSplashAdUtilKt.bindService(mContext);
      TraceAdLogger.log("\"######商业变现SDK初始化结束###### 版本名 : " + GlobalConstants.SDK_VERSION_NAME + "  版本号 : " + GlobalConstants.SDK_VERSION_CODE);
    } catch (Exception e) {
      TraceAdLogger.log("######商业变现SDK初始化异常 : " + e.getMessage() + "######");
    }
  }

  /**
   * 用户拒绝隐私协议(华为极速适配)
   */
  public static void rejectPrivacyAgreement(Application mContext) {
    // 拒绝隐私协议
    if (mContext != null) {
      // A null context makes this method do nothing, so the flag keeps its earlier value.
      HWQuickObject.Companion.setEnablePrivacy(false);
      HwQuickSplashAdUtilKt.bindService(mContext);
    }
  }

  /**
   * 开始请求广告
   *
   * @param adPosId  广告位Id
   * @param callback 请求结果回调
   */
  public static void loadAd(String adPosId, AbsAdBusinessCallback callback) {
    // Defaults isFetchSplashAdOnly to false.
    loadAd(adPosId, false, callback);
  }

  public static void loadAd(String adPosId, boolean isFetchSplashAdOnly, AbsAdBusinessCallback callback) {
    // Defaults innerStyleId to an empty string.
    loadAd(adPosId, isFetchSplashAdOnly, "", callback);
  }

  public static void loadAd(String adPosId, boolean isFetchSplashAdOnly, String innerStyleId, AbsAdBusinessCallback callback) {
    MidasStrategyProvider strategyProvider = MidasStrategyProvider.getInstance();
    // Both flags are written to the shared singleton rather than passed to go, so each call
    // overwrites the values left by the previous request.
    strategyProvider.setFetchSplashAdOnly(isFetchSplashAdOnly);
    strategyProvider.setInnerStyleId(innerStyleId);
    strategyProvider.go(RQChannel.REAL_TIME_REQUEST, adPosId, callback, null);
  }

  public static void preLoad(String adPosId) {
    // Same preload request as the two-argument overload, but with no result listener (null).
    FxStrategyUtils.cache(adPosId, RQChannel.PRE_LOAD_REQUEST, null, null);
  }

  public static void preLoad(String adPosId, IPreloadResult iPreloadResult) {
    FxStrategyUtils.cache(adPosId, RQChannel.PRE_LOAD_REQUEST, null, iPreloadResult);
  }

  public static BaseDrawFeedFragment getDrawFeedFragment() {
    try {
      // Any Throwable, including errors rather than only exceptions, is turned into null, so
      // callers must check for null.
      return DrawFeedFragment.newInstance();
    } catch (Throwable e) {
      return null;
    }
  }

  public static BaseDrawFeedFragment getDrawFeedFragment(long feedId) {
    try {
      return DrawFeedFragment.newInstance(feedId);
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * 注册统一融合的监听
   */
  public static void registerUnitaryListener(IUnitaryListener unitaryListener) {
    UnitaryProvider.getInstance().setUnitaryListener(unitaryListener);
  }

  /**
   * 加载锁屏新闻资讯角标的fragment
   */
  public static BaseMdBzFragment getLockNewsFragment(String adPosId, boolean isFetchSplashAdOnly) {
    try {
      // Unlike the draw-feed getters, a failure here returns an empty BaseMdBzFragment instead of
      // null.
      return MdBzFragment.newInstance(adPosId, isFetchSplashAdOnly);
    } catch (Throwable e) {
      return new BaseMdBzFragment();
    }
  }

  /**
   * 广告位是否有有效缓存
   */
  public static boolean hasCached(String adPosId) {
    // Returns true exactly when the cache lookup for this ad position returns a non-null entry.
    return AdCacheProvider.getInstance().obtainAdInfoFromCache(adPosId) != null;
  }

  /**
   * 双开屏广告
   */
  public static void loadDoubleSplash(String adPlacementId, String innerIdSpareGroup, ViewGroup splashLayout, AbsDoubleSplashCallback callback) {
    DoubleSplashProxy.getInstance().load(adPlacementId, innerIdSpareGroup, splashLayout, callback);
  }

  /**
   * 安装拉活应用
   */
  public static void loadInstallApp(IAppInstallListener iAppInstallListener) {
    YlhApkInstallHelper.loadAppInstall(iAppInstallListener);
  }

  /**
   * 打开安装弹框
   */
  public static void loadOpenOrInstallAppDialog(IAppOpenOrInstallListener iAppOpenOrInstallListener) {
    YlhApkInstallHelper.loadOpenOrInstallAppDialog(iAppOpenOrInstallListener);
  }

}
