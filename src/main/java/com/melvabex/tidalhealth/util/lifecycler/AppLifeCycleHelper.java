/*
 * Installs a listener that shows the hot-launch splash when the app returns to the foreground
 * after more than ten seconds away. Background transitions store a timestamp in SP and remember
 * the last activity's simple name. Foreground transitions compare the current time against that
 * timestamp. The shared static isCanHot, set on each return, also decides whether the next
 * background time is recorded.
 */
package com.melvabex.tidalhealth.util.lifecycler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.upgrade.utils.LogUtils;
import com.melvabex.common.util.SP;
import com.melvabex.tidalhealth.launch.HotLaunchActivity;
import com.melvabex.tidalhealth.launch.LaunchActivity;
import com.melvabex.tidalhealth.main.MainActivity;
import com.melvabex.tidalhealth.push.GTUtil;

public class AppLifeCycleHelper {
    private static String mToBackgroundClassName = null;
    private static boolean isCanHot = true;

    public static void initLifeCycle(final Application application) {
        LifeCycleManager.getInstance().register(application).addListener(new LifecycleListener() {
            @Override
            public void onBecameForeground(Activity activity, long inBlackActivityPauseMs) {   //回到前台
                if (activity == null) {
                    return;
                }
                String resumeActivityName = activity.getClass().getName();
                // Only activities whose class name contains one of these fragments, or the name
                // saved at the last background transition, count here. Any other activity turns
                // off both the splash and the next background timestamp.
                isCanHot = (resumeActivityName.contains("hgm") || resumeActivityName.contains("tide") || resumeActivityName.contains("common") || resumeActivityName.contains("tidal") || (mToBackgroundClassName != null && resumeActivityName.contains(mToBackgroundClassName)));
                if (!isCanHot) {
                    return;
                }
                // Returning into either launch screen never starts a second splash on top of it.
                if (activity instanceof LaunchActivity || activity instanceof HotLaunchActivity) {
                    return;
                }
                if (activity instanceof MainActivity) {
                    // When formatData returns true for MainActivity's intent, no splash is shown.
                    boolean isGTToPushActivity = GTUtil.INSTANCE.formatData(activity, activity.getIntent());
                    if (isGTToPushActivity) {
                        return;
                    }
                }
                long backgroundTime = SP.getLong(application, SP.SP_BACKGROUND_TIME, 0);
                long nowTime = System.currentTimeMillis();
                long space = nowTime - backgroundTime;
                LogUtils.d("热启_热启开屏时间间隔：回到前台ms " + space);
                // Example: a background time of 100000 and a return at 115000 give a gap of 15000
                // ms, which is above 10000, so the splash starts if the last lock-activity pause
                // was over a second ago. With no saved time, the default 0 also passes.
                if (space > 10 * 1000L && nowTime - inBlackActivityPauseMs > 1000L) {
                    LogUtils.d("热启_热启开屏时间间隔：回到前台，满足条件");
                    activity.startActivity(new Intent(activity, HotLaunchActivity.class));
                }
            }

            @Override
            public void onBecameBackground(String className) {
                //回到后台
                if (!isCanHot) {
                    return;
                }
                mToBackgroundClassName = className;

                //记录退到后台的时候
                SP.saveLong(application, SP.SP_BACKGROUND_TIME, System.currentTimeMillis());
            }
        });
    }
}
