/*
 * Checks whether this app may post notifications and opens the system page where the user can
 * allow them; both openers build their intent through settingsIntent, one launching from any
 * context and the other from an activity for a result.
 */
package com.renlatra.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/** Whether the app may post notifications, and the settings page to allow it. */
object NotificationUtils {

    fun canShowNotification(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens the app's notification settings. */
    fun toOpenNotificationListenAccessManually(context: Context) {
        // A non-activity context has no task to start into, so the new-task flag is added here;
        // the result-based variant does not add it.
        context.startActivity(settingsIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the app's notification settings; the return arrives in onActivityResult(requestCode). */
    fun toOpenNotificationListenAccessManuallyByResult(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(settingsIntent(activity), requestCode)
    }

    private fun settingsIntent(context: Context): Intent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
}
