/*
 * Holds the app id and test flag for the own ad SDK, set through Builder; build() also sets
 * LogUtil's debug output.
 */
package com.ralsarix.advert.opensdk;

/**
 * 自有广告 SDK 配置
 */
public class AdConfig {
    private String appId;
    private boolean test;
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public boolean isTest() {
        return test;
    }

    public static class Builder {
        private final AdConfig config = new AdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder isTest(boolean test) {
            config.test = test;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public AdConfig build() {
            // LogUtil.debug is static, so the last config built decides debug logging for all
            // LogUtil output. Every build() call returns the same AdConfig instance.
            LogUtil.debug = config.debug;
            return config;
        }
    }
}
