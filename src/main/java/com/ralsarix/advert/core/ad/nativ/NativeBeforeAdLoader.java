/*
 * Package-private, so only classes in this package create it; it pairs a NativeAdLoader with its
 * NativeAdSlot and IExposureListener, all three fixed at construction.
 */
package com.ralsarix.advert.core.ad.nativ;

import com.ralsarix.advert.core.loader.IExposureListener;
import com.ralsarix.advert.core.loader.IMidesLoader;
import com.ralsarix.advert.core.nativ.NativeAdSlot;

/**
 * 信息流广告的加载代理：持有加载器、广告位数据与曝光监听
 */
class NativeBeforeAdLoader implements IMidesLoader {
    private final NativeAdLoader loader;
    private final NativeAdSlot slot;
    private final IExposureListener exposureListener;

    NativeBeforeAdLoader(NativeAdLoader loader, NativeAdSlot slot, IExposureListener exposureListener) {
        this.loader = loader;
        this.slot = slot;
        this.exposureListener = exposureListener;
    }
}
