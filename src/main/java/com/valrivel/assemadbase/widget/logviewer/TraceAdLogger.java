/*
 * Writes debug logs about ad loading under the trace_ad tag, adding fields from an AdInfoModel.
 * Output is gated by the static DEBUG flag, which checkLogSwitch sets from whether a marker file
 * exists at the external storage root. Logging therefore stays off until checkLogSwitch runs and
 * finds that file.
 */
package com.valrivel.assemadbase.widget.logviewer;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdPatternType;
import com.valrivel.assemadbase.model.ParallelStrategy;
import com.valrivel.assemadbase.utils.ContextUtils;

import java.io.File;

public class TraceAdLogger {
    /**
     * Public and writable, so callers can force logging on, but a later checkLogSwitch call
     * overwrites the value.
     */
    public static boolean DEBUG = false;
    private static String TAG = "trace_ad";

    public static void log(String str) {
        log(str, null);
    }

    /**
     * Appends one labelled line per present field. Strings are added only when non-empty and ecpm
     * only when nonzero, while both strategy ids are added whenever a strategy exists, even if
     * they are empty. Any exception is swallowed so logging never breaks the caller.
     */
    public static void log(String str, AdInfoModel adInfoModel) {
        try {
            if (DEBUG && !TextUtils.isEmpty(str)) {
                if (adInfoModel != null) {
                    if (!TextUtils.isEmpty(adInfoModel.adPositionId)) {
                        str = str + "\n-广告位:" + adInfoModel.adPositionId;
                    }
                    String adUnion = adInfoModel.adUnion;
                    if (!TextUtils.isEmpty(adUnion)) {
                        str = str + "\n-联盟:" + adUnion;
                    }
                    ParallelStrategy strategy = adInfoModel.parallelStrategy;
                    if (adInfoModel.parallelStrategy != null) {
                        str = str + "\n-联盟appId:" + strategy.adsAppId;
                        str = str + "\n-广告id:" + strategy.adId;
                    }
                    String title = adInfoModel.title;
                    if (!TextUtils.isEmpty(title)) {
                        str = str + "\n-标题:" + title;
                    }
                    String source = adInfoModel.source;
                    if (!TextUtils.isEmpty(source)) {
                        str = str + "\n-来源:" + source;
                    }
                    float ecpm = adInfoModel.ecpm;
                    if (ecpm != 0) {
                        str = str + "\n-ECPM:" + ecpm;
                    }
                    String description = adInfoModel.description;
                    if (!TextUtils.isEmpty(description)) {
                        str = str + "\n-描述:" + description;
                    }
                    AdPatternType adPatternType = adInfoModel.adPatternType;
                    // Only four pattern types get a name; any other type leaves the label with no
                    // value after it.
                    if (adPatternType != null) {
                        str = str + "\n-联盟类型:";

                        if (adPatternType == AdPatternType.BIG_IMG_TYPE) {
                            str = str + "大图类型";
                        } else if (adPatternType == AdPatternType.SMALL_IMG_TYPE) {
                            str = str + "小图类型";
                        } else if (adPatternType == AdPatternType.THREE_IMG_TYPE) {
                            str = str + "三图类型";
                        } else if (adPatternType == AdPatternType.VIDEO_TYPE) {
                            str = str + "视频类型";
                        }
                    }
                }
                Log.d(TAG, str);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reading external storage needs the runtime permission from API 23. If the package lookup
     * fails, targetSdkVersion stays 0 and the androidx PermissionChecker branch runs, which also
     * consults the permission's app-op. Below API 23 the permission is treated as granted. Any
     * exception leaves DEBUG false.
     */
    public static void checkLogSwitch() {
        boolean isLogSwitchOpen = false;
        try {
            Context context = ContextUtils.getContext();
            int targetSdkVersion = 0;
            try {
                final PackageInfo info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                targetSdkVersion = info.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            boolean isAllow = false;
            if (Build.VERSION.SDK_INT >= 23) {
                if (targetSdkVersion >= 23) {
                    isAllow = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED;
                } else {
                    isAllow = PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED;
                }
            } else {
                isAllow = true;
            }
            if (isAllow) {
                // The switch depends only on the file existing; its contents are never read.
                String media_url = Environment.getExternalStorageDirectory().getPath() + File.separator + "zzzzzz_midas_log";
                isLogSwitchOpen = new File(media_url).exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DEBUG = isLogSwitchOpen;
    }
}
