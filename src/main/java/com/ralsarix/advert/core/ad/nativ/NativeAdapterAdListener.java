/*
 * adDataList is a raw List, so its element type is set only by the adapter that fills it.
 */
package com.ralsarix.advert.core.ad.nativ;

import java.util.List;

/**
 * 信息流广告适配层回调：加载出的广告数据、失败与关闭
 */
public interface NativeAdapterAdListener {
    void onAdLoaded(List adDataList);

    void onAdError(String code, String msg);

    void onAdClosed();
}
