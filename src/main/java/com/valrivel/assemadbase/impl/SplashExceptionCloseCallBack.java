/*
 * Single method run by the fallback tap that ends a stuck splash.
 */
package com.valrivel.assemadbase.impl;

/**
 * 开屏无法正常关闭时，由兜底的点击触发关闭
 */
public interface SplashExceptionCloseCallBack {
    void close();
}
