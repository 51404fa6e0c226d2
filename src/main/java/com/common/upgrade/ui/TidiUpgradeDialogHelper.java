/*
 * Drives the upgrade prompt. showDialog maps an entity's dialog type to two button labels and a
 * close-button flag. showUpdateDialog then builds a fresh VersionUpdateDialog whose yes, no and
 * close handlers call into TidiUpgradeImp according to that same type. A lazily created singleton
 * holds the shared state: the current Activity, the last entity shown, the two dialogs, and a
 * ShowNewCallback that is told when no prompt remains. setCurrentActivity must run before any
 * dialog can appear. showDownLoadProgressDialog shows a separate progress dialog and updates it.
 */
package com.common.upgrade.ui;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.common.upgrade.NetworkRegisterHelper;
import com.common.upgrade.TidiUpgradeImp;

import upgrade.bean.UpgradeShowInfoEntity;
import upgrade.listener.ShowNewCallback;

public class TidiUpgradeDialogHelper {
    /**
     * Public because callers outside this class compare against or reuse this label.
     */
    public static final String FREE_FLOW_UPGRADE = "免流量升级";

    private static final String IMMEDIATELY_UPGRADE = "立即升级";
    private static final String TAG = "UpgradeDialogHelper";

    private static final String THINK_AGAIN_1 = "下次再说";
    private static final String THINK_AGAIN_2 = "下次再说";
    private static final String CRUEL_REFUSE = "残忍拒绝";
    private static final String CLOSE_APP = "关闭应用";

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile TidiUpgradeDialogHelper instance = null;

    private VersionUpdateDialog versionUpdateDialog;
    private UpgradeDownloadingDialog upgradeDownloadingDialog;
    private Activity mActivity;
    private ShowNewCallback mShowNewCallback;

    public static TidiUpgradeDialogHelper getInstance() {
        if (instance == null) {
            synchronized (TidiUpgradeDialogHelper.class) {
                if (instance == null) {
                    instance = new TidiUpgradeDialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Package-private and kept between calls, so refreshShowDialog can show the same entity again
     * with a new type.
     */
    UpgradeShowInfoEntity mShowInfoEntity ;

    /**
     * 刷新弹窗类型
     */
    public void refreshShowDialog(int dialogType){
        // Zero and negative types are ignored. For example, refreshShowDialog(4) after type 1
        // rewrites the stored entity's type, which the caller also holds. It then shows
        // immediate-upgrade and close-app buttons with no close icon.
        if(mShowInfoEntity != null && dialogType > 0){
            mShowInfoEntity.setDialogType(dialogType);
            showDialog(mShowInfoEntity);
        }
    }


    public void showDialog(UpgradeShowInfoEntity showInfoEntity) {
        // Stored before the null check, so showDialog(null) clears the remembered entity and later
        // refreshes do nothing.
        mShowInfoEntity = showInfoEntity;
        if (showInfoEntity == null) {
            return;
        }
        Log.w("lpb----->", "DialogType:1");
        // Types 1, 3, 5 and 11 use the free-flow label, and 2, 4, 6 and 12 use immediate upgrade.
        // Only 1, 2, 11 and 12 show the close icon. Any other type shows nothing and does not fire
        // the callback.
        switch (mShowInfoEntity.getDialogType()) {
            case 1:
                showMyDialog(FREE_FLOW_UPGRADE, THINK_AGAIN_1, showInfoEntity, true);
                break;
            case 2:
                showMyDialog(IMMEDIATELY_UPGRADE, THINK_AGAIN_1, showInfoEntity, true);
                break;

            case 3:
                showMyDialog(FREE_FLOW_UPGRADE, CLOSE_APP, showInfoEntity, false);
                break;
            case 4:
                showMyDialog(IMMEDIATELY_UPGRADE, CLOSE_APP, showInfoEntity, false);
                break;

            case 5:
                showMyDialog(FREE_FLOW_UPGRADE, CRUEL_REFUSE, showInfoEntity, false);
                break;
            case 6:
                showMyDialog(IMMEDIATELY_UPGRADE, CRUEL_REFUSE, showInfoEntity, false);
                break;

            case 11:
                showMyDialog(FREE_FLOW_UPGRADE, THINK_AGAIN_1, showInfoEntity, true);
                break;
            case 12:
                showMyDialog(IMMEDIATELY_UPGRADE, THINK_AGAIN_1, showInfoEntity, true);
                break;

            default:
                break;
        }
    }

    /**
     * Goes through getInstance() rather than this, so the singleton's Activity and callback are
     * used even if called on another instance.
     */
    public void showMyDialog
            (String okBtnText, String cancelBtnText, UpgradeShowInfoEntity showInfoEntity, boolean closeShow) {
        getInstance().showUpdateDialog(okBtnText, cancelBtnText, showInfoEntity, closeShow);
    }

    /**
     * Registers the network receiver on every call, including calls that replace the Activity.
     */
    public void setCurrentActivity(Activity activity) {
        mActivity = activity;
        NetworkRegisterHelper.getInstance().registerReceiver(mActivity);
    }


    /**
     * 显示版本更新提示框
     */
    public Dialog showUpdateDialog(String okBtnText, String cancelBtnText, final UpgradeShowInfoEntity showInfoEntity, boolean closeShow) {
        Log.d(TAG, "UpgradeDialogHelper->showMyDialog()");
        // With no Activity the callback still fires, so a caller waiting for the prompt to finish
        // is not left waiting.
        if (mActivity == null) {
            if (mShowNewCallback != null) {
                mShowNewCallback.onDialogNotShowOrDismiss();
            }
            return null;
        }

        // Only one update dialog is kept. A visible one is dismissed before the field is replaced.
        if (null != versionUpdateDialog && versionUpdateDialog.isShowing()) {
            versionUpdateDialog.dismiss();
        }

        versionUpdateDialog = new VersionUpdateDialog(mActivity);
        versionUpdateDialog.setContent(showInfoEntity.getChangeDesc());
        versionUpdateDialog.setCloseShow(closeShow);
        versionUpdateDialog.setNewVersionName(showInfoEntity.getNewVersionName());
        String newStr = "发现新版本";
        // Types 5 and 6 turn the dialog into a confirmation: the version name is blanked and the
        // heading asks whether to skip the update.
        if(5 == showInfoEntity.getDialogType() || 6 == showInfoEntity.getDialogType()){
            versionUpdateDialog.setNewVersionName(""); // 不做任何展示
            newStr = "确定不更新吗？";
        }
        versionUpdateDialog.setFoundNewVersion(newStr);
        versionUpdateDialog.setUpgradeRate(showInfoEntity.getUpgradeRate());
        versionUpdateDialog.setYesOnclickListener(okBtnText, new VersionUpdateDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                Log.d(TAG, "UpgradeDialogHelper->showMyDialog()->DialogType:" + showInfoEntity.getDialogType());
                // Types 1, 5 and 11 start the free-flow upgrade. Types 2, 6 and 12 start a silent
                // download, and type 4 starts a front download. Type 3 neither dismisses the
                // dialog nor fires the callback. Type 4 dismisses it without firing the callback.
                switch (showInfoEntity.getDialogType()) {
                    case 1:
                        TidiUpgradeImp.Companion.getInstance().onClickFreeFlowUpdateButton();
                        versionUpdateDialog.dismiss();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;
                    case 2:
                        TidiUpgradeImp.Companion.getInstance().onClickImmediatelyUpdateButton("SILENT_DOWNLOAD");
                        versionUpdateDialog.dismiss();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;

                    case 3:
                        TidiUpgradeImp.Companion.getInstance().onClickFreeFlowUpdateButton();
                        break;
                    case 4:
                        TidiUpgradeImp.Companion.getInstance().onClickImmediatelyUpdateButton("FRONT_DOWNLOAD");
                        versionUpdateDialog.dismiss();
                        break;

                    case 5:
                        TidiUpgradeImp.Companion.getInstance().onClickFreeFlowUpdateButton();
                        versionUpdateDialog.dismiss();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;
                    case 6:
                        TidiUpgradeImp.Companion.getInstance().onClickImmediatelyUpdateButton("SILENT_DOWNLOAD");
                        versionUpdateDialog.dismiss();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;
                    case 12:
                        TidiUpgradeImp.Companion.getInstance().onClickImmediatelyUpdateButton("SILENT_DOWNLOAD");
                        versionUpdateDialog.dismiss();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;
                    case 11:
                        TidiUpgradeImp.Companion.getInstance().onClickFreeFlowUpdateButton();
                        versionUpdateDialog.dismiss();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        versionUpdateDialog.setNoOnclickListener(cancelBtnText, new VersionUpdateDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // For types 1 and 2, the callback fires only when onClickNextTimeButton returns
                // false. Types 3 and 4 exit the app, 5 and 6 record the refusal, and 11 and 12
                // take the manual-check path.
                switch (showInfoEntity.getDialogType()) {
                    case 1:
                        versionUpdateDialog.dismiss();
                        if (!TidiUpgradeImp.Companion.getInstance().onClickNextTimeButton(mActivity)) {
                            if (mShowNewCallback != null) {
                                mShowNewCallback.onDialogNotShowOrDismiss();
                            }
                        }
                        break;
                    case 2:
                        versionUpdateDialog.dismiss();
                        if (!TidiUpgradeImp.Companion.getInstance().onClickNextTimeButton(mActivity)) {
                            if (mShowNewCallback != null) {
                                mShowNewCallback.onDialogNotShowOrDismiss();
                            }
                        }
                        break;

                    case 3:
                        versionUpdateDialog.dismiss();
                        appExit();
                        break;
                    case 4:
                        versionUpdateDialog.dismiss();
                        appExit();
                        break;

                    case 5:
                        versionUpdateDialog.dismiss();
                        TidiUpgradeImp.Companion.getInstance().onRefuseButton();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;
                    case 6:
                        versionUpdateDialog.dismiss();
                        TidiUpgradeImp.Companion.getInstance().onRefuseButton();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;

                    case 11:// 手动检查 - 下次再说
                        versionUpdateDialog.dismiss();
                        TidiUpgradeImp.Companion.getInstance().onClickNextTimeManualCheckButton();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;
                    case 12: // 手动检查 - 下次再说
                        versionUpdateDialog.dismiss();
                        TidiUpgradeImp.Companion.getInstance().onClickNextTimeManualCheckButton();
                        if (mShowNewCallback != null) {
                            mShowNewCallback.onDialogNotShowOrDismiss();
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        // The close icon reports to TidiUpgradeImp and the callback, whatever the dialog type.
        versionUpdateDialog.setClickCloseListener(new VersionUpdateDialog.ClickCloseListener() {
            @Override
            public void onClick() {
                TidiUpgradeImp.Companion.getInstance().onCloseButton();
                if (mShowNewCallback != null) {
                    mShowNewCallback.onDialogNotShowOrDismiss();
                }
            }
        });

        versionUpdateDialog.show();
        return versionUpdateDialog;
    }

    /**
     * False both before any dialog is built and after it is dismissed.
     */
    public boolean getVersionUpdateDialogIsShow() {
        return versionUpdateDialog != null && versionUpdateDialog.isShowing();
    }

    public UpgradeDownloadingDialog getUpgradeDownloadingDialog() {
        return upgradeDownloadingDialog;
    }


    /**
     * Reuses a dialog that is already showing. A new one is created only when none is showing and
     * an Activity is set; otherwise the update is dropped. show() runs before setProgress, so the
     * views exist: percent 42 shows "已完成42%".
     */
    public void showDownLoadProgressDialog(long percent) {
        if (upgradeDownloadingDialog == null || !upgradeDownloadingDialog.isShowing()) {
            if (mActivity == null) {
                return;
            }
            upgradeDownloadingDialog = new UpgradeDownloadingDialog(mActivity);
            upgradeDownloadingDialog.show();
        }
        upgradeDownloadingDialog.setProgress((int) percent);
    }

    private void appExit() {
        // Every Activity in the task is finished normally. Only if finish throws is the process
        // killed, followed by a call to System.exit.
        try {
            if (mActivity != null) {
                mActivity.finishAffinity();
            }
        } catch (Exception e) {
            e.getMessage();
            int currentPid = android.os.Process.myPid();
            android.os.Process.killProcess(currentPid);
            System.exit(0);
        }
    }

    /**
     * Replaces any earlier callback; null turns notification off.
     */
    public void setShowNewCallback(ShowNewCallback showNewCallback) {
        mShowNewCallback = showNewCallback;
    }
}
