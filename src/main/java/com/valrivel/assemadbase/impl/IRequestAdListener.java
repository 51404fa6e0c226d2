/*
 * Outcome of one source request; the error path still passes the model that failed.
 */
package com.valrivel.assemadbase.impl;

import com.valrivel.assemadbase.model.AdInfoModel;

/**
 * 单个广告源请求结果
 */
public interface IRequestAdListener {
    void onLoadSuccess(AdInfoModel adInfoModel);

    void onLoadError(AdInfoModel adInfoModel, String errorCode, String errorMsg);
}
