/*
 * Keeps weak references to the top activity and the one below it, updated on create, resume and
 * destroy, so this tracking never keeps either activity alive.
 */
package com.valrivel.assemadbase.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.valrivel.assemadbase.provider.LifeCycleManager;

import java.lang.ref.WeakReference;

/**
 * 记录栈顶与上一个Activity，并把 resume/pause/destroy 转给 LifeCycleManager
 */
public class ApplicationLifecycleListener implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> top = new WeakReference<>(null);
    private WeakReference<Activity> pre = new WeakReference<>(null);

    public Activity getTopActivity() {
        return top.get();
    }

    public Activity getPreActivity() {
        return pre.get();
    }

    /**
     * Repeating the current top does nothing, so a create followed by a resume of the same
     * activity shifts only once.
     */
    private void moveTop(Activity activity) {
        if (top.get() != activity) {
            pre = top;
            top = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveTop(activity);
        LifeCycleManager.getInstance().notifyResumeEvent(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LifeCycleManager.getInstance().notifyPauseEvent(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only two levels are kept. If A opens B and B is then destroyed, top returns to A and pre
        // stays empty until another activity comes forward.
        if (top.get() == activity) {
            top = pre;
            pre = new WeakReference<>(null);
        } else if (pre.get() == activity) {
            pre = new WeakReference<>(null);
        }
        // Destroy is forwarded for every activity, whether or not it was tracked.
        LifeCycleManager.getInstance().notifyDestroyEvent(activity);
    }
}
