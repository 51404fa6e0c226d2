/*
 * Error for a single failed source that keeps that source's model. A null message is stored as an
 * empty string, and the code is kept as given.
 */
package com.valrivel.assemadbase.model;

/**
 * 单个广告源请求失败，带上失败的广告源
 */
public class AdRequestThrowable extends BaseErrorModel {
    public AdInfoModel adInfoModel;

    public AdRequestThrowable(AdInfoModel adInfoModel, String errorCode, String errorMsg) {
        super(errorCode, errorMsg == null ? "" : errorMsg);
        this.adInfoModel = adInfoModel;
    }
}
