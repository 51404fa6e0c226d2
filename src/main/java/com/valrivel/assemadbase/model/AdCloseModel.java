/*
 * Same fields as the exposure event; only the type differs, which tells close reports apart.
 */
package com.valrivel.assemadbase.model;

/**
 * 广告关闭事件
 */
public class AdCloseModel extends AdExposureModel {
    public AdCloseModel(String adpos_id, String session_id, String app_session_id) {
        super(adpos_id, session_id, app_session_id);
    }
}
