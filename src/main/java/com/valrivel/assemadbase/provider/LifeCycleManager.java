/*
 * Keeps one process-wide list of callbacks and forwards resume, pause and destroy events for an
 * Activity to each registered callback, in registration order. Callers register and unregister
 * through the single shared instance. Any exception from the list or from a callback is caught and
 * printed rather than passed to the caller.
 */
package com.valrivel.assemadbase.provider;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

public class LifeCycleManager {

    private static LifeCycleManager sInstance = new LifeCycleManager();

    /**
     * The copy-on-write list lets callbacks register or unregister while a notify loop is running,
     * and each loop walks the snapshot taken when it started.
     */
    private CopyOnWriteArrayList<OnLifeCycleCallback> mCallbackList = new CopyOnWriteArrayList<>();

    public static LifeCycleManager getInstance() {
        return sInstance;
    }

    private LifeCycleManager() {

    }

    public void registerLifeCycleCallback(OnLifeCycleCallback callback) {
        try {
            // The contains check keeps duplicates out, so registering the same callback twice
            // still gives one call per event.
            if (!mCallbackList.contains(callback)) {
                mCallbackList.add(callback);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unRegisterLifeCycleCallback(OnLifeCycleCallback callback) {
        try {
            if (mCallbackList.contains(callback)) {
                mCallbackList.remove(callback);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyResumeEvent(Activity activity) {
        try {
            if (mCallbackList != null && mCallbackList.size() > 0) {
                // If one callback throws, the catch below ends the loop, so the callbacks after it
                // miss this resume event.
                for (OnLifeCycleCallback callback : mCallbackList) {
                    callback.onResume(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyPauseEvent(Activity activity) {
        try {
            if (mCallbackList != null && mCallbackList.size() > 0) {
                for (OnLifeCycleCallback callback : mCallbackList) {
                    callback.onPause(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyDestroyEvent(Activity activity) {
        try {
            if (mCallbackList != null && mCallbackList.size() > 0) {
                for (OnLifeCycleCallback callback : mCallbackList) {
                    callback.onDestroy(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnLifeCycleCallback {
        void onResume(Activity pActivity);

        void onPause(Activity pActivity);

        void onDestroy(Activity pActivity);
    }
}
