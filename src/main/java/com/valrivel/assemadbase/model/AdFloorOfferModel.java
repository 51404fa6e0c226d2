/*
 * Floor fill event that adds request_id, a string, to the floor event. Its constructor arguments
 * also end with the app session id and then the session id.
 */
package com.valrivel.assemadbase.model;

/**
 * 眼球保持（保底运营位）填充事件；request_id 1 为超时触发，0 为失败触发
 */
public class AdFloorOfferModel extends AdFloorEventModel {
    protected String request_id;

    public AdFloorOfferModel(String adpos_id, String request_id, String dd_id, String app_session_id, String session_id) {
        super(adpos_id, dd_id, app_session_id, session_id);
        this.request_id = request_id;
    }
}
