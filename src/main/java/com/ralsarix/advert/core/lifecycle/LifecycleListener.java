/*
 * All methods are empty, so subclasses override only the events they need.
 */
package com.ralsarix.advert.core.lifecycle;

/**
 * 宿主页面生命周期
 */
public abstract class LifecycleListener {
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
