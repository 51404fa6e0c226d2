/*
 * Names the SDK's internal tracking events, each carrying the exact string that is reported as the
 * event name. The lifecycle runs from app request through config and source request and offer to
 * impression, click, close and reward. A separate DD set mirrors offer, impression, click and
 * close.
 */
package com.valrivel.assemadbase.model;

/**
 * 聚合SDK内部埋点事件，eventCode 为上报的事件名
 */
public enum MidasEventTrackEnum {
    MIDAS_APP_REQUEST("midas_app_request"),
    MIDAS_APP_OFFER("midas_app_offer"),
    MIDAS_CONFIG_REQUEST("midas_config_request"),
    MIDAS_CONFIG_OFFER("midas_config_offer"),
    MIDAS_SOURCE_REQUEST("midas_source_request"),
    MIDAS_SOURCE_OFFER("midas_source_offer"),
    MIDAS_AD_OFFER("midas_ad_offer"),
    MIDAS_IMPRESSION("midas_impression"),
    MIDAS_CLICK("midas_click"),
    MIDAS_CLOSE("midas_close"),
    MIDAS_REWARDED("midas_rewarded"),
    MIDAS_DD_OFFER("midas_dd_offer"),
    MIDAS_DD_IMPRESSION("midas_dd_impression"),
    MIDAS_DD_CLICK("midas_dd_click"),
    MIDAS_DD_CLOSE("midas_dd_close");

    /**
     * Plain String, matching the eventCode parameter type of EventProxy.event.
     */
    public final String eventCode;

    MidasEventTrackEnum(String eventCode) {
        this.eventCode = eventCode;
    }
}
