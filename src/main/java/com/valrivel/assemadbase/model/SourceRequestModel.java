/*
 * Event for one ad-source request. Both constructor arguments are passed to MidasEvent's
 * two-argument constructor. Every other field is public and stays at its Java default until a
 * caller sets it.
 */
package com.valrivel.assemadbase.model;

/**
 * 单个广告源请求事件
 */
public class SourceRequestModel extends MidasEvent {
    public int strategy_type;
    public String strategy_id;
    public int ad_request_type;
    public String style;
    public String source;
    public String placement_id;
    public String priority;
    public int source_timeout;

    public SourceRequestModel(String adpos_id, String session_id) {
        super(adpos_id, session_id);
    }
}
