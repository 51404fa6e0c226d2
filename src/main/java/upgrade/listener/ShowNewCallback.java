/*
 * Listener for the outcome of an upgrade check. Implementers must provide only onShowNew and
 * onDialogNotShowOrDismiss. The dialog, download success, failure, progress, check-failure and
 * statistics hooks default to empty bodies, so an implementer overrides just the events it needs.
 */
package upgrade.listener;

import upgrade.bean.UpgradeShowInfoEntity;

public interface ShowNewCallback {
    /**
     * 完全显示新版本
     */
    void onShowNew();

    /**
     * 准备显示对话框时触发
     *
     * @param upcomingDialogInfoStr 对话框显示内容
     */
    default void onShowDialog(UpgradeShowInfoEntity upcomingDialogInfoStr) {
    }

    /**
     * 对话框不显示
     */
    void onDialogNotShowOrDismiss();

    /**
     * 下载成功回调
     */
    default void onSuccess(String apkPath) {
    }

    /**
     * 下载失败回调
     */
    default void onFailed(String errorInfo, String errorMsg) {
    }

    /**
     * 下载进度回调
     */
    default void onProgress(long currentCount, long totalCount) {
    }

    default void onCheckUpgradeFail(int failCode, String message) {

    }

    default void onStatitsData(boolean isShowDialog, String showOrDismiss, String result) {
    }
}
