/*
 * Static helpers for the host app: cached package metadata (version name and code, label, install
 * and update times), process and foreground checks, task reordering, lock-screen window setup,
 * plugin discovery from manifest meta-data, and a few stored settings. Most lookups go through the
 * PackageManager of ContextUtils.getContext() and cache the result in a static field. An empty
 * string, -1 or the default name means the value is not yet loaded, so a failed lookup is retried
 * on the next call. getUserActivateTime only returns the cached value, so initUserActiveTime must
 * run before it. Stored settings go through TenCentMmKvUtil under the two key constants.
 */
package com.valrivel.assemadbase.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.model.AdInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppUtils {

    /**
     * Acts as the not-loaded marker for getAppName: while appName still equals this text, the
     * label is looked up again.
     */
    private static final String DEFAULT_APP_NAME = "demo";
    private static String appVersionName = "";
    /**
     * -1 marks the code as not yet read, and getVersionCode keeps retrying until a real value is
     * stored.
     */
    private static int versionCode = -1;
    private static String appName = DEFAULT_APP_NAME;
    /**
     * Holds decimal milliseconds as text. It stays empty until initUserActiveTime fills it from
     * the first install time or, on failure, from the current time.
     */
    private static String userActivateTime = "";
    private static String lastUpdateTime = "";

    private static final String SP_KEY_MIDAS_KS_DRAW_FEED_CONTENT_ID = "sp_key_midas_ks_draw_feed_content_id";
    private static final String SP_KEY_MIDAS_DIRECT_DOWNLOAD = "sp_key_midas_direct_download";

    /**
     * 判断当前动态壁纸是否属于本应用
     */
    public boolean isWallpaperSet(Context context) {
        // getWallpaperInfo returns null when a static image rather than a live wallpaper is set,
        // so only a live wallpaper from this package gives true.
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(Context.WALLPAPER_SERVICE);
        if (wallpaperManager == null) {
            return false;
        }
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    public static String getProcessName(Context context) {
        if (context == null) {
            return "";
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am
                .getRunningAppProcesses();
        if (processInfoList == null) {
            return "";
        }
        // The match is by pid against the calling process, so each process of a multi-process app
        // gets its own name. Empty is returned when no entry matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid() && processInfo.processName != null) {
                return processInfo.processName;
            }
        }
        return "";
    }

    /**
     * Returns the cached name when it is non-empty; otherwise it reads versionName once under the
     * class lock. A null versionName or any exception leaves the field empty, so the next call
     * tries again.
     */
    public static String getVersionName() {
        if (!TextUtils.isEmpty(appVersionName)) {
            return appVersionName;
        }
        try {
            if (ContextUtils.getContext() == null) {
                return appVersionName;
            }
            PackageManager packageManager = ContextUtils.getContext().getPackageManager();
            if (packageManager == null) {
                return appVersionName;
            }
            synchronized (AppUtils.class) {
                PackageInfo packageInfo = packageManager.getPackageInfo(ContextUtils.getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
                if (packageInfo != null) {
                    appVersionName = packageInfo.versionName;
                }
            }
        } catch (Exception e) {
            return appVersionName;
        }
        return appVersionName;
    }

    /**
     * Uses the same caching as getVersionName, but -1 is the unloaded mark. Any Throwable from the
     * lookup is swallowed and -1 is returned.
     */
    public static int getVersionCode() {
        if (versionCode != -1) {
            return versionCode;
        }
        if (ContextUtils.getContext() == null) {
            return versionCode;
        }
        PackageManager packageManager = ContextUtils.getContext().getPackageManager();
        if (packageManager == null) {
            return versionCode;
        }
        try {
            synchronized (AppUtils.class) {
                PackageInfo info = packageManager.getPackageInfo(ContextUtils.getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
                if (info != null) {
                    versionCode = info.versionCode;
                }
            }
        } catch (Throwable e) {
        }
        return versionCode;
    }

    /**
     * The label is loaded while the name still equals the default. An app whose label is that same
     * text triggers a reload on every call.
     */
    public static String getAppName() {
        if (!TextUtils.equals(DEFAULT_APP_NAME, appName)) {
            return appName;
        }
        if (ContextUtils.getContext() == null) {
            return appName;
        }
        String packageName = ContextUtils.getContext().getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return appName;
        }
        try {
            synchronized (AppUtils.class) {
                PackageManager packageManager = ContextUtils.getContext().getPackageManager();
                if (packageManager != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
                    appName = null == packageInfo ? null : packageInfo.applicationInfo.loadLabel(packageManager).toString();
                }
            }
        } catch (Throwable e) {
        }
        return appName;
    }

    public static String getUserActivateTime() {
        return userActivateTime;
    }

    /**
     * Must run before getUserActivateTime or BuriedCommonUtils.getFirstInstallTime return anything
     * but empty. Once the lookup is reached, any exception, including one from a null
     * PackageManager, stores the current time instead, so the field ends up filled either way.
     */
    public static void initUserActiveTime() {
        try {
            if (!TextUtils.isEmpty(userActivateTime)) {
                return;
            }
            if (ContextUtils.getContext() == null) {
                return;
            }
            String packageName = ContextUtils.getContext().getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            PackageManager packageManager = ContextUtils.getContext().getPackageManager();
            synchronized (AppUtils.class) {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
                userActivateTime = packageInfo.firstInstallTime + "";
            }
        } catch (Exception e) {
            userActivateTime = System.currentTimeMillis() + "";
        }
    }

    /**
     * Unlike initUserActiveTime, this fills the field and returns it in one call. A null context
     * or an empty package name returns empty without caching, while an exception caches the
     * current time.
     */
    public static String getLastUpdateTime() {
        try {
            if (!TextUtils.isEmpty(lastUpdateTime)) {
                return lastUpdateTime;
            }
            if (ContextUtils.getContext() == null) {
                return "";
            }
            String packageName = ContextUtils.getContext().getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }
            PackageManager packageManager = ContextUtils.getContext().getPackageManager();
            synchronized (AppUtils.class) {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
                lastUpdateTime = packageInfo.lastUpdateTime + "";
            }
        } catch (Exception e) {
            lastUpdateTime = System.currentTimeMillis() + "";
        }
        return lastUpdateTime;
    }

    /**
     * Each meta-data key containing ALLIANCE_PACKAGE_NAME_PREFIX is treated as a fully qualified
     * class name and instantiated. Its value, if a non-empty String, becomes the plugin's union
     * code. Keys whose class can't be created, or whose value isn't a non-empty String, are
     * skipped. Any exception, such as one from a null context, ends the scan and returns what was
     * collected so far.
     */
    public static List<AbsAlliancePlugin> parseAbsAlliancePlugin() {
        List<AbsAlliancePlugin> list = new ArrayList<>();
        Context context = ContextUtils.getContext();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = appInfo.metaData;
            if (null != meta) {
                for (String key : meta.keySet()) {
                    if (!TextUtils.isEmpty(key) && key.contains(GlobalConstants.ALLIANCE_PACKAGE_NAME_PREFIX)) {
                        // The class is instantiated before the value type is checked, so a
                        // matching key with a non-String value still creates an object, which is
                        // then dropped.
                        AbsAlliancePlugin module = parseModule(key);
                        if(meta.get(key) instanceof String){
                            String unionCode = (String) meta.get(key);
                            if(!TextUtils.isEmpty(unionCode) && module != null){
                                module.setUnionCode(unionCode);
                                list.add(module);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns null if the class is missing, has no accessible no-argument constructor, fails to
     * construct, or is not an AbsAlliancePlugin.
     */
    private static AbsAlliancePlugin parseModule(String className) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
            if (null != cls) {
                Object obj = cls.newInstance();
                if (obj instanceof AbsAlliancePlugin) {
                    return (AbsAlliancePlugin) obj;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Non-Oppo devices always get FLAG_SHOW_WHEN_LOCKED and FLAG_DISMISS_KEYGUARD. With an
     * activity on API 27 or above they also get setShowWhenLocked. Oppo devices, older APIs or a
     * null activity take the else branch, which only sets a translucent status bar and visible
     * system UI. On non-Oppo devices the window is used before its null check, so it must be
     * non-null there.
     */
    public static void setLockerWindow(Activity activity, Window window) {
        final boolean isOppo = DeviceUtils.isOppo();
        if (!isOppo) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        if (activity != null && Build.VERSION.SDK_INT >= 27 && !isOppo) {
            activity.setShowWhenLocked(true);
        } else {
            if (null == window) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            if (Build.VERSION.SDK_INT > 18) {
                // 半透明状态栏
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }
            window.setAttributes(params);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public static void saveKsDrawFeedContentId(long ksContentId) {
        TenCentMmKvUtil.saveLong(SP_KEY_MIDAS_KS_DRAW_FEED_CONTENT_ID, ksContentId);
    }

    /**
     * Returns -1 when no id has been saved.
     */
    public static long getKsDrawFeedContentId() {
        return TenCentMmKvUtil.getLong(SP_KEY_MIDAS_KS_DRAW_FEED_CONTENT_ID, -1);
    }

    public static void saveDirectDownload(int directDownload) {
        // Only 1 is stored as true; 0 and every other value store false.
        TenCentMmKvUtil.saveBool(SP_KEY_MIDAS_DIRECT_DOWNLOAD, directDownload == 1);
    }

    public static boolean getDirectDownload() {
        return TenCentMmKvUtil.getBool(SP_KEY_MIDAS_DIRECT_DOWNLOAD, false);
    }


    /**
     * Returns true only when a foreground-importance process has the same name as the app's main
     * process (ApplicationInfo.processName), so a foreground secondary process does not count. A
     * null process list throws inside the try and yields false.
     */
    public static boolean isRunningForeground(Context context) {
        if ( context == null ) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            for(ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses){
                if(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                    if(appProcess.processName.equals(context.getApplicationInfo().processName)){
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Looks at up to 100 running tasks and brings forward the first whose top activity belongs to
     * this package, calling moveTaskToFront four times before returning. Any exception, such as a
     * SecurityException, is swallowed.
     */
    public static void setTopApp(Context ctx) {
        try {
            ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskIdList = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo task : taskIdList) {
                if (task.topActivity.getPackageName().equals(ctx.getPackageName())) {
                    activityManager.moveTaskToFront(task.id, 0);
                    activityManager.moveTaskToFront(task.id, 0);
                    activityManager.moveTaskToFront(task.id, 0);
                    activityManager.moveTaskToFront(task.id, 0);
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works like setTopApp but matches on the task's base activity and scans up to 200 tasks. A
     * task started by this app is therefore found even when another package's activity sits on top
     * of it.
     */
    public static void moveToFront(Context context){
        try {
            ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> mRecentTaskInfos = mActivityManager.getRunningTasks(200);
            for (final ActivityManager.RunningTaskInfo recentInfo : mRecentTaskInfos) {
                if (recentInfo.baseActivity.getPackageName().equals(context.getPackageName())) {
                    mActivityManager.moveTaskToFront(recentInfo.id, 0);
                    mActivityManager.moveTaskToFront(recentInfo.id, 0);
                    mActivityManager.moveTaskToFront(recentInfo.id, 0);
                    mActivityManager.moveTaskToFront(recentInfo.id, 0);
                    return;
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Returns the activity reported by ActionUtils when there is one, else the context from
     * ContextUtils, which may itself be null.
     */
    public static Context obtainActivityOrContext(){
        Activity activity = ActionUtils.getCurrentActivity();
        return null != activity ? activity : ContextUtils.getContext();
    }

    /**
     * 图片字段防空处理，如果不存在则用列表中的第一张作为图片
     */
    public static void reverseAssignmentImageUrl(AdInfoModel adInfoModel, List<String> images){
        // A null adInfoModel throws here and is ignored, leaving nothing changed. An existing
        // non-empty imageUrl is never overwritten.
        try{
            if(TextUtils.isEmpty(adInfoModel.imageUrl)
                    && null != images
                    && images.size() > 0){
                adInfoModel.imageUrl = images.get(0);
            }
        }catch (Exception ignored){
            // 忽略处理
        }
    }

    /**
     * 随机概率是否触发
     * @param probability 成功的概率（范围为[1,100]）
     */
    public static boolean randomResult(int probability){
        // Example: with probability 30 the result is true when the draw is 1 to 30, which is 30 of
        // 100 equally likely values. A probability of 0 or less is never true, and 100 or more
        // always is. A new Random is built on each call.
        Random random = new Random();
        /**
         * random.nextInt(100)的范围是[0,100)
         * 所以+1后的结果范围是[1,100]
         * 使用<=最终的正确的概率范围是[1,100]
         */
        return random.nextInt(100) + 1 <= probability;
    }
}
