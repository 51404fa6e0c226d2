/*
 * Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }
        /**
         * Only appId is kept here, whereas the SDK's config keeps these settings too.
         */
        public Builder appName(String name) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public TTAdConfig build() { return config; }
    }
}
