/*
 * Facade between the host UI and UpdateManger: it starts update checks, forwards dialog button
 * actions, and turns manager events into ShowNewCallback calls. checkUpgrade stores the manual
 * flag and callback, init records the Activity weakly and builds one UpgradeSdkListener, and then
 * the listener is registered and an UpgradeRequestEntity is sent to checkAppUpdate. The listener
 * reads showNewCallback, activityRef and isUserManualCheck at event time, so each new checkUpgrade
 * redirects events to the newest callback and Activity. Button handlers fetch UpdateManger lazily
 * and delegate, except onClickNextTimeButton, which goes to VersionUpdateHelper.
 */
package com.common.upgrade;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.common.upgrade.bean.ShowInfoEntity;
import com.common.upgrade.bean.UpgradeRequestEntity;
import com.common.upgrade.callbacks.UpgradeSdkListener;
import com.common.upgrade.helpers.VersionUpdateHelper;
import com.common.upgrade.manager.UpdateManger;
import com.common.upgrade.oss.ImageUploadCallback;
import com.common.upgrade.utils.AppInfoUtils;
import com.common.upgrade.utils.BasicUtils;
import com.common.upgrade.utils.LogUtils;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import upgrade.bean.UpgradeShowInfoEntity;
import upgrade.listener.ShowNewCallback;
import upgrade.listener.UpgradeImageUploadCallback;

public class VersionUpgradeHelper {

    private static final String TAG = "VersionUpgradeHelper";
    /**
     * Replaced on every checkUpgrade; may be null, in which case listener events are simply
     * dropped.
     */
    private ShowNewCallback showNewCallback; // 回调给UI
    private UpgradeSdkListener upgradeSdkListener; // 这里和UpdateManger进行交互
    private static volatile VersionUpgradeHelper instance;
    /**
     * Cached UpdateManger.getInstance(), filled by init or by the first button handler that needs
     * it.
     */
    private UpdateManger updateManger;
    /**
     * Weak so this process-wide singleton does not keep a finished Activity alive; once it is
     * collected, toasts are skipped.
     */
    private WeakReference<Activity> activityRef; // Activity of the latest checkUpgrade call

    /**
     * Flag of the latest check; onCheckUpgradeFail reads it to decide whether to show the failure
     * message.
     */
    private boolean isUserManualCheck = false;


    private VersionUpgradeHelper(){
        
    }

    public static VersionUpgradeHelper getInstance() {
        try{
               if (instance == null) {
                   synchronized (VersionUpgradeHelper.class) {
                       if (instance == null) {
                           instance = new VersionUpgradeHelper();
                       }
                   }

               }

        }catch (Exception e){
            e.printStackTrace();
        }

        return instance;

    }

    public void initUpgrade(Context context, boolean debug) {
        UpdateManger.getInstance().init(context, debug);
    }

    /**
     * 上传文件
     * @param imagePathList
     * @param uploadCallback
     */
    public void uploadImages(List<File> imagePathList, UpgradeImageUploadCallback uploadCallback) {
        // Adapts the internal callback to the public one: onFailed becomes onFail with the same
        // code and message, and a null uploadCallback means the upload still runs but its result
        // is discarded.
        UpdateManger.getInstance().uploadImages(imagePathList, new ImageUploadCallback() {
            @Override
            public void onComplete(List<String> resultPath) {
                if(uploadCallback != null) {
                    uploadCallback.onComplete(resultPath);
                }
            }
            @Override
            public void onFailed(int code,String message) {
                if(uploadCallback != null) {
                    uploadCallback.onFail(code,message);
                }
            }
        });
    }


    public boolean isUserManualCheck(){

        return isUserManualCheck;
    }


    /**
     * 检测版本更新
     *
     * @param mActivity
     * @param showNewCallback
     */
    public void checkUpgrade(Activity mActivity, boolean isUserManualCheck, ShowNewCallback showNewCallback) {
        // Both fields are stored before init and checkAppUpdate, so events fired during the check
        // already see the new callback and flag.
        this.isUserManualCheck = isUserManualCheck;
        this.showNewCallback = showNewCallback;
        init(mActivity);
        // init has just assigned updateManger from getInstance, so this branch only runs if that
        // returns null; the UI is then told no dialog will show.
        if (updateManger != null) {
            // The same listener object is passed on every check.
            updateManger.addListener(upgradeSdkListener);
            // Arguments in order: device type "0", app code, channel name, version code converted
            // by string concatenation (42 becomes "42"), version name, and the bid converted the
            // same way.
            UpgradeRequestEntity upgradeRequestEntity=new UpgradeRequestEntity(
                    "0",
                    TidiUpgradeImp.Companion.getAppNameCode(),
                    TidiUpgradeImp.Companion.getChannelName(),
                    "" + AppInfoUtils.getVersionCode(mActivity),
                    AppInfoUtils.getVersionName(mActivity),
                    ""+ BasicUtils.getBid());
            updateManger.checkAppUpdate(upgradeRequestEntity, isUserManualCheck);
        } else {
            if (showNewCallback != null) {
                showNewCallback.onDialogNotShowOrDismiss();
            }
        }

    }

    /**
     * 立即更新
     *
     * @param downLoadUrl
     */
    public void onClickImmediatelyUpdateButton(String downLoadUrl) {
        // Each button handler fetches the manager itself, so it works even if checkUpgrade never
        // ran.
        if (updateManger == null) {
            updateManger = UpdateManger.getInstance();
        }
        updateManger.onClickImmediatelyUpdateButton(downLoadUrl);
    }

    /**
     * 允许新网络下载
     */
    public void onClickFreeFlowUpdateButton() {
        if (updateManger == null) {
            updateManger = UpdateManger.getInstance();
        }
        updateManger.onClickFreeFlowUpdateButton();
    }


    /**
     * 关闭不更新的弹窗
     */
    public void onCloseButton() {
        if (updateManger == null) {
            updateManger = UpdateManger.getInstance();
        }
        updateManger.onCloseButton();
    }

    /**
     * 下次在进行检查
     */
    public void onClickNextTimeManualCheckButton() {
        if (updateManger == null) {
            updateManger = UpdateManger.getInstance();
        }
        updateManger.onClickNextTimeManualCheckButton();
    }


    /**
     * 下次再更新
     *
     */
    public boolean onClickNextTimeButton(Context context) {
       // Unlike the other handlers this bypasses UpdateManger and returns VersionUpdateHelper's
       // result as is.
       return VersionUpdateHelper.getInstance().nextTime(context);
    }


    /**
     * 强制更新拒绝下载
     */
    public void onRefuseButton() {
        if (updateManger == null) {
            updateManger = UpdateManger.getInstance();
        }
        updateManger.onRefuseButton();
    }


    private Activity currentActivity() {
        // Null when no check has run yet or the Activity has been garbage collected.
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * The listener is built only once; it toasts on the Activity from the latest call.
     */
    private void init(Activity mActivity) {
        // The Activity reference is refreshed on every call, even when the listener already
        // exists.
        activityRef = new WeakReference<>(mActivity);
        if (updateManger == null) {
            updateManger = UpdateManger.getInstance();
        }
        // Built only once; it takes no per-call arguments and reads the helper's fields each time
        // an event fires.
        if (upgradeSdkListener == null) {
            upgradeSdkListener = new UpgradeSdkListener() {
                @Override
                public void onSlientDownload() {
                    if (showNewCallback != null) {
                        // A silent download means no dialog, so the UI is told to continue as if
                        // dismissed.
                        showNewCallback.onDialogNotShowOrDismiss();
                    }
                }

                @Override
                public void onShowNew() {
                    if (showNewCallback != null) {
                        showNewCallback.onShowNew();
                    }
                }

                @Override
                public void onShowDialog(ShowInfoEntity showInfoEntity) {
                    // A null entity is handled the same as "no dialog to show".
                    if (showInfoEntity == null) {
                        if (showNewCallback != null) {
                            showNewCallback.onDialogNotShowOrDismiss();
                        }
                        return;
                    }
                    if (showNewCallback != null) {
                        // The Gson round trip copies ShowInfoEntity into the public
                        // UpgradeShowInfoEntity by matching JSON field names; fields without a
                        // match keep their defaults.
                        Gson gson = new Gson();
                        UpgradeShowInfoEntity upgradeShowInfoEntity = gson.fromJson(gson.toJson(showInfoEntity), UpgradeShowInfoEntity.class);
                        showNewCallback.onShowDialog(upgradeShowInfoEntity);
                    }

                }

                @Override
                public void onStartDownloading() {
                    Activity activity = currentActivity();
                    if (activity != null) {
                        Toast.makeText(activity, "开始下载", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onProgress(long progress, long total) {
                    LogUtils.w("lpb----->", "progress:" + progress + ",totalSize:" + total);
                    if (showNewCallback != null) {
                        showNewCallback.onProgress(progress, total);
                    }
                }

                @Override
                public void onSuccess(String filepath) {
                    LogUtils.w("lpb----->", "filePath:" + filepath);
                    if (showNewCallback != null) {
                        showNewCallback.onSuccess(filepath);
                    }
                }

                @Override
                public void onFailed(String code, String failMessage) {
                    // Only code and message are logged; the UI just gets the dismiss callback.
                    LogUtils.w("lpb----->", "errorCode:" + code + ",message:" + failMessage);
                    if (showNewCallback != null) {
                        showNewCallback.onDialogNotShowOrDismiss();
                    }
                }

                @Override
                public void onCheckUpgradeFail(int code,String message) {

                    Activity activity = currentActivity();
                    // With no live Activity, neither the toast nor the dismiss callback happens.
                    if (null!=activity && activity instanceof Activity){
                        // The failure message is shown only for checks the user started by hand;
                        // automatic checks fail without a toast.
                        if(isUserManualCheck()) {
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        }

                        if (showNewCallback != null) {
                            showNewCallback.onDialogNotShowOrDismiss();
                        }
                    }
                }

                @Override
                public void onStatitsData(boolean isStatitsData) {
                    if (showNewCallback != null) {
                        // Empty strings are sent when no manager is cached.
                        String jsonString="";
                        String updateSuccessTime="";
                        if(updateManger!=null) {
                             jsonString = updateManger.getStaticJson();
                             updateSuccessTime = updateManger.getUpdateSuccessTime();
                        }
                        showNewCallback.onStatitsData(isStatitsData,jsonString,updateSuccessTime);
                    }

                }
            };
        }

    }

}
