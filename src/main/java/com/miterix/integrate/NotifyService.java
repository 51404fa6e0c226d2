/*
 * ARouter provider contract for showing, refreshing and hiding a service's notification;
 * LocalService injects it by path.
 */
package com.miterix.integrate;

import android.app.Service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NotifyService extends IProvider {

    void showNotify(Service ctx, NotifyListener notifyListener);

    void updateNotification(Service ctx);

    void hideNotification();
}
