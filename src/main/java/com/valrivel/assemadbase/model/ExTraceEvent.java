/*
 * Six tracking event kinds that the SDK reports back to the integrating business side.
 */
package com.valrivel.assemadbase.model;

/**
 * 回传给业务方的埋点事件
 */
public enum ExTraceEvent {
    APP_REQUEST, APP_OFFER, IMPRESSION, CLICK, CLOSE, REWARD
}
