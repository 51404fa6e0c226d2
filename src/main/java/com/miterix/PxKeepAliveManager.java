/*
 * Singleton that writes the keep-alive settings into KeepAliveConfig's static fields, registers
 * one callback there and starts LocalService. The service reads the settings when it starts, so
 * init sets them before startWork. Each minute tick or screen/battery event reaches the callback,
 * which sends one more start request to LocalService to renew its notification. The
 * IKeepLiveIntegrate setters return this so they can be chained, as init does.
 */
package com.miterix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.miterix.config.KeepAliveConfig;
import com.miterix.integrate.IKeepLiveIntegrate;
import com.miterix.integrate.KeepLiveCallback;
import com.miterix.service.LocalService;

import java.util.Date;

/**
 * Entry point of keep-alive (HealthApp, in every process): configures and starts the foreground service LocalService,
 * whose notification the screen, battery and minute-tick events keep current.
 */
public class PxKeepAliveManager implements IKeepLiveIntegrate {
    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    private static volatile PxKeepAliveManager instance;
    private final Application application;
    private boolean isOpenAccountAlive;

    /** Every screen/battery broadcast and minute tick asks the service to renew its notification. */
    private final KeepLiveCallback refresh = new KeepLiveCallback() {
        @Override
        public void onRuning() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void timeTick(Context context, Date date) {
            // A renewal every minute keeps the HH:mm time in the notification at most a minute
            // behind.
            updateNotify(application);
        }

        @Override
        public void lockStateCallback(String state, Intent intent) {
            updateNotify(application);
        }
    };

    private PxKeepAliveManager(Context context) {
        // Only the application context is kept, so the singleton holds no activity; the Context
        // given to later getInstance calls is ignored.
        application = (Application) context.getApplicationContext();
    }

    public static PxKeepAliveManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PxKeepAliveManager.class) {
                if (instance == null) {
                    instance = new PxKeepAliveManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param isUserLock also follow the screen and battery broadcasts (the minute tick is always followed)
     */
    public void init(Application application, boolean isUserLock) {
        // Flags and callback go into KeepAliveConfig before the service starts, as LocalService
        // reads them on start; a second init adds no second callback because
        // setLockActivityCallBack skips one already listed.
        isUserLockActivity(isUserLock).setIsOpenTimeTickRece(true).setLockActivityCallBack(refresh);
        startWork(application);
    }

    @Override
    public void startWork(Application application) {
        try {
            LocalService.start(application);
        } catch (IllegalStateException e) {
            // a process started in the background may not start a foreground service; the next start tries again
        }
    }

    @Override
    public void stopWork(Application application) {
        LocalService.unbindService(application);
    }

    /** A start request to the running service, which renews its notification (LocalService.onStartCommand). */
    @Override
    public void updateNotify(Application application) {
        try {
            application.startService(new Intent(application, LocalService.class));
        } catch (IllegalStateException e) {
            // the app is in the background and the service not running: nothing to renew
        }
    }

    @Override
    public IKeepLiveIntegrate isUserLockActivity(boolean isUseLockActivity) {
        // Static, so it is shared with every reader and not kept in this object.
        KeepAliveConfig.isUserLock = isUseLockActivity;
        return this;
    }

    /** Kept as set; the app declares no account-sync service that would act on it. */
    @Override
    public IKeepLiveIntegrate setIsOpenAccountAlive(boolean isOpenAccountAlive) {
        this.isOpenAccountAlive = isOpenAccountAlive;
        return this;
    }

    @Override
    public IKeepLiveIntegrate setIsOpenTimeTick(boolean isOpenTimeTick) {
        // The timer-driven tick; init chooses the broadcast-receiver tick through
        // setIsOpenTimeTickRece instead.
        KeepAliveConfig.mIsOpenTimeTick = isOpenTimeTick;
        return this;
    }

    @Override
    public IKeepLiveIntegrate setIsOpenTimeTickRece(boolean isOpenTimeTick) {
        KeepAliveConfig.mIsOpenTimeTickRece = isOpenTimeTick;
        return this;
    }

    @Override
    public IKeepLiveIntegrate setLockActivityCallBack(KeepLiveCallback keepLiveCallback) {
        // The contains check keeps one entry per callback object; the list is copy-on-write, so
        // adding while KeepAliveUtils iterates it is allowed.
        if (!KeepAliveConfig.callBack.contains(keepLiveCallback)) {
            KeepAliveConfig.callBack.add(keepLiveCallback);
        }
        return this;
    }
}
