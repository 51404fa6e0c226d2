/*
 * Result event that adds the source's price, elapsed time and a string result code to the request
 * event's fields.
 */
package com.valrivel.assemadbase.model;

/**
 * 单个广告源请求结果事件
 */
public class SourceOfferModel extends SourceRequestModel {
    public int ecpm;
    public int take_time;
    public String source_result_code;

    public SourceOfferModel(String adpos_id, String session_id) {
        super(adpos_id, session_id);
    }
}
