package com.renlatra.mine.view;

import android.content.res.TypedArray;

/**
 * 自定义基类接口
 */
public interface BaseCustomize {

    /**
     * 布局
     */
    int getLayoutResource();

    /**
     * 属性定义
     */
    int[] getStyleableResource();

    /**
     * 自定义属性
     */
    void customAttr(TypedArray array);

    /**
     * 初始化布局
     */
    void inflateView();

    /**
     * 初始化数据
     */
    void initEventAndData();



}
