/*
 * Same fields as the exposure event; only the type differs, which tells click reports apart.
 */
package com.valrivel.assemadbase.model;

/**
 * 广告点击事件
 */
public class AdClickModel extends AdExposureModel {
    public AdClickModel(String adpos_id, String session_id, String app_session_id) {
        super(adpos_id, session_id, app_session_id);
    }
}
