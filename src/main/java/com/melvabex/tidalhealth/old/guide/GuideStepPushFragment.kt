/*
 * Notification step of the guide flow; it casts mActivity to GuideFlowActivity, so it only works
 * hosted there. Commit logs an event and, only when notifications are off, opens a system settings
 * page chosen by API level. Skip logs its own event and calls goNextPage directly. Any emission of
 * rquestSaveSetting also calls goNextPage.
 */
package com.melvabex.tidalhealth.old.guide

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.melvabex.tidalhealth.databinding.FragmentGuideStepPushBinding
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment

 class GuideStepPushFragment : CommonVMTrackFragment<FragmentGuideStepPushBinding, GuideHomeActVM>() {



    override fun init(view: View) {
        mViewModel.rquestSaveSetting.observe(this) {
            (mActivity as GuideFlowActivity).goNextPage()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.tvCommit.setOnClickListener {
            // Commit never calls goNextPage itself, so the page stays after settings are opened.
            DataFinderFactrory.onEvent("open_notification") { put("open_selection", "开启") }
            checkNotificationPermission()
        }
        binding.tvSkip.setOnClickListener {
            DataFinderFactrory.onEvent("open_notification") { put("open_selection", "以后再说") }
            (mActivity  as GuideFlowActivity).goNextPage()
        }

    }

    fun checkNotificationPermission() {
        val notification = NotificationManagerCompat.from(mActivity)
        val isOpened = notification.areNotificationsEnabled()
        // With notifications already on, nothing happens and the page stays open.
        if (!isOpened) {
            val intent = Intent()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.packageName)
                startActivity(intent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", mActivity.packageName)
                intent.putExtra("app_uid", mActivity.applicationInfo.uid)
                startActivity(intent)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:" + mActivity.packageName)
                startActivity(intent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", mActivity.packageName, null)
                startActivity(intent)
            }

        }
    }
}
