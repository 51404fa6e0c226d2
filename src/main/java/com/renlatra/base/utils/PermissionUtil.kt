/*
 * Checks a single runtime permission and opens this app's details page in system settings, where a
 * permission the user denied can be granted by hand.
 */
package com.renlatra.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

object PermissionUtil {

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Opens this app's page in the system settings (to grant permissions by hand). */
    fun gotoSetting(context: Context) {
        // The new-task flag lets a non-activity context, such as the application, start the
        // settings page.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
