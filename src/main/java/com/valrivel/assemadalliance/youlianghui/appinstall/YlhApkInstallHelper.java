/*
 * Wraps the SDK's GDTApkManager and its open-or-install dialog behind two static entry points that
 * share one lazily created instance. loadAppInstall sets the current listener, creates a new
 * GDTApkManager and loads one APK. When the APK arrives, an AppInstallView is built for the
 * current activity, and its install, installed-check and close actions call back into the helper
 * and the listener. loadOpenOrInstallAppDialog asks the SDK to show its dialog and reports a
 * result of 0 through NoAppInstall. gdtApkManager always holds the manager from the most recent
 * load, and installApk uses it.
 */
package com.valrivel.assemadalliance.youlianghui.appinstall;

import android.app.Activity;
import android.app.Application;

import com.valrivel.assemadalliance.youlianghui.utils.YlhUtils;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.qq.e.ads.dfa.GDTApk;
import com.qq.e.ads.dfa.GDTApkManager;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class YlhApkInstallHelper {
    private static YlhApkInstallHelper sInstance;
    private GDTApkManager gdtApkManager;

    /**
     * Read only when a callback fires, so a later loadAppInstall redirects the callbacks of
     * earlier, still pending loads to the new listener.
     */
    IAppInstallListener iAppInstallListener;


    /**
     * Uses double-checked locking. The listener argument only matters the first time the instance
     * is created; after that it is ignored.
     */
    private static YlhApkInstallHelper getInstance(IAppInstallListener iAppInstallListener) {
        if (sInstance == null) {
            synchronized (YlhApkInstallHelper.class) {
                if (sInstance == null) {
                    sInstance = new YlhApkInstallHelper(iAppInstallListener);
                }
            }
        }
        return sInstance;
    }


    public static void loadAppInstall(IAppInstallListener iAppInstallListener) {
        YlhApkInstallHelper helper = YlhApkInstallHelper.getInstance(iAppInstallListener);
        // The instance may already exist, so the listener of this call must replace the stored one
        helper.iAppInstallListener = iAppInstallListener;
        helper.loadYlhApkInstalled();
    }

    /**
     * Passes null because the dialog path does not use iAppInstallListener. If this call creates
     * the instance, the listener stays null until loadAppInstall sets it.
     */
    public static void loadOpenOrInstallAppDialog(IAppOpenOrInstallListener iAppOpenOrInstallListener){
        YlhApkInstallHelper.getInstance(null).showOpenOrInstallAppDialog(iAppOpenOrInstallListener);
    }

    private YlhApkInstallHelper(IAppInstallListener iAppInstallListener) {
        this.iAppInstallListener = iAppInstallListener;
    }

    /**
     * Without an application context, nothing is loaded and the listener receives no callback.
     * Each call replaces gdtApkManager.
     */
    private void loadYlhApkInstalled() {
        Application context = ContextUtils.getContext();
        if (context != null) {
            gdtApkManager = new GDTApkManager(context, new IGDTApkListener() {
                @Override
                public void onApkLoad(GDTApk gdtApk) {
                    // If gdtApk is null, or there is no live current activity, the load is dropped
                    // silently and onLoaded is never called.
                    if (gdtApk != null) {
                        Activity activity = ActionUtils.getCurrentActivity();
                        if (activity != null && !activity.isFinishing()) {
                            AppInstallView appInstallView = new AppInstallView(activity);
                            String appName = gdtApk.getAppName();
                            String appLogo = gdtApk.getLogoUrl();
                            String packageName = gdtApk.getPackageName();
                            TraceAdLogger.log("title : " + gdtApk.getTitle() + "desc : " + gdtApk.getDesc());
                            appInstallView.setData(appName, appLogo, new IViewListener() {
                                @Override
                                public void install() {
                                    // Installation starts before the listener is told about the
                                    // click, and only if gdtApkManager is still set.
                                    installApk(gdtApk);
                                    if (iAppInstallListener != null) {
                                        iAppInstallListener.onActionClick(appName, packageName);
                                    }
                                }

                                @Override
                                public boolean isInstall() {
                                    return hasApkInstalled(gdtApk);
                                }

                                @Override
                                public void onClose() {
                                    if (iAppInstallListener != null) {
                                        iAppInstallListener.onCloseClick(appName, packageName);
                                    }
                                }
                            });
                            if (iAppInstallListener != null) {
                                iAppInstallListener.onLoaded(appInstallView, appName, packageName);
                            }
                        }
                    }
                }

                @Override
                public void onError(AdError adError) {
                    if (iAppInstallListener != null) {
                        iAppInstallListener.onError("" + adError.getErrorCode(), adError.getErrorMsg());
                    }
                }
            });
            gdtApkManager.loadGDTApk();
        }
    }

    private void showOpenOrInstallAppDialog(IAppOpenOrInstallListener iAppOpenOrInstallListener){
        // The listener must be non-null. Every button click is forwarded the same way, whatever
        // button index is passed.
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                iAppOpenOrInstallListener.showOpenOrInstallApp();
            }
        });
        // Only a result of exactly 0 is reported; any other value produces no callback here.
        if (result == 0){
            iAppOpenOrInstallListener.NoAppInstall(result);
        }
    }

    private void installApk(GDTApk gdtApk) {
        if (gdtApkManager != null && gdtApk != null) {
            gdtApkManager.startInstall(gdtApk);
        }
    }

    /**
     * Returns false when there is no application context or no APK; otherwise the answer comes
     * from YlhUtils checking the APK's package name.
     */
    private boolean hasApkInstalled(GDTApk gdtApk) {
        Application context = ContextUtils.getContext();
        if (context == null) {
            return false;
        } else {
            boolean result = false;
            if (gdtApk != null) {
                result = YlhUtils.isAPKInstalled(context, gdtApk.getPackageName());
            }
            return result;
        }
    }
}
