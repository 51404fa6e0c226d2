/*
 * Base request event: the parent keeps the slot and session ids, and this class adds the app
 * session id.
 */
package com.valrivel.assemadbase.model;

/**
 * 业务方发起一次广告请求的事件
 */
public class AppRequestModel extends MidasEvent {
    protected String app_session_id;

    public AppRequestModel(String adpos_id, String session_id, String app_session_id) {
        super(adpos_id, session_id);
        this.app_session_id = app_session_id;
    }
}
