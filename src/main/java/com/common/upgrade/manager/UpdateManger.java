/*
 * Process-wide singleton that checks the server for a newer app version, records statistics and
 * the server response through SpUtils, then hands the upgrade flow to VersionUpdateHelper. It also
 * implements Callback, so dialog button clicks come back here to record dismissals, start APK
 * downloads or postpone reminders. APK downloads and image uploads both first go through getToken,
 * which loads an OSS token and initialises OssManager before any transfer starts. init must run
 * before these calls because mContext and Constants.mContext are used by the download and upload
 * paths. Results reach the app through the single static upgradeSdkListener, and each notification
 * is skipped when no listener is registered.
 */
package com.common.upgrade.manager;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.common.upgrade.api.ICallback;
import com.common.upgrade.api.UpgradeAPI;
import com.common.upgrade.bean.OssBean;
import com.common.upgrade.bean.ShowInfoEntity;
import com.common.upgrade.bean.UpdateStatisticBean;
import com.common.upgrade.bean.UpgradeRequestEntity;
import com.common.upgrade.bean.UpgradeResponseDataEntity;
import com.common.upgrade.callbacks.Callback;
import com.common.upgrade.callbacks.UpgradeSdkListener;
import com.common.upgrade.config.ConfigHelper;
import com.common.upgrade.constant.Constants;
import com.common.upgrade.helpers.VersionUpdateHelper;
import com.common.upgrade.oss.ImageUploadCallback;
import com.common.upgrade.oss.InitOssCallback;
import com.common.upgrade.oss.OssManager;
import com.common.upgrade.oss.OssUpdateFileCallback;
import com.common.upgrade.utils.ActivityHelper;
import com.common.upgrade.utils.DownloadUtil;
import com.common.upgrade.utils.LogUtils;
import com.common.upgrade.utils.OssUtil;
import com.common.upgrade.utils.SpUtils;
import com.getkeepsafe.relinker.ReLinker;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 升级管理者
 */

public class UpdateManger implements Callback {

    /**
     * Log tag passed to LogUtils.d by the methods below.
     */
    protected final String TAG = "upg-->";

    private Context mContext;
    private static UpdateManger instance;

    //是否有OSS的token
    private volatile boolean hasOssToken = false;

    private UpdateManger() {

    }

    /**
     * Double-checked locking: the outer test avoids taking the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each constructing one.
     */
    public static UpdateManger getInstance() {

        if (instance == null) {
            synchronized (UpdateManger.class) {
                if (instance == null) {
                    instance = new UpdateManger();
                }
            }
        }

        return instance;
    }

    /**
     * 开始检查更新逻辑
     */
    public void checkAppUpdate(UpgradeRequestEntity upgradeRequestEntity, boolean userManualCheck) {

        //获取最新版本
        getLastVersion(upgradeRequestEntity);

        // These values are stored after the version request has been issued; getToken and
        // onCloseButton later read the app code back from ConfigHelper.
        ConfigHelper.getInstance().setAppCode(upgradeRequestEntity.getAppId());
        ConfigHelper.getInstance().setUserManualCheck(userManualCheck);

    }

    /**
     * 获取SP中的静态数据
     *
     * @return
     */
    public String getStaticJson() {
        // Returns the UpdateStatisticBean JSON that getLastVersion writes when a newer version is
        // found, or an empty string if it was never written.
        return SpUtils.getString("UPDATE_JSON_KEY", "");
    }

    public String getUpdateSuccessTime() {

        // Returns an empty string when the key is absent.
        return SpUtils.getString("UPDATE_TS_KEY", "");
    }

    /**
     * 启动下载服务
     */
    public void downLoadApk(String downLoadType) {
        LogUtils.d(TAG, "updater->downLoadApk()");
        // A negative size from DownloadUtil.getCurFileSize ends the call before any token request,
        // so no listener callback happens.
        if (DownloadUtil.getCurFileSize() < 0) {
            return;
        }
        // The APK download starts only after the OSS token has been loaded and OSS initialised; if
        // initialisation reports false, nothing is downloaded and no callback is made; a failure
        // is passed to the listener.
        getToken(new InitOssCallback() {
            @Override
            public void onSuccess(boolean success) {
                if (success) {//token获取成功
                    hasOssToken = true;
                    // The download uses mContext, so init must have been called first.
                    DownloadUtil.downLoadApk(mContext, downLoadType);
                }

            }

            @Override
            public void onFailed(int code, String message) {
                if (upgradeSdkListener != null) {
                    upgradeSdkListener.onFailed(String.valueOf(code), message);
                }
            }

        });

    }

    /**
     * 上传图片到oss
     *
     * @param imgFiles
     * @param imageUploadCallback
     */
    public void uploadImages(List<File> imgFiles, ImageUploadCallback imageUploadCallback) {
        // A null list returns with no callback at all.
        if (imgFiles == null) {
            return;
        }

        //初始化OSS相关信息
        getToken(new InitOssCallback() {
            @Override
            public void onSuccess(boolean success) {
                if (success) {//token获取成功
                    // URLs are added in the order uploads finish, not in input order; null files
                    // and failed uploads add an empty string so the count can still reach the
                    // input size.
                    final List<String> imgOssUrls = new ArrayList();
                    // For an empty input list this first check sees 0 == 0 and calls onComplete
                    // right away with an empty list; for a non-empty list it does nothing.
                    checkUploadCurrentComplete(imgFiles, imgOssUrls, imageUploadCallback);
                    for (File imgFile : imgFiles) {
                        // Example: three files with the second null; the null one adds "" at once
                        // (size 1), and the two uploads add their results as they finish, the last
                        // one making size 3 and firing onComplete.
                        if (imgFile == null) {
                            imgOssUrls.add("");
                            checkUploadCurrentComplete(imgFiles, imgOssUrls, imageUploadCallback);
                            //以下为上传图片
                            continue;
                        }
                        final String path = imgFile.getPath();

                        OssUpdateFileCallback updateFileCallback = new OssUpdateFileCallback() {
                            @Override
                            public void onSuccess(PutObjectResult putObjectResult, String url) {
                                imgOssUrls.add(url);
                                //每上传完一张就检查当前整批是否全部完成，若完成则从回调中返回结果
                                checkUploadCurrentComplete(imgFiles, imgOssUrls, imageUploadCallback);

                            }

                            @Override
                            public void onFailed(String code, String message) {
                                imgOssUrls.add("");
                                //每上传完一张就检查当前整批是否全部完成，若完成则从回调中返回结果
                                checkUploadCurrentComplete(imgFiles, imgOssUrls, imageUploadCallback);

                            }

                            @Override
                            public void onProgress(long currentSize, long totalSize) {

                            }
                        };

                        //采用异步上传
                        directUploadImages(path, updateFileCallback);

                    }
                }

            }

            @Override
            public void onFailed(int code, String message) {
                // A token or OSS initialisation failure goes to onFailed; if initialisation
                // reports false instead, this batch gets no callback.
                imageUploadCallback.onFailed(code, message);
            }

        });

    }

    /**
     * 检查当前批次图片是否全部上传成功
     *
     * @param imgFiles
     * @param imgOssUrls
     * @param callback
     */
    private void checkUploadCurrentComplete(final List<File> imgFiles, List<String> imgOssUrls, ImageUploadCallback callback) {
        if (imgFiles == null || imgOssUrls == null || callback == null) {
            return;
        }
        //如果返回的图片集合与请求的图片集合数量一致，则证明整批图片都已处理完
        if (imgOssUrls.size() == imgFiles.size()) {
            callback.onComplete(imgOssUrls);
        }

    }

    /**
     * 直接上传图片到OSS，没有重试
     *
     * @param imagePath
     * @param updateFileCallback
     */
    private void directUploadImages(String imagePath, OssUpdateFileCallback updateFileCallback) {
        LogUtils.d(TAG, "updater->directUploadImages , imagePath:" + imagePath);

        // The object name is the current millisecond plus a random UUID and ".png", so images
        // started in the same millisecond still get distinct OSS keys.
        long tempTime = System.currentTimeMillis();
        String fileName = tempTime + "_" + UUID.randomUUID() + ".png";
        // The key is the OssUtil folder prefix plus the generated name; OssManager is obtained
        // with Constants.mContext, which init sets.
        String imageFilePath = OssUtil.ossFilePath() + fileName;
        OssManager.getInstance(Constants.mContext).asyncUploadImage(imageFilePath, imagePath, updateFileCallback);


    }


    /**
     * Without a registered listener the dialog data is dropped.
     */
    public void showDialog(ShowInfoEntity showInfoEntity) {

        LogUtils.e("normalUpgrade1-4 : " + upgradeSdkListener);

        if (upgradeSdkListener != null) {

            upgradeSdkListener.onShowDialog(showInfoEntity);
        }
    }

    public void onShowNew() {

        if (upgradeSdkListener != null) {

            upgradeSdkListener.onShowNew();
        }
    }

    public void onSlientDownload() {

        if (upgradeSdkListener != null) {

            upgradeSdkListener.onSlientDownload();
        }
    }

    /**
     * Static, so one listener serves the whole process; addListener replaces any earlier one.
     */
    public static UpgradeSdkListener upgradeSdkListener;


    /**
     * 获取 token
     */
    private void getToken(InitOssCallback initOssCallback) {

        LogUtils.d(TAG, "updater->getToken()");
        // The token request is keyed by the app code stored in checkAppUpdate; on success
        // OssManager.initOSS reports the outcome through the same InitOssCallback, on failure the
        // callback's onFailed is called here.
        UpgradeAPI.loadToken(ConfigHelper.getInstance().getAppCode(), new ICallback<OssBean>() {
            @Override
            public void onSuccess(OssBean ossBean) {
                LogUtils.d(TAG, "updater->getToken() 成功");
                OssManager.getInstance(mContext).initOSS(ossBean, initOssCallback);

            }

            @Override
            public void onFailure(int code, String alertMsg) {
                LogUtils.d(TAG, "accept->" + "Token相关信息请求失败" + alertMsg);
                initOssCallback.onFailed(code, alertMsg);

            }
        });
    }

    /**
     * 获取最新版本
     */
    private void getLastVersion(UpgradeRequestEntity upgradeRequestEntity) {

        Gson gson = new Gson();
        String upgradeRequestEntityJson = gson.toJson(upgradeRequestEntity);

        //请求最新版本
        UpgradeAPI.loadLastVersion(upgradeRequestEntity, new ICallback<UpgradeResponseDataEntity>() {
            @Override
            public void onSuccess(UpgradeResponseDataEntity upgradeResponseDataEntity) {
                try {

                    UpdateStatisticBean updateStatisticBean = new UpdateStatisticBean();

                    LogUtils.d(upgradeResponseDataEntity.toString());

                    // Both codes must be integer strings; a non-numeric value throws, is caught
                    // below and is reported as onFailed with code "-1".
                    int newVersionCode = Integer.parseInt(upgradeResponseDataEntity.getNewVersionCode());
                    int versionCode = Integer.parseInt(upgradeRequestEntity.getVersionCode());

                    updateStatisticBean.setVersionCode("" + newVersionCode);

                    // Strictly greater only: server 105 against local 104 starts the upgrade,
                    // while 104 against 104 goes to the "no new version" branch.
                    if (newVersionCode > versionCode) {

                        // The config has to be stored first because isForcedUpdate and
                        // getUpgradeResponseDataEntity below read from ConfigHelper.
                        ConfigHelper.getInstance().setConfig(upgradeResponseDataEntity);

                        if (ConfigHelper.getInstance().isForcedUpdate()) {
                            // Update type "1" marks a forced update, "2" any other.
                            updateStatisticBean.setUpdateType("1");
                        } else {
                            updateStatisticBean.setUpdateType("2");

                        }

                        // An isOnlyWifi value of 1 records the WiFi-only label; any other value
                        // records the mixed-network label.
                        if (1 == ConfigHelper.getInstance().getUpgradeResponseDataEntity().getIsOnlyWifi()) {

                            updateStatisticBean.setDownloadEnvironment("WiFi");
                        } else {
                            updateStatisticBean.setDownloadEnvironment("G网+WIFI");

                        }

                        updateStatisticBean.setCycle(upgradeResponseDataEntity.getRemindCycle() + "");
                        updateStatisticBean.setAgainCycle(upgradeResponseDataEntity.getNextRemindCycle() + "");

                        // The statistics are saved before onStatitsData(true) is sent, so a
                        // listener can read them through getStaticJson.
                        SpUtils.putString("UPDATE_JSON_KEY", new Gson().toJson(updateStatisticBean));

                        if (upgradeSdkListener != null) {
                            upgradeSdkListener.onStatitsData(true);
                        }

                        // 保存升级数据
                        SpUtils.putString(Constants.UPGRADE_RESPONSE_DATA_ENTITY_KEY, new Gson().toJson(upgradeResponseDataEntity));

                        // The upgrade process starts only after the response has been persisted.
                        VersionUpdateHelper.getInstance().startUpgradeProcess(mContext);

                    } else {

                        if (upgradeSdkListener != null) {
                            // "No new version" is reported through onFailed with code "-1", not
                            // through onCheckUpgradeFail.
                            upgradeSdkListener.onFailed("-1", "没有新版本");
                        }

                        LogUtils.d(TAG, "->getLastVersion()->accept()->" + "后台返回的newVersionCode不大于请求的VersionCode");

                    }

                } catch (Exception ex) {
                    LogUtils.d(TAG, "upg-->->:" + ex.getLocalizedMessage());
                    ex.printStackTrace();
                    if (upgradeSdkListener != null) {
                        upgradeSdkListener.onFailed("-1", ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String alertMsg) {
                LogUtils.d(TAG, "accept->" + "相关信息请求失败" + alertMsg);
                if (upgradeSdkListener != null) {

                    // A failed request sends onCheckUpgradeFail and then onStatitsData(false);
                    // with no listener only the log line remains.
                    upgradeSdkListener.onCheckUpgradeFail(code, alertMsg);
                    upgradeSdkListener.onStatitsData(false);

                }
            }
        });

    }

    public void init(Context context, boolean isDebug) {
        ActivityHelper.init(context);
        // Only the application context is kept, so an Activity passed in is not retained by the
        // singleton.
        if (context instanceof Application) {
            mContext = context;
        } else {
            mContext = context.getApplicationContext();
        }
        // MMKV data lives in an mmkv folder under the app's files directory and its native library
        // is loaded through ReLinker; any exception here is swallowed, so Constants.mContext is
        // still set afterwards.
        String mmkvPath = context.getFilesDir().getAbsolutePath() + "/mmkv";
        try {
            MMKV.initialize(mmkvPath, new MMKV.LibLoader() {
                @Override
                public void loadLibrary(String libName) {
                    ReLinker.loadLibrary(context, libName);
                }
            });
        } catch (Exception ignored) {

        }
        Constants.mContext = mContext;
    }

    /**
     * Same as init(context, false).
     */
    public void init(Context context) {
        init(context, false);
    }

    public void addListener(UpgradeSdkListener upgradeSdkListener) {
        this.upgradeSdkListener = upgradeSdkListener;
    }

    /**
     * Writes 1 under the key appCode_newVersionCode, for example "demo_105" for app code "demo"
     * and version "105"; it needs the response entity that getLastVersion put into ConfigHelper.
     */
    @Override
    public void onCloseButton() {

        //点击X后，该版本不再提示
        SpUtils.putInt(ConfigHelper.getInstance().getAppCode()
                + "_" + ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionCode(), 1);

        //记录当前时间，只在用户点击关闭后记录，其他情况下不作记录
        VersionUpdateHelper.getInstance().saveNextHintTime(mContext);

    }

    @Override
    public void onRefuseButton() {

        VersionUpdateHelper.getInstance().refuseDialog();
    }


    @Override
    public void onClickImmediatelyUpdateButton(String downLoadType) {

        // The silent download result is reset before a new download is started.
        Constants.slient_download_result = 0;

        // A FRONT_DOWNLOAD sets the dynamic network state to 11 and does not call
        // onStartDownloading; any other type notifies the listener first. Both paths then go to
        // downLoadApk.
        if (Constants.FRONT_DOWNLOAD.equals(downLoadType)) {
            ConfigHelper.getInstance().setDynamicNetBeforeState(11);
        } else {

            onStartDownloading();
        }

        downLoadApk(downLoadType);

    }

    private void onStartDownloading() {
        if (upgradeSdkListener != null) {

            upgradeSdkListener.onStartDownloading();
        }

    }

    @Override
    public void onClickFreeFlowUpdateButton() {
        // The free-flow upgrade is started with the file path held in Constants.filePath.
        VersionUpdateHelper.getInstance().freeFlowUpgrade(mContext, Constants.filePath);
    }

    /**
     * The result of VersionUpdateHelper.nextTime is returned unchanged to the caller.
     */
    @Override
    public boolean onClickNextTimeButton() {
        //下次再说
        return VersionUpdateHelper.getInstance().nextTime(mContext);

    }

    @Override
    public void onClickNextTimeManualCheckButton() {

    }


    @Override
    public void exitApp() {

    }
}
