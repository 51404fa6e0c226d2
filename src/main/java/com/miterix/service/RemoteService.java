/*
 * The binder's wakeUp binds back to LocalService, and the ServiceConnection starts and rebinds
 * LocalService whenever that binding disconnects, which happens when its process dies.
 * onStartCommand binds as well, so either a start or a bind sets the link up.
 */
package com.miterix.service;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.miterix.config.KeepAliveConfig;
import com.quatatec.keeplive.KeepAliveAidl;

/**
 * The daemon half of the keep-alive pair, in its own process (":remote"): LocalService binds it; when woken it binds
 * LocalService back, and starts it again when that process goes away.
 */
public class RemoteService extends Service {

    private final KeepAliveAidl.Stub binder = new KeepAliveAidl.Stub() {
        @Override
        public void wakeUp(String title, String discription, int iconRes) {
            bindLocal();
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The flags carry no BIND_AUTO_CREATE, so a bind only connects to a running
            // LocalService; that is why it is started first.
            LocalService.start(RemoteService.this);
            bindLocal();
        }
    };

    private void bindLocal() {
        try {
            // BIND_ABOVE_CLIENT ranks LocalService above this process; any exception from the bind
            // is dropped, leaving this service running unlinked.
            bindService(new Intent(this, LocalService.class), connection, Context.BIND_ABOVE_CLIENT);
        } catch (Exception ignored) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Started in the foreground by LocalService (Android 8.0 on), so it posts a notification on LocalService's channel. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android 8.0 a service started with startForegroundService must call startForeground
        // promptly; the new keep-alive mode posts nothing.
        if (!KeepAliveConfig.isUserNewKeepAlive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(8888, new Notification.Builder(this, "key_zhuge_notification").build());
        }
        bindLocal();
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand then binds again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unbindService throws when no binding exists, which is ignored.
            unbindService(connection);
        } catch (Exception ignored) {
        }
    }
}
