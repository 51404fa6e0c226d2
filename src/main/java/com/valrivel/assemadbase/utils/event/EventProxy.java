/*
 * Internal tracking sink: init does nothing, and event only writes the event name and parameters
 * to TraceAdLogger.
 */
package com.valrivel.assemadbase.utils.event;

import android.app.Application;

import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import java.util.Map;

/**
 * 聚合SDK内部埋点出口：没有接入统计服务时只写入广告日志
 */
public class EventProxy {
    public static void init(Application application) {
    }

    public static void event(String eventCode, Map<String, Object> params) {
        // The map goes through string concatenation, so a null params value prints as "null"
        // instead of throwing.
        TraceAdLogger.log("event " + eventCode + " " + params);
    }
}
