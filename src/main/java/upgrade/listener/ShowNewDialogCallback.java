package upgrade.listener;

/**
 * <p>
 * 新版本显示信息回调
 *
 */

public interface ShowNewDialogCallback {
    /**
     * 完全显示新版本
     *
     */
    void onShowNew();

    /**
     * 对话框不显示
     *
     */
    void onDialogNotShowOrDismiss();

}
