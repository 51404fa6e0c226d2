/*
 * Starts the background download of the new APK and works out where to resume. downLoadApk reads
 * the download URL from ConfigHelper, calls getCurFileSize to compare local files with the
 * expected size saved in SpUtils, and passes the result to startDownloadService. That method
 * launches SilentDownloadService with a DownLoadBean unless the service is already running. The
 * offset is returned through the shared static curFileSize: -1 means the finished APK is already
 * complete, 0 means start from scratch, and a positive value means resume from that many bytes.
 */
package com.common.upgrade.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.common.upgrade.bean.DownLoadBean;
import com.common.upgrade.config.ConfigHelper;
import com.common.upgrade.constant.Constants;
import com.common.upgrade.services.SilentDownloadService;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * 下载工具类
 */
public class DownloadUtil {

    private final static String TAG = DownloadUtil.class.getSimpleName();

    /**
     * bin/文件目录路径
     */
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * apk存放文件夹
     */
    public static final String DOWNLOAD_PATH_APK = DOWNLOAD_PATH + "/Download/geekSdk_";

    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * 文件当前已经存在的大小
     */
    static long curFileSize = -1;

    private DownloadUtil() {
    }

    /**
     * 下载apk包
     *
     * @param savePath
     */
    public static synchronized void downLoadApk(final Context context, final String savePath) {
        LogUtils.d(TAG, "xzbiao->downLoadApk()");

        if (context == null) {
            return;
        }

        String downloadPath = ConfigHelper.getInstance().getUpgradeResponseDataEntity().getDownloadUrl();

        long curFileSize = getCurFileSize();

        startDownloadService(context, new DownLoadBean(downloadPath, curFileSize, savePath));
    }


    /**
     * 获取本地APK文件大小
     *
     * @return
     */
    public static long getCurFileSize() {
        // Side effect: refreshes the global Constants.filePath to the finished-file path before it
        // is checked.
        Constants.filePath = ConfigHelper.getInstance().getCurFilePath();
        String cutfilePath = ConfigHelper.getInstance().getCurFilePathMd5();
        File file = new File(cutfilePath);
        String appCode = ConfigHelper.getInstance().getAppCode();
        String newVersionName = ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionName();
        // The expected size is stored per app code, version name and channel, so a different
        // version or channel starts with no saved size.
        String key = appCode + "_V" + newVersionName + "_"
                + ConfigHelper.getInstance().getUpgradeResponseDataEntity().getChannelId() + "UPGRADE_APK_SIZE";
        long savedSize = SpUtils.getLong(key, 0);
        File filea = new File(Constants.filePath);
        if (filea.exists()) {
            LogUtils.w("lpb", "文件存在");
            curFileSize = filea.length();
            // The finished file matches the expected size, so -1 is returned; e.g. saved 5000 and
            // file length 5000.
            if (curFileSize == savedSize) {
                curFileSize = -1;
            } else {
                // A finished file of the wrong size is deleted, and the partial file at the MD5
                // path is checked instead.
                filea.delete();
                fileExist(file, savedSize);
            }
        } else {
            LogUtils.e("lpb", "文件不存在");
            fileExist(file, savedSize);
        }
        return curFileSize;
    }

    private static long fileExist(File file, long savedSize) {
        // Partial file example with saved size 5000: length 2000 leads to resuming at 2000; length
        // 5000 or more is deleted and restarts at 0. With no saved size (0), any existing partial
        // file is deleted.
        if (file.exists()) {
            curFileSize = file.length();
            if (curFileSize >= savedSize) {
                curFileSize = 0;
                file.delete();
            }
        } else {
            curFileSize = 0;
        }
        return curFileSize;
    }


    /**
     * 开始下载
     *
     * @param context
     * @param bean
     */
    public static synchronized void startDownloadService(Context context, DownLoadBean bean) {

        if (bean == null) {
            return;
        }

        // Compares the full class name of running services with the download service's full class name.
        if (isServiceRunning(context, SilentDownloadService.class.getName())) {
            LogUtils.e("下载服务正在运行");
            return;
        }
        Log.e("dkk", "===>开始静默下载...");
        Intent intent = new Intent(context, SilentDownloadService.class);
        intent.putExtra("DownloadIntentService", bean);
        // From API 26 onward, a background start must use startForegroundService, and the service
        // must then call startForeground shortly after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    /**
     * Matches running services by their full class name, scanning up to 1000 entries. From API 26,
     * getRunningServices returns only the caller's own services, which is enough to find this
     * app's service.
     */
    public static synchronized boolean isServiceRunning(Context context, String ServiceName) {

        if (context == null || TextUtils.isEmpty(ServiceName)) {
            return false;
        }

        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (myManager != null) {
            ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(1000);
            if (runningService != null) {
                for (int i = 0; i < runningService.size(); i++) {
                    ActivityManager.RunningServiceInfo runningServiceInfo = runningService.get(i);
                    if (runningServiceInfo == null) {
                        continue;
                    }

                    ComponentName componentName = runningServiceInfo.service;
                    if (componentName == null) {
                        continue;
                    }

                    String className = componentName.getClassName();
                    Log.i("服务运行1：", "" + className);
                    if (!TextUtils.isEmpty(className) && className.equals(ServiceName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    //获取md5
    public static String getMD5String(String info) {
        try {
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(info.getBytes());
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            return new BigInteger(1, md).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
