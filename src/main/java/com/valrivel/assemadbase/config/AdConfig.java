/*
 * Ad configuration assembled through the nested Build class: callers chain Build setters and then
 * call build(), which copies every Build field into a new AdConfig that only has getters. Defaults
 * live in Build: mIsFormal, isNotificationBuilderHighPriority and useCsjTextureView start true,
 * isCompliance starts false, and the remaining fields stay null or zero. The map and the list are
 * stored by reference, so later changes to them show through the getters. The splash bottom height
 * is kept in dp and converted to pixels on each read.
 */
package com.valrivel.assemadbase.config;

import com.valrivel.assemadbase.utils.DeviceUtils;

import java.util.List;
import java.util.Map;

/**
 * 商业化配置
 **/
public class AdConfig {

    private String mAppId;
    private String mChannel;
    //默认线上环境
    private boolean mIsFormal;
    //虚拟产品id
    private String mProductId;
    //闪屏底部预留高度
    private int splashBottomHeightDp;

    /**
     * Draw-feed sizes are set in pixels and returned unconverted, unlike the splash height.
     */
    private int drawFeedWidthPx;
    private int drawFeedHeightPx;
    // 委托的Sdk-Init
    private Map<String, String> entrustInitMap;
    private boolean isCompliance;
    private String mCsjSplashDouDiAdId;
    private List<Class> appSceneActivityClassList;

    private boolean isNotificationBuilderHighPriority;
    private boolean useCsjTextureView;

    /**
     * Each field is copied once, so later Build setter calls do not change an AdConfig that
     * already exists, apart from edits made to the shared map or list.
     */
    public AdConfig(Build build) {
        this.mAppId = build.mAppId;
        this.mChannel = build.mChannel;
        this.mIsFormal = build.mIsFormal;
        this.mProductId = build.mProductId;
        this.splashBottomHeightDp = build.splashBottomHeightDp;
        this.drawFeedWidthPx = build.drawFeedWidthPx;
        this.drawFeedHeightPx = build.drawFeedHeightPx;
        this.entrustInitMap = build.entrustInitMap;
        this.isCompliance = build.isCompliance;
        this.mCsjSplashDouDiAdId = build.mCsjSplashDouDiAdId;
        this.appSceneActivityClassList = build.appSceneActivityClassList;
        this.isNotificationBuilderHighPriority = build.isNotificationBuilderHighPriority;
        this.useCsjTextureView = build.useCsjTextureView;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getChannel() {
        return mChannel;
    }

    public boolean isIsFormal() {
        return mIsFormal;
    }

    public String getProductId() {
        return mProductId;
    }

    public int getDrawFeedWidthPx() {
        return drawFeedWidthPx;
    }

    public int getDrawFeedHeightPx() {
        return drawFeedHeightPx;
    }

    public Map<String, String> getEntrustInitMap() {
        return entrustInitMap;
    }

    public boolean isCompliance() {
        return isCompliance;
    }

    public String getMCsjSplashDouDiAdId() {
        return mCsjSplashDouDiAdId;
    }

    public List<Class> getAppSceneActivityClassList() {
        return appSceneActivityClassList;
    }

    public boolean isNotificationBuilderHighPriority() {
        return isNotificationBuilderHighPriority;
    }

    public boolean isUseCsjTextureView() {
        return useCsjTextureView;
    }

    /**
     * Converts on every call through DeviceUtils.dp2px; after setSplashBottomHeightDp(50) the
     * stored value stays 50 and only the returned value is in pixels.
     */
    public int getSplashBottomHeight() {
        return DeviceUtils.dp2px(splashBottomHeightDp);
    }

    public static class Build {
        private String mAppId;
        private String mChannel;
        //默认线上环境
        private boolean mIsFormal = true;
        //虚拟产品id
        private String mProductId;
        //闪屏底部预留高度
        private int splashBottomHeightDp;
        private int drawFeedWidthPx;
        private int drawFeedHeightPx;
        private Map<String, String> entrustInitMap;
        private boolean isCompliance = false;
        private String mCsjSplashDouDiAdId;
        private List<Class> appSceneActivityClassList;
        /**
         * Stays true, like useCsjTextureView, unless the matching setter is called with false.
         */
        private boolean isNotificationBuilderHighPriority = true;
        private boolean useCsjTextureView = true;

        public Build setAppId(String appId) {
            mAppId = appId;
            return this;
        }

        public Build setChannel(String channel) {
            mChannel = channel;
            return this;
        }

        public Build setProductId(String productID) {
            mProductId = productID;
            return this;
        }

        public Build setSplashBottomHeightDp(int dp) {
            splashBottomHeightDp = dp;
            return this;
        }

        public Build setIsFormal(boolean isFormal) {
            mIsFormal = isFormal;
            return this;
        }

        public Build setDrawFeedWidthPx(int widthPx) {
            drawFeedWidthPx = widthPx;
            return this;
        }

        public Build setDrawFeedHeightPx(int heightPx) {
            drawFeedHeightPx = heightPx;
            return this;
        }

        /**
         * Keeps the caller's map itself; a null argument, or no call at all, leaves
         * getEntrustInitMap returning null.
         */
        public Build setEntrustInitMap(Map<String, String> entrustInitMap) {
            this.entrustInitMap = entrustInitMap;
            return this;
        }

        public Build setCompliance(boolean compliance) {
            isCompliance = compliance;
            return this;
        }

        public Build setMCsjSplashDouDiAdId(String mCsjSplashDouDiAdId) {
            this.mCsjSplashDouDiAdId = mCsjSplashDouDiAdId;
            return this;
        }

        /**
         * Keeps the caller's list itself, so adding classes to it later also changes what an
         * AdConfig built from this Build returns.
         */
        public Build registerAppSceneActivityClassList(List<Class> list) {
            this.appSceneActivityClassList = list;
            return this;
        }

        public Build setNotificationBuilderHighPriority(boolean isNotificationBuilderHighPriority) {
            this.isNotificationBuilderHighPriority = isNotificationBuilderHighPriority;
            return this;
        }

        public Build setUseCsjTextureView(boolean useCsjTextureView) {
            this.useCsjTextureView = useCsjTextureView;
            return this;
        }

        /**
         * Each call creates a new AdConfig, so one Build can produce several configs, and values
         * set between calls reach only the later ones.
         */
        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
