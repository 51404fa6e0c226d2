/*
 * Single callback for a preload; false means no ad was cached.
 */
package com.valrivel.assemadbase.impl;

/**
 * 预加载结果：isFill 为是否已缓存到广告
 */
public interface IPreloadResult {
    void onResult(boolean isFill);
}
