/*
 * Drives the upgrade flow from the server response that ConfigHelper holds. It picks the forced or
 * normal path, chooses a dialog type code or a silent download, and builds the install intent for
 * the downloaded APK. Each decision reads ConfigHelper's response entity, whether a local APK
 * exists, and the remind cycle; the actions go through UpdateManger for dialogs and downloads and
 * through SpUtils for stored timestamps. setStepDownloadApk stores a download rule in
 * ConfigHelper, and downloadApkByNetworkState reads it both immediately and on every connectivity
 * change that NetworkRegisterHelper forwards. All callers share one lazily created instance.
 */
package com.common.upgrade.helpers;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.common.upgrade.bean.ShowInfoEntity;
import com.common.upgrade.config.ConfigHelper;
import com.common.upgrade.constant.Constants;
import com.common.upgrade.manager.UpdateManger;
import com.common.upgrade.utils.AppInfoUtils;
import com.common.upgrade.utils.BasicUtils;
import com.common.upgrade.utils.LogUtils;
import com.common.upgrade.utils.NetUtil;
import com.common.upgrade.utils.SpUtils;

import java.io.File;
import java.util.ArrayList;

public class VersionUpdateHelper {
    private static final String TAG = "VersionUpdateHelper";

    private VersionUpdateHelper() {
    }

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile VersionUpdateHelper instance;

    /**
     * The outer null test skips locking once the instance exists. The inner test, run under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static VersionUpdateHelper getInstance() {
        try{
            if (instance == null) {
                synchronized (VersionUpdateHelper.class) {
                    if (instance == null) {
                        instance = new VersionUpdateHelper();
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * 开始检查更新
     *
     * @param context
     */
    public void startUpgradeProcess(Context context) {
        if (ConfigHelper.getInstance().isForcedUpdate()) {
            forceUpgrade(context);
        } else {
            normalUpgrade(context);
        }
    }

    /**
     * 强制升级
     *
     * @param context
     */
    public void forceUpgrade(Context context) {
        //判断本地已经安装包是否存在，存在，直接更新，不存在重新下载检测更新；
        int dialogType;
        // Type 3 means a downloaded APK already exists locally and type 4 means it does not. Both
        // dialogs carry the response's version name, the upgrade rate and the change description.
        if (ConfigHelper.getInstance().existNewApk()) {
            //本地apk存在
            dialogType = 3;
        } else {
            dialogType = 4;
        }
        ShowInfoEntity showInfoEntity = new ShowInfoEntity(ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionName()
                , BasicUtils.getUpgradeRate(), ConfigHelper.getInstance().getUpgradeResponseDataEntity().getChangeDesc(), dialogType);
        UpdateManger.getInstance().showDialog(showInfoEntity);
    }

    /**
     * 非强制升级
     *
     * @param context
     */
    public void normalUpgrade(Context context) {
        //判断主动点击检测更新
        if (ConfigHelper.getInstance().isUserManualCheck()) {
            // On a user-initiated check, only a dialog is shown: type 11 if the APK is already
            // local, 12 otherwise. No download starts here.
            if (ConfigHelper.getInstance().existNewApk()) {
                ShowInfoEntity showInfoEntity = new ShowInfoEntity(ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionName()
                        , BasicUtils.getUpgradeRate(), ConfigHelper.getInstance().getUpgradeResponseDataEntity().getChangeDesc(), 11);
                UpdateManger.getInstance().showDialog(showInfoEntity);
            } else {
                ShowInfoEntity showInfoEntity = new ShowInfoEntity(ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionName()
                        , BasicUtils.getUpgradeRate(), ConfigHelper.getInstance().getUpgradeResponseDataEntity().getChangeDesc(), 12);
                UpdateManger.getInstance().showDialog(showInfoEntity);
            }
        } else {
            //后台检测更新
            UpdateManger.getInstance().onShowNew();
            // On a background check, a local APK leads to the remind-cycle decision. Otherwise the
            // response flags isOnlyWifi and backDownloadHint choose the path.
            if (ConfigHelper.getInstance().existNewApk()) {
                //本地安装包存在
                judgeRemindCycle();
            } else {
                // Trace: isOnlyWifi 1 with backDownloadHint 0 stores rule 2, which downloads on
                // Wi-Fi only. An isOnlyWifi value other than 1 stores rule 1, which downloads on
                // Wi-Fi or mobile.
                if (1 == ConfigHelper.getInstance().getUpgradeResponseDataEntity().getIsOnlyWifi()) {
                    //1:只wifi才下载
                    if (1 == ConfigHelper.getInstance().getUpgradeResponseDataEntity().getBackDownloadHint()) {
                        if (ConfigHelper.getInstance().withinRemindCycle()) {
                            /*在提醒周期内，且当前设置不是立即更新的情况下，不再跳出弹框（自动跳转第1次，静默更新之后，再次检测跳转弹框时相同，防止重复提醒）
                             *1.静默下载完成
                             *2.下载APK，且暂停状态*/
                            Constants.slient_download_result = 3;
                            // Rule 3 behaves like rule 2 in downloadApkByNetworkState and
                            // downloads only on Wi-Fi. It is used here so that no dialog appears
                            // inside the remind cycle.
                            setStepDownloadApk(context, 3);
                        } else {
                            //下载前提醒，判断是否是移动网络
                            if (1 == NetUtil.getNetWorkState(context)) {
                                //wifi
                                Constants.slient_download_result = 2;
                                // On Wi-Fi the silent download starts at once without storing any
                                // rule, so later connectivity changes only act on whatever rule is
                                // already stored.
                                backSilentDownload(context);
                            } else {
                                // Any network state other than Wi-Fi, including no network, gets
                                // dialog type 2. The close button is set up first, before the
                                // dialog is shown.
                                ShowInfoEntity showInfoEntity = new ShowInfoEntity(ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionName()
                                        , BasicUtils.getUpgradeRate(), ConfigHelper.getInstance().getUpgradeResponseDataEntity().getChangeDesc(), 2);
                                UpdateManger.getInstance().onCloseButton();
                                UpdateManger.getInstance().showDialog(showInfoEntity);
                            }
                        }
                    } else {
                        //下载前不提醒，开启静默下载
                        Constants.slient_download_result = 1;
                        setStepDownloadApk(context, 2);
                    }
                } else {
                    //0:wifi or 4G
                    Constants.slient_download_result = 1;
                    setStepDownloadApk(context, 1);
                }
            }
        }
    }

    /**
     * 是否在提提醒周期内。
     */
    public void judgeRemindCycle() {
        // With the APK already local, inside the remind cycle only the silent-download view is
        // shown; outside it, dialog type 1 is shown.
        if (ConfigHelper.getInstance().withinRemindCycle()) {
            //提醒周期内，显示静默下载页面
            UpdateManger.getInstance().onSlientDownload();
        } else {
            //提醒周期，显示更新弹框
            ShowInfoEntity showInfoEntity = new ShowInfoEntity(ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionName()
                    , BasicUtils.getUpgradeRate(), ConfigHelper.getInstance().getUpgradeResponseDataEntity().getChangeDesc(), 1);
            UpdateManger.getInstance().onCloseButton();
            UpdateManger.getInstance().showDialog(showInfoEntity);
        }
    }

    /**
     * 封装在此
     *
     * @param context
     * @param strFlag
     */
    public void setStepDownloadApk(Context context, int strFlag) {
        // Shows the silent-download view, stores the rule and then checks the current network. If
        // the network does not suit the rule, nothing downloads now, and a later connectivity
        // change forwarded by NetworkRegisterHelper re-runs the check with the same stored rule.
        UpdateManger.getInstance().onSlientDownload();
        ConfigHelper.getInstance().setDynamicNetBeforeState(strFlag);
        downloadApkByNetworkState(context, NetUtil.getNetWorkState(context));
    }

    /**
     * 静默下载
     *
     * @param context
     */
    public void backSilentDownload(Context context) {
        UpdateManger.getInstance().onSlientDownload();
        UpdateManger.getInstance().downLoadApk(Constants.SILENT_DOWNLOAD);
    }

    /**
     * 立即升级
     *
     * @param context
     */
    public void immediatelyUpgrade(Context context) {
        // Unlike backSilentDownload, this requests a foreground download and does not switch to
        // the silent view.
        UpdateManger.getInstance().downLoadApk(Constants.FRONT_DOWNLOAD);
    }


    /**
     * MD5 一致，免流安装APK
     *
     * @param context
     */
    public void freeFlowUpgrade(Context context,String apkPath) {
        // Calls install directly; no checksum comparison happens in this method.
        install(context,apkPath);
    }

    public void install(Context context, String apkPath) {
        Log.d(TAG, "install: "+apkPath);
        //标记进入手机系统设置界面。
        SpUtils.putString("UPDATE_TS_KEY", System.currentTimeMillis() + "");
        // The current epoch-millisecond time is stored as a decimal string under UPDATE_TS_KEY
        // before the installer is launched.
        context.startActivity(createInstallIntent(context, apkPath));
    }
    public Intent createInstallIntent(Context context, String path) {
        Intent intent;
        LogUtils.i(TAG, "开始执行安装: " + path);
        File apkFile = new File(path);
        intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a Context that is
        // not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUtils.d(TAG, "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, AppInfoUtils.getPackageName(context) + ".fileProvider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            LogUtils.d(TAG, "正常进行安装");
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 服务是否运行
     *
     * @param context
     * @param clazzName
     * @return
     */
    public boolean isServiceRunning(Context context, String clazzName) {
        if (context == null || TextUtils.isEmpty(clazzName)) {
            return false;
        }
        String tempName;
        // Returns false rather than throwing when the context, the class name or the
        // ActivityManager is missing.
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // Asks for at most 1000 running services. On Android O and later, the platform returns
        // only the caller's own services.
        ArrayList<ActivityManager.RunningServiceInfo> serviceInfoList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(1000);
        if (serviceInfoList == null) {
            return false;
        }
        for (int i = 0; i < serviceInfoList.size(); i++) {
            ActivityManager.RunningServiceInfo runningServiceInfo = serviceInfoList.get(i);
            if (runningServiceInfo == null) {
                continue;
            }
            ComponentName componentName = runningServiceInfo.service;
            if (componentName == null) {
                continue;
            }
            tempName = componentName.getClassName();
            Log.i("服务运行1：", "" + tempName);
            if (TextUtils.isEmpty(tempName)) {
                continue;
            }

            // The match is an exact, case-sensitive comparison with the fully qualified class
            // name; null entries and empty names are skipped.
            if (tempName.equals(clazzName)) {
                return true;
            }
        }
        return false;
    }

    /***
     *点击了下次再说，做的的事件
     * @param context
     */
    public boolean nextTime(Context context) {
        // Writes 1 under a key made of the app code and the new version code joined by an
        // underscore; for example, code "A" and version 105 give "A_105". When isRetain is 1, a
        // retention dialog with retainDesc is shown (type 5 if the APK is local, 6 otherwise) and
        // the method returns true. Otherwise the hint time is saved and it returns false.
        SpUtils.putInt(ConfigHelper.getInstance().getAppCode() + "_" + ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionCode(), 1);
        if (1 == ConfigHelper.getInstance().getUpgradeResponseDataEntity().getIsRetain()) {
            int upgradeType;
            if (ConfigHelper.getInstance().existNewApk()) {
                //本地安装包存在
                upgradeType = 5;
            } else {
                upgradeType = 6;
            }
            ShowInfoEntity showInfoEntity = new ShowInfoEntity(ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionName()
                    , BasicUtils.getUpgradeRate(), ConfigHelper.getInstance().getUpgradeResponseDataEntity().getRetainDesc(), upgradeType);
            UpdateManger.getInstance().showDialog(showInfoEntity);
            return true;
        } else {
            //保存当前时间，

            saveNextHintTime(context);
            return false;
        }
    }

    /**
     * 保存当前下次提醒弹框时间戳
     */
    public void saveNextHintTime(Context context) {
        //不提醒，直接截止到当前时间
        SpUtils.putLong(Constants.HINT_TIME_KEY, System.currentTimeMillis());
        // CHECK_HINT_TIME_KEY records which timestamp was written last: this method pairs
        // HINT_TIME_KEY with CURRENT_HINT_VALUE, and refuseDialog pairs NEXT_HINT_TIME_KEY with
        // NEXT_HINT_VALUE.
        SpUtils.putInt(Constants.CHECK_HINT_TIME_KEY, Constants.CURRENT_HINT_VALUE);
    }

    /**
     * 拒绝弹框，记录下次提醒时间戳
     */
    public void refuseDialog() {
        SpUtils.putLong(Constants.NEXT_HINT_TIME_KEY, System.currentTimeMillis());
        SpUtils.putInt(Constants.CHECK_HINT_TIME_KEY, Constants.NEXT_HINT_VALUE);
    }

    /**
     * APK 下载，根据网络变化实践控制;【关键】
     *
     * @param netWorkState 0:没有网络 1:WIFI 2:移动网络 3:未知网络
     */
    public void downloadApkByNetworkState(Context context, int netWorkState) {
        // This switch only logs, except that state 0 returns early. Values it does not list still
        // reach the rule switch below.
        switch (netWorkState) {
            case 0:
                //没有网络
                LogUtils.d(TAG, "VersionUpdateHelper->没有网络");
                return;
            case 1:
                //有网络-WIFI
                LogUtils.d(TAG, "VersionUpdateHelper->有网络->WIFI");
                break;
            case 2:
                //有网络-移动网络
                LogUtils.d(TAG, "VersionUpdateHelper->有网络->移动G网");
                break;
            case 3:
                //有网络-未知网络
                LogUtils.d(TAG, "VersionUpdateHelper->有网络->未知网络");
                break;
        }
        // Trace by stored rule: rule 1 with state 2 starts a silent download; rule 2 or 3 with
        // state 2 does nothing; rule 11 starts a foreground download in every state except 0,
        // including state 3. State 3 starts nothing under rules 1 to 3, and any other rule value
        // does nothing.
        int value = ConfigHelper.getInstance().getDynamicNetBeforeState();
        switch (value) {
            case 1:
                //WIFI 或移动网络均开启静默下载
                if (netWorkState == 1 || netWorkState == 2) {
                    UpdateManger.getInstance().downLoadApk(Constants.SILENT_DOWNLOAD);
                }
                break;
            case 2:
                //只在WIFI 下开启静默下载
                if (netWorkState == 1) {
                    UpdateManger.getInstance().downLoadApk(Constants.SILENT_DOWNLOAD);
                }
                break;
            case 3:
                //提醒周期内，只在WIFI 下开启静默下载
                if (netWorkState == 1) {
                    UpdateManger.getInstance().downLoadApk(Constants.SILENT_DOWNLOAD);
                }
                break;
            case 11:
                //立即下载
                UpdateManger.getInstance().downLoadApk(Constants.FRONT_DOWNLOAD);
                break;
        }

    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public void exitApp() {
    }
}
