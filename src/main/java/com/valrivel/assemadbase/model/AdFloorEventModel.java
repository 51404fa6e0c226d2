/*
 * Adds dd_id to the request event. The constructor takes session_id last and reorders it for
 * super.
 */
package com.valrivel.assemadbase.model;

/**
 * 眼球保持（保底运营位）曝光、点击、关闭事件
 */
public class AdFloorEventModel extends AppRequestModel {
    protected String dd_id;

    public AdFloorEventModel(String adpos_id, String dd_id, String app_session_id, String session_id) {
        super(adpos_id, session_id, app_session_id);
        this.dd_id = dd_id;
    }
}
