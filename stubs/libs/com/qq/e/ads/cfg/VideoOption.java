/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        /**
         * Every option is ignored and build returns an empty VideoOption, whereas the real builder
         * keeps these settings for video ads.
         */
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setEnableDetailPage(boolean enable) { return this; }
        public Builder setEnableUserControl(boolean enable) { return this; }
        public Builder setNeedCoverImage(boolean need) { return this; }
        public Builder setNeedProgressBar(boolean need) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
