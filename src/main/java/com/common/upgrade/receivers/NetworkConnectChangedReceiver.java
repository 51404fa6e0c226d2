/*
 * Turns connectivity-change broadcasts into one int callback. onReceive acts only on the
 * connectivity action, asks NetUtil for the current network state, and hands that code to
 * whichever listener setListener stored last. With no listener set, the broadcast is logged and
 * dropped.
 */
package com.common.upgrade.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.common.upgrade.utils.LogUtils;
import com.common.upgrade.utils.NetUtil;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkConnectChangedReceiver";

    /**
     * Public, and each setListener call replaces it, so only one listener is notified at a time.
     */
    public NetChangeListener listener;

    public static interface NetChangeListener {

        void onChangeListener(int netWorkState);
    }

    public void setListener(NetChangeListener netChangeListener) {
        listener = netChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d(TAG, "NetworkConnectChangedReceiver->onReceive()");
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            LogUtils.d(TAG, "NetworkConnectChangedReceiver->onReceive()->CONNECTIVITY_ACTION" );
            int nCtCode = NetUtil.getNetWorkState(context);
            if (listener != null) {
                listener.onChangeListener(nCtCode);
            }
        }
    }

}
