/*
 * Records every created activity as a weak reference in one static list, in creation order, and
 * drops entries when they are destroyed. getTopActivity walks the list from the end. init
 * registers the lifecycle callbacks only once and ignores repeated calls. Until init runs, the
 * list stays empty and getTopActivity returns null.
 */
package com.xn.framework;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities so code without an Activity at hand (network interceptors)
 * can reach the one on top.
 */
public final class AppStateTracker {
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();
    /**
     * Without this guard, a second init would register the callbacks again and add each activity
     * twice.
     */
    private static boolean registered;

    private AppStateTracker() {
    }

    public static void init(Application application) {
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                ACTIVITIES.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Walks backwards so that removing index i doesn't shift the entries still to
                // visit. It also drops references whose activity has already been collected.
                for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                    Activity a = ACTIVITIES.get(i).get();
                    if (a == null || a == activity) ACTIVITIES.remove(i);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    /** The most recently created activity that is still alive and not finishing, or null. */
    public static Activity getTopActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = ACTIVITIES.get(i).get();
            // Skips finishing activities and cleared references. With A then B created and B
            // finishing, A is returned.
            if (a != null && !a.isFinishing()) return a;
        }
        return null;
    }
}
