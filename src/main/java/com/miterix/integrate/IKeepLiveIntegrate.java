package com.miterix.integrate;

import android.app.Application;

/**
 * 调用方法接口
 */
public interface IKeepLiveIntegrate {
    /**
     * 开启服务
     * @param application
     */
    void startWork(Application application);

    /**
     * 停止服务
     * @param application
     */
    void stopWork(Application application);

    /**
     * android 8.0及以上调用，呼出与activity绑定
     * @param application
     */
    void updateNotify(Application application);

    /**
     * 是否是锁屏精灵，如果是，调用的activity onresume和onpause，会传出智能判断状态。如果false..那就只有onresume..
     * @param isUseLockActivity true 绑定锁屏时activity锁屏状态，无需注册锁屏广播接收
     */
    IKeepLiveIntegrate  isUserLockActivity(boolean isUseLockActivity);

    /**
     * 是否开启本地监听账户广播，默认不开启
     * @param isOpenAccountAlive
     * @return
     */
    IKeepLiveIntegrate setIsOpenAccountAlive(boolean isOpenAccountAlive);

    /**
     * 是否开启精确定时服务
     * @param isOpenTimeTick
     * @return
     */
    IKeepLiveIntegrate  setIsOpenTimeTick(boolean isOpenTimeTick);

    /**
     * 是否开启1分钟监听器，跟随定时器一起启动/关闭，如果定时器开始，自己关闭
     * @param isOpenTimeTick
     * @return
     */
    IKeepLiveIntegrate  setIsOpenTimeTickRece(boolean isOpenTimeTick);

    /**
     * 绑定锁屏时activity锁屏状态，无需注册锁屏广播接收
     * @param keepLiveCallback
     * @return
     */
    IKeepLiveIntegrate  setLockActivityCallBack(KeepLiveCallback keepLiveCallback);
}
