/*
 * An IntentService that, for each queued intent, may start an OSS download in the background. It
 * first posts a foreground notification, which happens only on Android 8.0 and later. It then
 * reads a DownLoadBean from the intent. It returns quietly if the bean, the shared
 * Constants.mContext, the OSS path or the download type is missing. The download itself starts
 * only while the shared Constants.UPGRADE_APK_DOWNLOADING flag is false, so a second request
 * cannot start a parallel download.
 */
package com.common.upgrade.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.common.upgrade.R;
import com.common.upgrade.bean.DownLoadBean;
import com.common.upgrade.constant.Constants;
import com.common.upgrade.oss.OssManager;
import com.common.upgrade.utils.LogUtils;

/**
 * 下载服务
 */
public class SilentDownloadService extends IntentService {

    /**
     * Used both as the worker thread name and as the extra key that holds the DownLoadBean.
     */
    public static final String DOWNLOAD_SERVICE_NAME = "DownloadIntentService";

    private Notification.Builder mBuilder = null;
    private NotificationManager mNotificationManager = null;

    public SilentDownloadService() {
        super(DOWNLOAD_SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        LogUtils.e("dkk","==>> SilentDownloadService");

        // Runs before any extra is checked, so even an intent with bad extras promotes the service
        // to the foreground.
        silentForegroundNotification();

        DownLoadBean downLoadBean = intent.getParcelableExtra(DOWNLOAD_SERVICE_NAME);
        if (downLoadBean == null) {
            return;
        }
        if (Constants.mContext == null) {
            return;
        }

        String downLoadOssFilePath = downLoadBean.getOssFilePath();
        if (TextUtils.isEmpty(downLoadOssFilePath)) {
            return;
        }

        if (TextUtils.isEmpty(downLoadBean.getDownLoadType())) {
            return;
        }

        // The flag is set before the download call, so any later intent that arrives while it
        // stays true returns without downloading.
        if (!Constants.UPGRADE_APK_DOWNLOADING) {
            Constants.UPGRADE_APK_DOWNLOADING = true;
            OssManager.getInstance(Constants.mContext).downLoad(downLoadBean.getOssFilePath(), downLoadBean.getFileSize(), downLoadBean.getDownLoadType());
        }
    }

    /**
     * 前台服务通知
     */
    private void silentForegroundNotification() {

        mNotificationManager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new Notification.Builder(getBaseContext());

        // Below API 26 nothing is posted and startForeground is never called.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {//Android 8.0
            String id = "download_apk";
            NotificationChannel mChannel = new NotificationChannel(id, "通知", NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableLights(false);
            mChannel.enableVibration(false);

            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationManager.createNotificationChannel(mChannel);
            mBuilder.setChannelId(id);

            // This check is always true inside the API 26 branch, so the icon is always set here.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {//API 16
                mBuilder.setSmallIcon(R.drawable.aipyou);
            }

            mBuilder.setAutoCancel(false);

            Notification notification = mBuilder.build();

            final NotificationManagerCompat mNotificationManagerCompat = NotificationManagerCompat.from(this);
            // The same id, 6666, is used for notify and startForeground, so both calls update one
            // notification instead of showing two.
            mNotificationManagerCompat.notify(6666, notification);

            startForeground(6666, notification);
        }

    }

}
