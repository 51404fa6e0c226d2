/*
 * Posts a blank foreground notification under id 8888, takes it away again and stops itself, all
 * within one start command.
 */
package com.miterix.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Below Android 7.1 (LocalService starts it there): takes the foreground notification id and removes it with itself, so
 * the keep-alive service stays in the foreground without a visible notification.
 */
public class HideForegroundService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(8888, new Notification());
        // stopForeground(true) removes the notification under this id, the same id
        // KeepAliveNotifyService uses.
        stopForeground(true);
        stopSelf();
        // Not sticky: the system need not recreate it, as its work is done at once.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
