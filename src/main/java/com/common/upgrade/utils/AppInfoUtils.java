/*
 * Static helpers that read facts about the running app: its version name and code, package name
 * and current process name, plus a random request id. Most of them catch lookup failures and
 * return a fallback value instead of throwing.
 */
package com.common.upgrade.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.UUID;

public class AppInfoUtils {

    /**
     * Returns "" for a null context but null if the package lookup fails, so callers must handle
     * both.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        String pkName = context.getPackageName();
        String versionName = null;
        try {
            versionName =
                    context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns -1 for a null context and 0 when the lookup fails, which lets a caller tell the two
     * cases apart.
     */
    public static int getVersionCode(Context context) {
        if(context == null){
            return -1;
        }
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }


    public static String getRequestId() {
        String uuid = "";
        try {
            uuid = UUID.randomUUID().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuid;
    }

    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        String name = "";
        try {
            name = context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Finds this process by matching its pid among running processes and returns the process name,
     * not the user-visible label; returns null if there is no match.
     */
    public static String getAppName(Context ctx) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            try {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
