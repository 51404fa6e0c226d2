/*
 * A single callback, fired when a native ad is closed.
 */
package com.ralsarix.advert.core.ad.listener;

/**
 * 信息流广告被关闭
 */
public interface NativeCloseAdListener {
    void onAdClsose();
}
