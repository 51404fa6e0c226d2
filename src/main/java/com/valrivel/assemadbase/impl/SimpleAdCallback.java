/*
 * Adapter that gives empty bodies for every fused template event except close, so subclasses
 * override only what they need.
 */
package com.valrivel.assemadbase.impl;

import android.app.Activity;
import android.view.View;

import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.config.ViewBinder;

import java.util.List;

/**
 * AdCallbackListener 的默认实现：关闭即上报关闭，其他事件默认不处理
 */
public class SimpleAdCallback extends BaseAdEvent implements AdCallbackListener {
    @Override
    public void onClickView(ViewBinder binder, View adContainerView, List<View> clickViews) {
    }

    @Override
    public void onCloseAd() {
        // Calls the inherited onAdClose, so overriding onCloseAd without calling super skips it.
        onAdClose();
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }
}
