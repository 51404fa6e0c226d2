package com.miterix.config;

import com.miterix.integrate.KeepLiveCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Settings of the keep-alive service (PxKeepAliveManager writes them, LocalService reads them when it starts).
 */
public class KeepAliveConfig {
    /** Callbacks told of the service's state, the screen/battery broadcasts and the minute tick. */
    public static List<KeepLiveCallback> callBack = new CopyOnWriteArrayList<>();
    /** Register the screen and battery receiver. */
    public static boolean isUserLock = false;
    /** The new keep-alive mode: no notification, no daemon service. */
    public static boolean isUserNewKeepAlive = false;
    /** A timer calls timeTick at each whole minute. */
    public static boolean mIsOpenTimeTick = false;
    /** The minute-tick broadcast receiver calls timeTick (when the timer is off). */
    public static boolean mIsOpenTimeTickRece = false;
    /** 1 once LocalService has started. */
    public static int runMode = 0;
}
