/*
 * Same fields as the exposure event; only the type differs, which tells reward reports apart.
 */
package com.valrivel.assemadbase.model;

/**
 * 广告激励发放事件
 */
public class AdCrewardedModel extends AdExposureModel {
    public AdCrewardedModel(String adpos_id, String session_id, String app_session_id) {
        super(adpos_id, session_id, app_session_id);
    }
}
