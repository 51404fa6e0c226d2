/*
 * Report payload built on the request event, adding strategy, source and price fields.
 */
package com.valrivel.assemadbase.model;

/**
 * 广告曝光事件（点击、关闭、激励事件同结构）
 */
public class AdExposureModel extends AppRequestModel {
    /**
     * The constructor sets only the three ids. These public fields stay 0 or null until the caller
     * fills them.
     */
    public int strategy_type;
    public String strategy_id;
    public int ad_request_type;
    public String style;
    public int ad_timeout;
    public int source_timeout;
    public String source;
    public String placement_id;
    public String priority;
    public int open_type;
    public int ecpm;
    public String adpos_type;

    public AdExposureModel(String adpos_id, String session_id, String app_session_id) {
        super(adpos_id, session_id, app_session_id);
    }
}
