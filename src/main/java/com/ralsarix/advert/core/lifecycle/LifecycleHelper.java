/*
 * Observes one AppCompatActivity's lifecycle at a time and forwards start, resume, pause, stop and
 * destroy to the current LifecycleListener, if there is one. setActivity moves the observer
 * between activities, while setLifecycleListener and unsetLifecycleListener change the target
 * without touching the observation.
 */
package com.ralsarix.advert.core.lifecycle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 把宿主 Activity 的生命周期转给 LifecycleListener
 */
public class LifecycleHelper implements DefaultLifecycleObserver {
    private AppCompatActivity activity;
    private LifecycleListener listener;

    public void setActivity(AppCompatActivity activity) {
        // Detaches from the old activity first so its events stop; passing null only detaches.
        if (this.activity != null) {
            this.activity.getLifecycle().removeObserver(this);
        }
        this.activity = activity;
        if (activity != null) {
            // An observer added to a lifecycle already past CREATED receives the missed events at
            // once, so onStart and onResume may fire right here.
            activity.getLifecycle().addObserver(this);
        }
    }

    public void setLifecycleListener(LifecycleListener listener) {
        this.listener = listener;
    }

    public void unsetLifecycleListener() {
        this.listener = null;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // With no listener set every event is a no-op.
        if (listener != null) listener.onStart();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (listener != null) listener.onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (listener != null) listener.onPause();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (listener != null) listener.onStop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (listener != null) listener.onDestroy();
    }
}
