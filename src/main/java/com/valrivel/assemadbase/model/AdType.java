/*
 * Ad kinds, each paired with the lowercase string that strategy sends.
 */
package com.valrivel.assemadbase.model;

/**
 * 广告类型，adType 为策略下发的类型值
 */
public enum AdType {
    SPLASH("splash"),
    BANNER("banner"),
    INTERACTION("interaction"),
    FULL_SCREEN_VIDEO("full_screen_video"),
    REWARD_VIDEO("reward_video"),
    NATIVE_TEMPLATE("native_template"),
    SELF_RENDER("self_render"),
    BUOY("buoy"),
    DRAW("draw");

    /**
     * Match strategy values against this field, not name(); for example, REWARD_VIDEO carries
     * reward_video.
     */
    public final String adType;

    AdType(String adType) {
        this.adType = adType;
    }
}
