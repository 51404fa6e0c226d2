/*
 * Events that the fused template views send back to the ad object: click binding after render,
 * close, and host activity resume and destroy.
 */
package com.valrivel.assemadbase.impl;

import android.app.Activity;
import android.view.View;

import com.valrivel.assemadbase.config.ViewBinder;

import java.util.List;

/**
 * 融合渲染控件（开屏模版、信息流模版）回调给广告对象的事件
 */
public interface AdCallbackListener {
    //控件渲染完成，需要把点击区域绑定给联盟
    void onClickView(ViewBinder binder, View adContainerView, List<View> clickViews);

    //用户点了关闭
    void onCloseAd();

    void onResume(Activity activity);

    void onDestroy(Activity activity);
}
