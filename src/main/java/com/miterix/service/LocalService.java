/*
 * Keep-alive service for the local process: onCreate injects an ARouter NotifyService, goes
 * foreground on Android 8.0+, then init wires the rest. In classic mode (isUserNewKeepAlive false)
 * it binds RemoteService, restarts it whenever that binding drops, and on a successful bind calls
 * wakeUp on RemoteService's binder. Optional screen/battery events and a minute heartbeat (Timer,
 * or else the TIME_TICK receiver) are fanned out to KeepAliveConfig.callBack through
 * KeepAliveUtils or timeTick. onDestroy undoes these registrations and reports code 2.
 */
package com.miterix.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.keepalive.KeepAliveDaemon;
import com.miterix.R;
import com.miterix.config.KeepAliveConfig;
import com.miterix.integrate.KeepLiveCallback;
import com.miterix.integrate.NotifyListener;
import com.miterix.integrate.NotifyService;
import com.miterix.receiver.TimeTickBroadcastReceiver;
import com.miterix.utils.KeepAliveUtils;
import com.quatatec.keeplive.KeepAliveAidl;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class LocalService extends Service {

    /**
     * Volatile so that the false written by onDestroy on the main thread is seen by the background
     * loop started in onCreate, which then exits after its current sleep.
     */
    private volatile boolean threadAlive = true;

    private ScreenStateReceiver screenStateReceiver;

    private TimeTickBroadcastReceiver timeTickBroadcastReceiver;

    /**
     * Created lazily by getTimer; onDestroy checks this field directly, so it never creates a
     * Timer just to cancel it.
     */
    private Timer mTimer = null;

    /**
     * Created once in onCreate and returned by onBind to every client.
     */
    private LocalBinder mBilder;

    /**
     * AIDL stub through which the other process can ask this one to show its notification; the
     * title, description and icon arguments are ignored and shouDefNotify decides everything.
     */
    private final class LocalBinder extends KeepAliveAidl.Stub {


        @Override
        public void wakeUp(String title, String discription, int iconRes) throws RemoteException {

            shouDefNotify();
        }
    }

    /**
     * Filled by ARouter.inject in onCreate; stays null if injection fails, and each use below
     * checks for null first.
     */
    @Autowired(name = "/show/notification")
    NotifyService notifyService;

    @Override
    public void onCreate() {
        super.onCreate();
        if (mBilder == null) {
            mBilder = new LocalBinder();
        }
        // If injection throws, ARouter is initialised with this process's Application and
        // injection is retried once; a second failure is swallowed, leaving notifyService null.
        try {
            ARouter.getInstance().inject(this);
        } catch (Exception e) {
            try {
                ARouter.init(getApplication());
                ARouter.getInstance().inject(this);
            } catch (Exception ex) {
            }
        }

         // setNot runs first so that on Android 8.0+ the service is foreground before showNotify
         // or any binding; a service started with startForegroundService must call startForeground
         // promptly.
         setNot();
        init();
        threadAlive = true;
        // Background thread that only sleeps in 30-minute steps while threadAlive is true; it does
        // no other work.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (threadAlive) {
                    SystemClock.sleep(1000 * 60 * 30);
                }
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBilder;
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; each start command,
     * including that restart, refreshes the notification.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        updateNoticeEvent();

        return START_STICKY;
    }

    private Timer getTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        return mTimer;
    }

    /**
     * Sets runMode to 1, then does each optional registration; binding and starting
     * HideForegroundService sit in separate try blocks, so a failure there does not stop the
     * heartbeat setup.
     */
    private void init() {
            shouDefNotify();

            KeepAliveConfig.runMode = 1;

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state reaches the
        // receiver right after registering.
        if (KeepAliveConfig.isUserLock) {
            if (screenStateReceiver == null) {
                screenStateReceiver = new ScreenStateReceiver();
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);

            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_LOW);
            filter.addAction(Intent.ACTION_BATTERY_OKAY);
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            registerReceiver(screenStateReceiver, filter);
        }

        // 绑定守护进程
        try {
            Log.i("doingW","绑定RemoteService");
            Log.e("doingW","isUserNewKeepAlive" + KeepAliveConfig.isUserNewKeepAlive);
            // Only classic mode binds RemoteService; BIND_ABOVE_CLIENT marks the bound service as
            // more important than this client.
            if (!KeepAliveConfig.isUserNewKeepAlive) {
                LocalService.this.bindService(new Intent(LocalService.this, RemoteService.class), connection, Context.BIND_ABOVE_CLIENT);
            }
        } catch (Exception e) {
            Log.i("RemoteService--", e.getMessage());
        }
        // 隐藏前台服务
        try {
            // HideForegroundService is started only below API 25 (Android 7.1).
            if (Build.VERSION.SDK_INT < 25) {
                LocalService.this.startService(new Intent(LocalService.this, HideForegroundService.class));
            }
        } catch (Exception e) {
            Log.i("HideForegroundService--", e.getMessage());
        }

        // 发送前台服务存活状态
        if (KeepAliveConfig.callBack != null) {
            KeepAliveUtils.setListCallBack(this, 1, "", null);
        }

        // The Timer wins when both flags are set; the TIME_TICK receiver is registered only when
        // the Timer is off, so callbacks do not get two ticks per minute.
        if (KeepAliveConfig.mIsOpenTimeTick) {
            // First run waits until the next whole minute, then repeats every 60000 ms on the
            // Timer's own thread, so timeTick runs off the main thread here, unlike with the
            // receiver.
            getTimer().schedule(timerTask, getStartTime() * 1000, 60 * 1000);
        } else if (KeepAliveConfig.mIsOpenTimeTickRece) {
            try {
                 timeTickBroadcastReceiver = new TimeTickBroadcastReceiver();
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction(Intent.ACTION_TIME_TICK);
                registerReceiver(timeTickBroadcastReceiver, filter2);
            } catch (Exception e) {

            }
        }
    }



    /**
     * 距离下一个整分钟的秒数
     */
    private int getStartTime() {
        // Example: at 10:15:42 second is 42, giving 18; at exactly :00 it returns 0 and the first
        // tick fires at once. Milliseconds are ignored, so the first tick can land up to a second
        // past the minute.
        Calendar instance = Calendar.getInstance();
        int second = instance.get(Calendar.SECOND);
        if (second != 0) {
            second = 60 - second;
        }
        return second;
    }

    /**
     * Each run gives every callback the Application context and a Date made just before its call;
     * a null or empty list is skipped.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Log.e("dongTime", "1分钟心跳执行base");
            if (KeepAliveConfig.callBack != null && KeepAliveConfig.callBack.size() > 0) {
                for (KeepLiveCallback keepLiveCallback : KeepAliveConfig.callBack) {
                    Date date = new Date();
                    keepLiveCallback.timeTick(getApplication(),date);
                }
            }
        }
    };

    /**
     * Only in classic mode on API 26+: builds a silent, non-vibrating, lights-off channel with
     * IMPORTANCE_HIGH and private lock-screen visibility, then calls startForeground with a
     * notification that sets nothing but that channel id.
     */
    private void setNot() {
        if (!KeepAliveConfig.isUserNewKeepAlive &&  Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(this);
            String id = "key_zhuge_notification";
            String channelName = "111";
            NotificationChannel channel = new NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(getColor(R.color.color_FFB000));
            channel.enableLights(false);
            channel.enableVibration(false);
            //设置静音
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(channel);
            builder.setChannelId(id);
            Notification notification = builder.build();
            startForeground(8888, notification);
        }

    }

    /**
     * Called from init and from LocalBinder.wakeUp, so it can run more than once; it does nothing
     * when injection left notifyService null.
     */
    private void shouDefNotify() {
        if (!KeepAliveConfig.isUserNewKeepAlive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("dongW","开启前台通知"+"notifyService="+notifyService);
            if (notifyService==null){
                return;
            }
            notifyService.showNotify(this, new NotifyListener() {
                // If the provider reports failure, a broadcast with a fixed action is sent and the
                // service stops itself; exceptions here are swallowed.
                @Override
                public void notifyFail() {
                    try {
                        Intent intent = new Intent("com.broadcast.set.broadcast");
                        sendBroadcast(intent);
                        stopSelf();
                    }catch (Exception e){

                    }

                }
            });
        }
    }

    /**
     * 前台服务断开连接时，另一进程唤醒前台服务
     */
    private ServiceConnection connection = new ServiceConnection() {
        // When the RemoteService process goes away, start it again; classic mode on API 26+ uses
        // startForegroundService because plain background starts are restricted there.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            final Intent service = new Intent(LocalService.this, RemoteService.class);
            try {
                if (!KeepAliveConfig.isUserNewKeepAlive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    startForegroundService(service);
                } else {
                    startService(service);
                }
            } catch (Exception e) {
            }
        }

        // Calls wakeUp on RemoteService's binder through the shared AIDL interface; a
        // RemoteException from the other process is only printed.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 注册另一进程成功，显示前台通知
            try {
                if (mBilder != null) {
                    KeepAliveAidl.Stub.asInterface(service).wakeUp("title", "CONTENT", R.mipmap.ic_launcher);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Undoes init in turn: reports code 2, hides the notification and drops the provider, unbinds,
     * unregisters both receivers and cancels the Timer; most steps catch their own exception so
     * one failure does not skip the rest.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        threadAlive = false;

        if (KeepAliveConfig.callBack != null) {
            KeepAliveUtils.setListCallBack(this, 2, "", null);
        }

        if (!KeepAliveConfig.isUserNewKeepAlive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notifyService != null) {
                notifyService.hideNotification();
                notifyService = null;
            }
        }

        // Unbinding uses the same flag that gated bindService in init.
        if (!KeepAliveConfig.isUserNewKeepAlive && connection != null) {
            try {
                LocalService.this.unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (KeepAliveConfig.isUserLock&&screenStateReceiver != null) {
            try {
                unregisterReceiver(screenStateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set only in the receiver branch of init; if registering it had failed, unregistering
        // throws and is caught here.
        if (timeTickBroadcastReceiver != null) {
            try {
                unregisterReceiver(timeTickBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mTimer != null) {
            try {
                getTimer().cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新通知栏
     */

    public void updateNoticeEvent() {
        // Same classic-mode, API 26+ and null guard as shouDefNotify, but it only asks the
        // provider to refresh the existing notification.
        if (!KeepAliveConfig.isUserNewKeepAlive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notifyService != null) {
                notifyService.updateNotification(this);
            }

        }
    }


    /**
     * 开启前台服务
     */

    public static void start(Context cx) {
        KeepAliveDaemon.startService(cx, LocalService.class);
    }

    /**
     * Like start, this only delegates to KeepAliveDaemon and needs no running instance.
     */
    public static void unbindService(Context cx) {
        KeepAliveDaemon.unbindService(cx);
    }

    /**
     * Registered only when KeepAliveConfig.isUserLock is set; passes code 0 with the raw action
     * and intent for each screen, unlock, battery or power event.
     */
    private class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            KeepAliveUtils.setListCallBack(context, 0, intent.getAction(), intent);
        }
    }


}
