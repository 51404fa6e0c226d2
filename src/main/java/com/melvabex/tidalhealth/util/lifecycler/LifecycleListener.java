/*
 * Receives app-wide foreground and background transitions from LifeCycleManager's activity
 * counting.
 */
package com.melvabex.tidalhealth.util.lifecycler;

import android.app.Activity;

public interface LifecycleListener {

    void onBecameForeground(Activity activity, long inBlackActivityPauseMs);

    void onBecameBackground(String lastForegrandActivityName);
}
