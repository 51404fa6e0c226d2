/*
 * Copies Robolectric's running-service list into an ArrayList, so code that casts the result to
 * ArrayList does not fail with ClassCastException under the test runner.
 */
package com.common.upgrade

import android.app.ActivityManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/** The running-service list as the platform hands it out (an ArrayList, which DownloadUtil casts to); Robolectric's is a CopyOnWriteArrayList. */
@Implements(ActivityManager::class)
class ShadowRunningServices : ShadowActivityManager() {
    @Implementation
    override fun getRunningServices(maxNum: Int): List<ActivityManager.RunningServiceInfo> = ArrayList(super.getRunningServices(maxNum))
}
