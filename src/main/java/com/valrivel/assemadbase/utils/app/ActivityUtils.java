/*
 * Keeps an ordered list of live activities by listening to lifecycle callbacks, with the most
 * recently created or resumed activity at the end. init must run, through Utils.init, before
 * getTopActivity can return anything; until then the list is empty and it returns null. Destroyed
 * activities leave the list, and finishing ones are skipped at read time.
 */
package com.valrivel.assemadbase.utils.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Activity 栈：Utils.init 之后 getTopActivity 返回最上层且未结束的 Activity
 */
public class ActivityUtils {
    private static final LinkedList<Activity> STACK = new LinkedList<>();
    private static Application registered;

    //每个 Application 注册一次；换了 Application（新进程）时栈重新开始
    static synchronized void init(Application application) {
        // Same Application means the callbacks are already registered, so registering again would
        // deliver every event twice.
        if (registered == application) {
            return;
        }
        registered = application;
        STACK.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                // Removing before appending keeps one entry per Activity and moves it to the top.
                // Resume does the same, so returning to an older Activity brings it back to the
                // end.
                STACK.remove(a);
                STACK.addLast(a);
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
                STACK.remove(a);
                STACK.addLast(a);
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            // Only destruction removes an entry; stopped activities stay in the list.
            public void onActivityDestroyed(Activity a) {
                STACK.remove(a);
            }
        });
    }

    public static Activity getTopActivity() {
        // Walks from newest to oldest. Example: with [A, B] and B finishing, A is returned; with
        // an empty list, null is returned.
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity activity = STACK.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
