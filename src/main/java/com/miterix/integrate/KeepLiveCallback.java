package com.miterix.integrate;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

/**
 * 进程保活入口回调接口
 *
 */

public interface KeepLiveCallback {


    /**
     * 监听默认保活运行情况
     */
    void onRuning();



    /**
     * Called from LocalService.onDestroy through KeepAliveUtils with state 2; state 1 is reported
     * from init.
     */
    void onStop();


    /**添加分钟级别的心跳广播
     * @param context
     * @param date
     */
    default  void timeTick(Context context, Date date){

    }

    /**
     * Screen and battery broadcasts arrive here with state 0 and the raw intent action.
     */
    default void lockStateCallback(String state,Intent intent){

    }


    /**
     * 返回当前锁屏activity对象
     * @param mActivity
     * @param state
     * @param intent
     */
    default void lockStateCallback(Context mActivity,String state, Intent intent){

    }

}
