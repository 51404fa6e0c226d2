/*
 * Builds the one ongoing notification under id 8888 on a fixed channel: showNotify makes the
 * service foreground with it, updateNotification replaces it in place with a fresh build, and
 * hideNotification removes it. init must run before update or hide, because both use the
 * NotificationManager it fetches. HideForegroundService and RemoteService post under the same id
 * and channel.
 */
package com.miterix.integrate;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miterix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The keep-alive service's notification (route /show/notification, injected into LocalService): the app's name, the time
 * of the last update and the battery level; a tap opens the app.
 */
@Route(path = "/show/notification")
public class KeepAliveNotifyService implements NotifyService {
    /**
     * One id means each post replaces the same notification instead of adding another.
     */
    static final int NOTIFY_ID = 8888;
    private static final String CHANNEL = "key_zhuge_notification";
    private NotificationManager manager;

    @Override
    public void init(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void showNotify(Service ctx, NotifyListener notifyListener) {
        try {
            // Any exception is reported through notifyFail instead of being thrown to the service.
            ctx.startForeground(NOTIFY_ID, build(ctx));
        } catch (Exception e) {
            notifyListener.notifyFail();
        }
    }

    @Override
    public void updateNotification(Service ctx) {
        manager.notify(NOTIFY_ID, build(ctx));
    }

    @Override
    public void hideNotification() {
        manager.cancel(NOTIFY_ID);
    }

    private Notification build(Context ctx) {
        // A null receiver reads the sticky battery broadcast once without registering anything.
        Intent battery = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? 100 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        // Example: level 45 of scale 50 gives 45 * 100 / 50 = 90 percent; max(scale, 1) avoids
        // dividing by zero, and a missing level (-1) picks the text without battery.
        String text = level < 0 ? ctx.getString(R.string.keepalive_notify_text_no_battery, time)
                : ctx.getString(R.string.keepalive_notify_text, time, level * 100 / Math.max(scale, 1));
        Intent open = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // The shown time is set to now, so each rebuild carries its own timestamp.
        Notification.Builder builder = new Notification.Builder(ctx, CHANNEL)
                .setSmallIcon(R.drawable.keepalive_notify_icon)
                .setContentTitle(ctx.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis());
        if (open != null) {
            // Without a launch intent the notification has no tap action.
            builder.setContentIntent(PendingIntent.getActivity(ctx, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
