/*
 * Repeats the DialogShowType codes with identical values, so a code from either interface names
 * the same variant.
 */
package upgrade.listener;

// 升级弹窗类型
public interface UpgradeDialogShowType {

    int HAS_APK_FREE_FLOW = 1;

    int NO_APK_IMMEDIATELY = 2;

    /**
     * It is declared before 3 here, but only the values matter, not the order.
     */
    int NO_APK_FORCE_UPGRADE = 4;

    int HAS_APK_FORCE_UPGRADE = 3;

    int NEXT_RETAIN_FREE_FLOW = 5;

    int NEXT_RETAIN_IMMEDIATELY = 6;

    int MANUAL_CHECK_HAS_APK_FREE_FLOW = 11;
    int MANUAL_CHECK_NO_APK_IMMEDIATELY = 12;
}
