// Stand-in for ToastUtils (com.github.getActivity:ToastUtils, not served): shows the text (or string resource) in an android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApplication;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** Replaces the toast on screen; empty text shows nothing. Safe from any thread. */
    public static void show(CharSequence text) {
        if (sApplication == null || TextUtils.isEmpty(text)) return;
        Runnable r = () -> {
            if (sToast != null) sToast.cancel();
            // This is always a plain short platform toast. The library draws its own styled toast
            // view and uses a long duration for longer text.
            sToast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else HANDLER.post(r);
    }

    /** Shows a string resource. */
    public static void show(int stringId) {
        if (sApplication == null) return;
        show(sApplication.getString(stringId));
    }

    public static void cancel() {
        if (sToast != null) sToast.cancel();
    }
}
