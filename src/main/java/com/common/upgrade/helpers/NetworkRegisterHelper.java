/*
 * Listens for connectivity-change broadcasts and passes each connected status to the
 * version-update singleton, so a pending APK download can resume under the rule stored there
 * earlier. registerReceiver has to run first: it saves the context that later callbacks pass on.
 * It also attaches this object as the receiver's listener. A status of 0 is only logged, and other
 * statuses pass through a fast-repeat check before they are forwarded.
 */
package com.common.upgrade.helpers;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.common.upgrade.receivers.NetworkConnectChangedReceiver;
import com.common.upgrade.utils.HelpCheckUtil;
import com.common.upgrade.utils.LogUtils;

/**
 * 网络动态监听控制辅助类
 */
public class NetworkRegisterHelper implements NetworkConnectChangedReceiver.NetChangeListener {

    private static final String TAG = "NetworkRegisterHelper";
    /**
     * Set only by a registerReceiver call with a non-null context, and stays null until then;
     * onChangeListener hands it on to the download logic.
     */
    private  Context mContext;

    private NetworkConnectChangedReceiver networkConnectChangedReceiver = null;

    public NetworkRegisterHelper(){
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
    }
    /**
     * 动态注册广播
     * @param context
     */
    public void registerReceiver(Context context){
        if(context == null)return;
        mContext = context;
        if (networkConnectChangedReceiver == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkConnectChangedReceiver, intentFilter);
        networkConnectChangedReceiver.setListener(this);
    }

    /**
     * 取消注册
     * @param context
     */
    public void unRegisterReceiver(Context context){
        if(context == null) return;
        try {
            // Android throws IllegalArgumentException when asked to unregister a receiver that is
            // not registered, so the failure is caught and only printed.
            context.unregisterReceiver(networkConnectChangedReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onChangeListener(int status) {
        // 0：没有网络
        if (status == 0) {
            LogUtils.d(TAG, "NetworkRegisterHelper->没有网络链接哦");
        } else {
            LogUtils.d(TAG, "NetworkRegisterHelper->有网络");
            // When HelpCheckUtil.isFastDoubleEnter returns true, the event is dropped and never
            // reaches the download logic.
            if(HelpCheckUtil.isFastDoubleEnter()) return;
            // The status goes through unchanged as netWorkState, where 1 is Wi-Fi, 2 is mobile and
            // 3 is unknown.
            VersionUpdateHelper.getInstance().downloadApkByNetworkState(mContext,status);
        }
    }
}
