/*
 * Singleton that hands a downloaded APK path to the system installer and does nothing when the
 * file is absent.
 */
package com.valrivel.assemadbase.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 下载完成后调起系统安装界面
 */
public class DownloadUtils {
    private static final DownloadUtils sInstance = new DownloadUtils();

    public static DownloadUtils getInstance() {
        return sInstance;
    }

    public void installApp(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // NEW_TASK lets this start from a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".midas.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
