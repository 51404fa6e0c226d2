package com.ralsarix.advert.core.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralsarix.advert.core.download.DownloadInfo;
import com.ralsarix.advert.core.download.DownloadWorker;

/**
 * 下载通知：开始、进度（MB）、完成（点击安装）、安装完成（点击打开）、失败
 */
public class NotificationXNUtils {
    private static final String CHANNEL_ID = "xn_download";

    private static Notification.Builder builder(Context context, String title, String text) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            b = new Notification.Builder(context, CHANNEL_ID);
        } else {
            b = new Notification.Builder(context);
        }
        return b.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title).setContentText(text);
    }

    private static void notify(Context context, int id, Notification.Builder builder) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }

    private static PendingIntent activity(Context context, int id, Intent intent) {
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void showStartNotification(Context context, int id, String title, String text) {
        notify(context, id, builder(context, title, text).setOngoing(true).setProgress(0, 0, true));
    }

    public static void showProgressNotification(Context context, int id, String title, String text, int progressMb, int totalMb, String subText) {
        notify(context, id, builder(context, title, text).setSubText(subText).setOngoing(true).setProgress(totalMb, progressMb, totalMb <= 0));
    }

    public static void showFinishNotification(Context context, int id, String title, String text, DownloadInfo info) {
        Intent install = AppUtils.buildInstallApkIntent(context, new java.io.File(info.downloadFile));
        notify(context, id, builder(context, title, text).setAutoCancel(true).setContentIntent(activity(context, id, install)));
    }

    public static void showOpenNotification(Context context, int id, String title, String text, Intent open) {
        notify(context, id, builder(context, title, text).setAutoCancel(true).setContentIntent(activity(context, id, open)));
    }

    public static void showErrorNotification(Context context, int id, String title, String text) {
        notify(context, id, builder(context, title, text).setAutoCancel(true));
    }

    public static void cancelNotification(Context context, int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
