package com.common.upgrade.callbacks;

import com.common.upgrade.bean.ShowInfoEntity;

/**
 * desc:升级sdk内部对外界回调的接口
 */

public interface UpgradeSdkListener {

    /**
     * 版本校验结果失败，告诉用户错误码与信息
     */
    void onCheckUpgradeFail(int errorCode, String errorMsg);

    /**
     * 显示提示框信息
     *
     * @param showInfo 提示框信息
     */
    void onShowDialog(ShowInfoEntity showInfo);

    /**
     * 显示新包页面
     */
    void onShowNew();

    /**
     * 静默下载
     */
    void onSlientDownload();

    /**
     * The error code here is a String, while onCheckUpgradeFail uses an int.
     */
    void onFailed(String errorCode, String errorMsg);

    /**
     * 下载更新进度回调
     */
    void onProgress(long soFar, long total);

    /**
     * 下载文件成功
     *
     * @param path apk文件路径
     */
    void onSuccess(String path);

    /**
     * 开始下载文件
     */
    void onStartDownloading();

    /**
     * 记录统计数据
     *
     * @param channelEffective true 渠道有效。false 渠道无效，请切换渠道
     */
    void onStatitsData(boolean channelEffective);
}
