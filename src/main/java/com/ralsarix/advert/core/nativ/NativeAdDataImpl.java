package com.ralsarix.advert.core.nativ;

import android.view.View;

import com.ralsarix.advert.core.ad.listener.NativeCloseAdListener;
import com.ralsarix.advert.core.ad.nativ.NativeAdapterAdListener;
import com.ralsarix.advert.core.loader.IExposureListener;

/**
 * 交给宿主渲染的一条信息流广告数据，经 Builder 填充
 */
public class NativeAdDataImpl {
    private final NativeAdSlot slot;
    private final NativeAdapterAdListener adListener;
    private final IExposureListener exposureListener;
    private String title, desc, iconUrl, source, action;
    private String[] imgUrls;
    private int adPatternType, width, height, interactionType, ecpm;
    private long cacheTime, nativeLoadTime;
    private boolean showDetail;
    private View videosView;
    private NativeCloseAdListener closeListener;

    public NativeAdDataImpl(NativeAdSlot slot, NativeAdapterAdListener adListener, IExposureListener exposureListener) {
        this.slot = slot;
        this.adListener = adListener;
        this.exposureListener = exposureListener;
    }

    public class Builder {
        public Builder setTitle(String v) { title = v; return this; }
        public Builder setDesc(String v) { desc = v; return this; }
        public Builder setIconUrl(String v) { iconUrl = v; return this; }
        public Builder setImgUrls(String[] v) { imgUrls = v; return this; }
        public Builder setSource(String v) { source = v; return this; }
        public Builder setAction(String v) { action = v; return this; }
        public Builder setAdPatternType(int v) { adPatternType = v; return this; }
        public Builder setWidth(int v) { width = v; return this; }
        public Builder setHeight(int v) { height = v; return this; }
        public Builder setInteractionType(int v) { interactionType = v; return this; }
        public Builder setEcpm(int v) { ecpm = v; return this; }
        public Builder setCacheTime(long v) { cacheTime = v; return this; }
        public Builder setNativeLoadTime(long v) { nativeLoadTime = v; return this; }
        public Builder setShowDetail(boolean v) { showDetail = v; return this; }
        public Builder setVideosView(View v) { videosView = v; return this; }
        public Builder setCloseListener(NativeCloseAdListener v) { closeListener = v; return this; }

        public NativeAdDataImpl build() { return NativeAdDataImpl.this; }
    }
}
