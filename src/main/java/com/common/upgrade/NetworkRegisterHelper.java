/*
 * Watches connectivity broadcasts and, whenever a connection is reported, hands the new network
 * state to VersionUpdateHelper.downloadApkByNetworkState. getInstance lazily creates one shared
 * instance. registerReceiver registers a NetworkConnectChangedReceiver for CONNECTIVITY_ACTION and
 * makes this object its listener, so the receiver calls onChangeListener with an int state. The
 * context from the latest registerReceiver call is stored and reused for the download call, so
 * registration must happen before any non-zero state can arrive.
 */
package com.common.upgrade;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.common.upgrade.helpers.VersionUpdateHelper;
import com.common.upgrade.receivers.NetworkConnectChangedReceiver;
import com.common.upgrade.utils.HelpCheckUtil;
import com.common.upgrade.utils.LogUtils;

public class NetworkRegisterHelper implements NetworkConnectChangedReceiver.NetChangeListener {

    private static final String TAG = "NetworkRegisterHelper";
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;
    private Context mContext;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile NetworkRegisterHelper networkRegisterHelper;

    public static NetworkRegisterHelper getInstance() {
        if (networkRegisterHelper == null) {
            synchronized (NetworkRegisterHelper.class) {
                // Re-checked under the lock so two threads that both passed the first check create
                // only one instance.
                if (networkRegisterHelper == null) {
                    networkRegisterHelper = new NetworkRegisterHelper();
                }
            }
        }

        return networkRegisterHelper;
    }
    /**
     * 动态注册广播 注册网络状态检测接收器
     */
    public void registerReceiver(Context context) {
        if(context==null){
            return;
        }
        mContext=context;
        // The receiver object is created once and reused, so later calls register the same
        // receiver again, possibly on a different context.
        if (networkConnectChangedReceiver == null) {
            networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        }
        IntentFilter filter = new IntentFilter();
        //网络状态发生变化
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkConnectChangedReceiver, filter);
        networkConnectChangedReceiver.setListener(this::onChangeListener);
    }


    public void unRegisterReceiver(Context context) {
        if (context == null) {
            return;
        }
        try {
            // Android throws IllegalArgumentException for a receiver not registered on this
            // context, including one that was never created; it is caught and only printed.
            context.unregisterReceiver(networkConnectChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChangeListener(int state) {

        // State 0 means no connection and is only logged; every other value is treated as
        // connected and passed on unchanged.
        if (state == 0) {
            // 说明没有网络
            LogUtils.d(TAG,"NetworkRegisterHelper->没有网络链接哦");
        } else {

            LogUtils.d(TAG,"NetworkRegisterHelper->有网络");

            // A true result here drops this broadcast without calling the download helper.
            if (HelpCheckUtil.isFastDoubleEnter()) {
                return;
            }

            // mContext is whatever context the most recent registerReceiver call stored.
            VersionUpdateHelper.getInstance().downloadApkByNetworkState(mContext,state);
        }
    }
}
