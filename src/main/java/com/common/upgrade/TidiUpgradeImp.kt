/*
 * Connects the app to the upgrade SDK. initUpgrade stores the app code and channel in the
 * companion, injects HostUpgradeAPI as the SDK's network and starts VersionUpgradeHelper. Each
 * checkUpgrade wraps the caller's ShowNewCallback in one object and hands it to both
 * TidiUpgradeDialogHelper and VersionUpgradeHelper, so the dialog, the download progress and the
 * finished package path all pass through it. The button and receiver methods forward to
 * VersionUpgradeHelper or NetworkRegisterHelper.
 */
package com.common.upgrade

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.common.upgrade.api.HostUpgradeAPI
import com.common.upgrade.api.UpgradeAPI
import com.common.upgrade.ui.TidiUpgradeDialogHelper
import java.io.File
import upgrade.PushRoute
import upgrade.bean.UpgradeShowInfoEntity
import upgrade.listener.ShowNewCallback
import upgrade.listener.ShowNewDialogCallback
import upgrade.listener.UpgradeImageUploadCallback
import upgrade.service.UpgradeServiceDelegate

/**
 * The app's upgrade service: keeps the app code and channel that each check sends, gives the SDK the app's network
 * (UpgradeAPI), runs VersionUpgradeHelper and shows its events with TidiUpgradeDialogHelper (prompt, download progress).
 * A manual check that finds no newer version says so.
 */
@Route(path = PushRoute.UPGRADE_SERVER_PATH)
class TidiUpgradeImp : UpgradeServiceDelegate, IProvider {

    companion object {
        /** Sent as the app id of every check (UpgradeRequestEntity.appId). */
        var appNameCode: String = ""
            private set

        var channelName: String = ""
            private set

        /**
         * Built on the first getInstance call; lazy's default mode synchronizes that first build,
         * so all callers get one object.
         */
        private val single by lazy { TidiUpgradeImp() }

        fun getInstance(): TidiUpgradeImp = single
    }

    /**
     * ARouter's setup hook does nothing here; all setup waits for initUpgrade.
     */
    override fun init(context: Context?) {}

    /**
     * Until this runs, a check has neither the app code and channel nor HostUpgradeAPI as its
     * network. VersionUpgradeHelper is started last, after both are in place.
     */
    override fun initUpgrade(mContext: Context, appNameCode: String, channelName: String, isDebug: Boolean) {
        Companion.appNameCode = appNameCode
        Companion.channelName = channelName
        UpgradeAPI.inject(HostUpgradeAPI())
        VersionUpgradeHelper.getInstance().initUpgrade(mContext, isDebug)
    }

    /**
     * A fresh wrapper is made on every call, so its answered flag covers one check only.
     */
    override fun checkUpgrade(activity: Activity, isUserManualCheck: Boolean, showNewCallback: ShowNewCallback) {
        val callback = object : ShowNewCallback {
            /** The server answered with a newer version, or the request failed (each reported on its own). */
            var answered = false

            override fun onShowNew() = showNewCallback.onShowNew()

            override fun onShowDialog(upcomingDialogInfoStr: UpgradeShowInfoEntity?) {
                TidiUpgradeDialogHelper.getInstance().showDialog(upcomingDialogInfoStr)
            }

            override fun onDialogNotShowOrDismiss() {
                // On a manual check, the no-new-version toast shows only if
                // onDialogNotShowOrDismiss arrives before any onStatitsData. If onStatitsData came
                // first, answered is already true and no toast shows.
                if (isUserManualCheck && !answered) {
                    Toast.makeText(activity, R.string.upgrade_no_new_version, Toast.LENGTH_SHORT).show()
                }
                // Set after the test, so a second report in the same check raises no second toast.
                answered = true
                showNewCallback.onDialogNotShowOrDismiss()
            }

            override fun onProgress(currentCount: Long, totalCount: Long) {
                // OssManager reports the percentage as the current count
                TidiUpgradeDialogHelper.getInstance().showDownLoadProgressDialog(currentCount)
            }

            override fun onSuccess(apkPath: String?) {
                // The download dialog is closed before the caller hears of the finished package;
                // the ?. skips this when no download dialog exists.
                TidiUpgradeDialogHelper.getInstance().upgradeDownloadingDialog?.dismiss()
                showNewCallback.onSuccess(apkPath)
            }

            override fun onStatitsData(isShowDialog: Boolean, showOrDismiss: String?, result: String?) {
                answered = true
                showNewCallback.onStatitsData(isShowDialog, showOrDismiss, result)
            }
        }
        // The dialog helper gets the same wrapper, so its events and VersionUpgradeHelper's share
        // one answered flag.
        TidiUpgradeDialogHelper.getInstance().setShowNewCallback(callback)
        VersionUpgradeHelper.getInstance().checkUpgrade(activity, isUserManualCheck, callback)
    }

    /** The form the app's screens call, with the two events they follow. */
    fun checkUpgrade(activity: Activity, isUserManualCheck: Boolean, callback: ShowNewDialogCallback) =
        checkUpgrade(activity, isUserManualCheck, object : ShowNewCallback {
            // Only these two events reach a ShowNewDialogCallback. The dialog and progress display
            // still happen, because the wrapper built by the main checkUpgrade handles them
            // itself.
            override fun onShowNew() = callback.onShowNew()
            override fun onDialogNotShowOrDismiss() = callback.onDialogNotShowOrDismiss()
        })

    /**
     * The button handlers below keep no state here; they forward to VersionUpgradeHelper and
     * return whatever it returns.
     */
    override fun onClickNextTimeButton(context: Context): Boolean =
        VersionUpgradeHelper.getInstance().onClickNextTimeButton(context)

    override fun onClickNextTimeManualCheckButton() = VersionUpgradeHelper.getInstance().onClickNextTimeManualCheckButton()

    override fun onClickImmediatelyUpdateButton(frontDownload: String) =
        VersionUpgradeHelper.getInstance().onClickImmediatelyUpdateButton(frontDownload)

    override fun onClickFreeFlowUpdateButton() = VersionUpgradeHelper.getInstance().onClickFreeFlowUpdateButton()

    override fun onRefuseButton() = VersionUpgradeHelper.getInstance().onRefuseButton()

    override fun onCloseButton() = VersionUpgradeHelper.getInstance().onCloseButton()

    override fun registerNetChangeReceiver(mContext: Context) = NetworkRegisterHelper.getInstance().registerReceiver(mContext)

    override fun unRegisterNetChangeReceiver(mContext: Context) = NetworkRegisterHelper.getInstance().unRegisterReceiver(mContext)

    override fun uploadImages(files: List<File>, uploadCallback: UpgradeImageUploadCallback) =
        VersionUpgradeHelper.getInstance().uploadImages(files, uploadCallback)
}
