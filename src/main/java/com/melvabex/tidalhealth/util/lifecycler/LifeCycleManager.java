/*
 * Decides whether the whole app is in the foreground by counting started activities through the
 * Application lifecycle callbacks, and notifies registered listeners on each transition. Two sets
 * of counters and flags run side by side: the ones ending in Black count every activity, while the
 * plain ones skip blacklisted activities such as AppActivity. Callers take the single instance,
 * call register with the Application, then call addListener.
 */
package com.melvabex.tidalhealth.util.lifecycler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mobads.sdk.api.AppActivity;
import com.common.upgrade.utils.LogUtils;
import com.melvabex.common.util.AppUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifeCycleManager implements Application.ActivityLifecycleCallbacks {
    private boolean isToForeground = false;   //是否已经到前台
    private boolean isToForegroundBlack = false;   //是否已经到前台
    private boolean isResume = false;            //是否在前台
    private boolean isResumeBlack = false;            //是否在前台
    private int count = 0;   //started的activity个数，除去黑名单
    private int countBlack = 0;   //started的activity个数

    private static volatile LifeCycleManager sInstance;

    public static LifeCycleManager getInstance() {
        if (sInstance == null) {
            sInstance = new LifeCycleManager();
        }
        return sInstance;
    }

    /**
     * Time of the last pause of an activity matched by isInBlackLockActivity, passed to listeners
     * on foreground; it is 0 until such a pause happens.
     */
    private long mLastBlackActivityPauseMs = 0;

    /**
     * Copy-on-write storage lets a listener be added while a callback loop is iterating, without a
     * ConcurrentModificationException.
     */
    private final List<LifecycleListener> mListeners = new CopyOnWriteArrayList<LifecycleListener>();

    public LifeCycleManager register(Application application) {
        if (application != null) application.registerActivityLifecycleCallbacks(this);
        return this;
    }

    public void addListener(LifecycleListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        countBlack++;
        if (!isToForegroundBlack) {
            isToForegroundBlack = true;
            LogUtils.d(">回到了前台，彻底");
        }
        if (isInBlacklistActivity(activity)) {
            return;
        }
        count++;
        // Only the first non-blacklisted start after a background transition fires
        // onBecameForeground. Later starts just raise count: opening a second screen makes count 2
        // and sends no event.
        if (!isToForeground) {
            isToForeground = true;
            LogUtils.d(">回到了前台");
            for (LifecycleListener listener : mListeners) {
                listener.onBecameForeground(activity, mLastBlackActivityPauseMs);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isResumeBlack = true;
        if (isInBlacklistActivity(activity)) {
            return;
        }
        isResume = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isResumeBlack = false;
        if (isInBlackLockActivity(activity)) {
            mLastBlackActivityPauseMs = System.currentTimeMillis();
            return;
        }
        if (isInBlacklistActivity(activity)) {
            return;
        }
        isResume = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        countBlack--;
        // isTopProcess stays true unless every activity has stopped and none is resumed. So the
        // plain background event below can only fire after that full check finds the process is
        // not on top.
        boolean isTopProcess = true;
        if (!isResumeBlack && isToForegroundBlack && countBlack <= 0) {
            isTopProcess = AppUtil.INSTANCE.isTopProcessName(activity);
            if (!isTopProcess) {
                LogUtils.d(">回到了后台，彻底");
                isToForegroundBlack = false;
            }
        }

        if (isInBlacklistActivity(activity)) {
            return;
        }
        count--;
        // Example: with one screen open, stopping it drops countBlack and count to 0. If AppUtil
        // reports the process is not on top, both flags clear and listeners receive that screen's
        // simple name.
        if (!isResume && isToForeground && count <= 0 && !isTopProcess) {
            LogUtils.d(">回到了后台");
            isToForeground = false;
            for (LifecycleListener listener : mListeners) {
                listener.onBecameBackground(activity.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private boolean isInBlacklistActivity(Activity activity) {
        return isInBlackLockActivity(activity)
                || activity instanceof AppActivity;
    }

    private boolean isInBlackLockActivity(Activity activity) {
        return false;
    }
}
