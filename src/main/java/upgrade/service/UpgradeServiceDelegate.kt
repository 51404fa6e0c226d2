/*
 * Contract for the upgrade component. initUpgrade receives the app code, channel and debug flag,
 * and checkUpgrade looks for a new version and reports through ShowNewCallback. The onClick and
 * button methods receive the user's choices from the upgrade dialog. registerNetChangeReceiver and
 * unRegisterNetChangeReceiver form a pair around network change broadcasts, and uploadImages sends
 * a batch of files and reports through UpgradeImageUploadCallback.
 */
package upgrade.service

import android.app.Activity
import android.content.Context
import java.io.File
import upgrade.listener.ShowNewCallback
import upgrade.listener.UpgradeImageUploadCallback

interface UpgradeServiceDelegate {

    /**
     * 初始化升级组件
     */
    fun initUpgrade(mContext: Context, appNameCode: String, channelName: String, isDebug: Boolean)

    /**
     * 用户手动点击检查更新
     *
     * isUserManualCheck 用户是否手动检查版本更新
     */
    fun checkUpgrade(activity: Activity, isUserManualCheck: Boolean, showNewCallback: ShowNewCallback)

    /**
     * 用户点击下次再说，并且标记每天闪退也要给用户弹版本
     *
     * @return 是否是手动点击不再提醒
     */
    fun onClickNextTimeButton(context: Context): Boolean

    /**
     * 用户点击下次再说，手动检查更新
     */
    fun onClickNextTimeManualCheckButton()

    /**
     * 用户点击立即更新
     */
    fun onClickImmediatelyUpdateButton(frontDownload: String)

    /**
     * 用户选择免流量立即更新
     */
    fun onClickFreeFlowUpdateButton()

    /**
     * 用户点击放弃更新
     */
    fun onRefuseButton()

    /**
     * 用户点击关闭弹窗
     */
    fun onCloseButton()

    /**
     * 注册网络变更广播
     */
    fun registerNetChangeReceiver(mContext: Context)

    /**
     * 反注册网络变更广播
     */
    fun unRegisterNetChangeReceiver(mContext: Context)

    /**
     * 批量上传文件
     */
    fun uploadImages(files: List<File>, uploadCallback: UpgradeImageUploadCallback)
}
