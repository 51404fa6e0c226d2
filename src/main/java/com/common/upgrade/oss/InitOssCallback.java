package com.common.upgrade.oss;

/**
 * 初始化oss，并获取相关信息
 */

public interface InitOssCallback {

    /**
     * 成功
     */
    void onSuccess(boolean status);

    //初始化失败
    void onFailed(int errorCode, String errorMsg);

}
