package com.valrivel.assemadbase.config;

/**
 * 自渲染广告的布局绑定信息；融合渲染时由模版控件给出，可为空
 */
public class ViewBinder {
}
