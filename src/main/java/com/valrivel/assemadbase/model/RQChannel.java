/*
 * Request channel values, in the same order as the url_type codes 1, 2 and 3.
 */
package com.valrivel.assemadbase.model;

/**
 * 请求渠道：实时请求、预加载、曝光后缓存
 */
public enum RQChannel {
    REAL_TIME_REQUEST, PRE_LOAD_REQUEST, CACHE_REQUEST
}
