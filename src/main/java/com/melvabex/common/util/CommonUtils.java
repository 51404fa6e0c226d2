/*
 * Static helpers that read the current display metrics, plus one that opens the system settings
 * page for this app's notifications.
 */
package com.melvabex.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Screen sizes, dp conversion and the notification settings page. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static float dip2px(Context context, float dp) {
        // Adds 0.5 after scaling. For example, 10.3 dp at density 2.0 gives 21.1, and an int cast
        // of that gives 21, the rounded value.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static float px2dip(Context context, int px) {
        // No offset here: 30 px at density 3.0 gives 10.0, with the int px divided as a float.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Opens this app's notification settings (its app details page before Android 8). */
    public static void openNotifySetting(Context context) {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS exists from Android 8.0; earlier versions get the app
        // details page for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-Activity context, such as the application, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
