/*
 * Fill result report for a slot. Unlike the exposure family, it builds on the source request event
 * and takes no app session id.
 */
package com.valrivel.assemadbase.model;

/**
 * 广告位填充结果事件
 */
public class AdOfferModel extends SourceRequestModel {
    public int ad_timeout;
    public int open_type;
    public int ecpm;
    public String adpos_type;
    public int fill_count;
    public int take_time;
    public String unit_result_code;

    public AdOfferModel(String adpos_id, String session_id) {
        super(adpos_id, session_id);
    }
}
