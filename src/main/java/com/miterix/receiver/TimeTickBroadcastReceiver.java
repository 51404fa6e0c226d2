/*
 * Forwards the system's once-a-minute time tick to every callback in KeepAliveConfig.callBack;
 * LocalService registers it at runtime, and only when the Timer heartbeat is off, since
 * ACTION_TIME_TICK reaches only dynamically registered receivers.
 */
package com.miterix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.miterix.config.KeepAliveConfig;
import com.miterix.integrate.KeepLiveCallback;

import java.util.Date;

public class TimeTickBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_TICK)) {
            Log.e("dongTime", "1分钟心跳执行base");
            // One Date is shared by all callbacks, so each sees the same instant; a null or empty
            // list does nothing.
            if (KeepAliveConfig.callBack != null && KeepAliveConfig.callBack.size() > 0) {
                Date date = new Date();
                for (KeepLiveCallback keepLiveCallback : KeepAliveConfig.callBack) {
                    keepLiveCallback.timeTick(context,date);
                }
            }
        }
    }
}
