package com.common.upgrade.callbacks;

/**
 * desc:升级提示框按钮回调接口
 */

public interface Callback {

    /**
     * 现在更新事件回调
     */
    void onClickImmediatelyUpdateButton(String downloadUrl);

    /**
     * 点击流量更新事件回调
     */
    void onClickFreeFlowUpdateButton();

    /**
     * 点击下次再说事件回调
     */
    boolean onClickNextTimeButton();

    /**
     * 点击下次再说，下次手动检测事件回调
     */
    void onClickNextTimeManualCheckButton();

    /**
     * 拒绝升级回调
     */
    void onRefuseButton();

    /**
     * 关闭按钮回调
     */
    void onCloseButton();

    /**
     * 退出应用
     */
    void exitApp();
}
