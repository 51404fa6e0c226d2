/*
 * Exposure-shaped report of the result returned to the caller, adding the elapsed time and a
 * result code.
 */
package com.valrivel.assemadbase.model;

/**
 * 回复业务方的请求结果事件
 */
public class AppOfferModel extends AdExposureModel {
    public int take_time;
    public String app_result_code;

    public AppOfferModel(String adpos_id, String session_id, String app_session_id) {
        super(adpos_id, session_id, app_session_id);
    }
}
