/*
 * Shows a download's progress notification and turns it into a tap-to-install notification once
 * the download finishes. The constructor builds one shared Notification.Builder, creating a
 * low-importance channel on API 26 and later, and marks the notification ongoing; showNotify then
 * updates that builder's progress bar and byte counts under a caller-supplied id.
 * downloadFinishShowNotify reuses the same builder and id, attaching a broadcast PendingIntent
 * that carries the file path to DownloadNotificationClickReceiver, which installs the file when
 * the user taps. One helper instance should serve one download, since all of these calls mutate
 * the same builder.
 */
package com.valrivel.assemadbase.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class DownLoadNotificationHelper {

    /**
     * Both fields are set once in the constructor and shared by every later notify call on this
     * instance.
     */
    private NotificationManager mNotificationManager;
    private Notification.Builder mBuilder;

    public DownLoadNotificationHelper(Context context) {
        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new Notification.Builder(context);

        // Notification channels exist only from API 26; on older versions the builder is used
        // without a channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setLightColor(Color.parseColor("#FFB000"));
            channel.enableLights(false);
            channel.enableVibration(false);
            //屏幕锁定展示通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            mNotificationManager.createNotificationChannel(channel);
            //为Builder添加channelId
            mBuilder.setChannelId(channelId);
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int icon = packageInfo.applicationInfo.icon;
            // icon是资源ID
            AssetManager assetManager = AssetManager.class.newInstance();
            // 需要指定sourceDir的路径
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath",
                            String.class);
            addAssetPath.invoke(assetManager, packageInfo.applicationInfo.sourceDir);

            // 关闭AssetManager
            assetManager.close();

            // The ongoing, non-auto-cancel setting keeps the user from swiping the notification
            // away while the download runs; downloadFinishShowNotify clears both flags.
            mBuilder.setSmallIcon(icon)
                    .setContentTitle("正在下载")
                    .setPriority(Notification.PRIORITY_MAX)
                    //不可清除,只有取消后才可清除
                    .setOngoing(true)
                    .setAutoCancel(false);
        }catch (Exception e){

        }
    }

    //渠道ID
    private static final String channelId = "2000";
    //渠道名字
    private static final String channelName = "下载进度";

    /**
     * The counter starts at 2000 and increases by one per call, giving 2000, 2001, and so on; it
     * is static, so ids stay distinct across helper instances within the process.
     */
    private static int notify_id = 2000;
    public static int getNotifyId(){
        return notify_id++;
    }

    /**
     * Progress uses int lengths, and the same notifyId replaces the previous notification instead
     * of stacking a new one.
     */
    public void showNotify(int notifyId, int fileLength, int recLength) {
        try {
            if (mBuilder == null) {
                return;
            }
            if (mNotificationManager == null) {
                return;
            }
            // The third setProgress argument, false, gives a determinate bar of recLength out of
            // fileLength.
            mBuilder.setProgress(fileLength, recLength, false)
                    .setContentText(getPrintSize(recLength) + "/" + getPrintSize(fileLength));
            mNotificationManager.notify(notifyId, mBuilder.build());
        }catch (Exception ignore){

        }
    }

    // 计算得到byte[]以1024为单位,根据大小生成文字
    private String getPrintSize(long size) {
        // Integer division truncates at each step; for example, 5000 bytes gives 5000/1024 = 4,
        // shown as "4KB".
        if (size < 1024) {
            return size + "B";
        }
        size = size / 1024;
        // 如果原字节数除于1024之后，少于1024，则返回以KB
        if (size < 1024) {
            return size + "KB";
        }
        // 将其转换成以MB为单位;
        size = size / 1024;
        if (size < 1024) {
            size = size * 100;
            return (size / 100) + "." + (size % 100) + "MB";
        }
        // 以GB为单位返回
        size = size * 100 / 1024;
        return (size / 100) + "." + (size % 100) + "GB";
    }

    public void downloadFinishShowNotify(Context context, int notifyId, String path) {
        try {
            if (mBuilder == null) {
                return;
            }
            if (mNotificationManager == null) {
                return;
            }
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, DownloadNotificationClickReceiver.class);
            intent.putExtra("EXTRA_PATH", path);
            // Using notifyId as the request code keeps each download's PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT only replaces the path extra of that same download.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // The notification becomes tappable and dismissible only now, and it cancels itself
            // when tapped.
            mBuilder.setContentIntent(pendingIntent)
                    .setContentTitle("下载完成， 请点击安装")
                    .setOngoing(false)
                    .setAutoCancel(true);
            mNotificationManager.notify(notifyId, mBuilder.build());
        }catch (Exception ignore){

        }
    }

    /**
     * Receives the notification tap and installs the file at EXTRA_PATH; a missing path or any
     * install exception is silently ignored.
     */
    public static class DownloadNotificationClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            try {
                String downloadPath = intent.getStringExtra("EXTRA_PATH");
                if (!TextUtils.isEmpty(downloadPath)) {
                    DownloadUtils.getInstance().installApp(context, downloadPath);
                }
            } catch (Exception ignore) {
            }
        }
    }
}
