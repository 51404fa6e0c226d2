/*
 * Integer codes for the upgrade dialog variants, grouped into normal, retention and manual-check
 * cases.
 */
package upgrade.listener;

// 升级弹窗类型
public interface DialogShowType {
    int HAS_APK_FREE_FLOW = 1;
    int NO_APK_IMMEDIATELY = 2;
    int HAS_APK_FORCE_UPGRADE = 3;
    int NO_APK_FORCE_UPGRADE = 4;

    int NEXT_RETAIN_FREE_FLOW = 5;
    int NEXT_RETAIN_IMMEDIATELY = 6;


    /**
     * The manual-check codes start at 11, leaving a gap after 6.
     */
    int MANUAL_CHECK_HAS_APK_FREE_FLOW = 11;
    int MANUAL_CHECK_NO_APK_IMMEDIATELY = 12;
}
