/* Stand-in for RongCloud's IMKit (io.rong.imkit.utils.PermissionCheckUtil), which no registry here serves. */
package io.rong.imkit.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null) return false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Ignores which permissions failed and shows one fixed toast, where the kit shows a dialog.
     */
    public static void showRequestPermissionFailedAlter(Context context, String[] permissions, int[] grantResults) {
        Toast.makeText(context, "需要相应权限才能使用", Toast.LENGTH_SHORT).show();
    }
}
