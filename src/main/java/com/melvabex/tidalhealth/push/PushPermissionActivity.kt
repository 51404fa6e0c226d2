/*
 * Shows a prompt asking the user to turn on notifications; title, description, button text, icon
 * URL and icon background colour can be passed as string extras under the companion keys. initView
 * reads the extras into fields and wires the buttons, and initData applies only non-empty values,
 * so the layout defaults stay otherwise. The commit button opens the system notification settings
 * while notifications are off, and saves a setting through the view model and closes when they are
 * on. onResume closes the page as soon as notifications are enabled, so coming back from settings
 * with them turned on ends the page.
 */
package com.melvabex.tidalhealth.push

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.tidalhealth.databinding.ActivityPushPermissionBinding
import com.melvabex.tidalhealth.old.guide.GuideHomeActVM
import com.melvabex.tidalhealth.util.makeInVisible
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class PushPermissionActivity : com.melvabex.trackevent.basepage.CommonVMTrackActivity<ActivityPushPermissionBinding, GuideHomeActVM>() {

    /**
     * Extra keys callers use when starting this page.
     */
    companion object {
        val KEY_IMAGEURL = "imageUrl"
        val KEY_IMAGECOLOR_BG = "imageBgColor"
        val KEY_DESC = "desc"
        val KEY_TITLE = "title"
        val KEY_COMMIT = "commit"

    }

    /**
     * An empty string means the extra was not given, and initData then keeps the layout default.
     */
    var imageUrl: String = ""
    var imageBgColor: String = ""
    var desc: String = ""
    var title: String = ""
    var commit: String = ""

    override fun initView(savedInstanceState: Bundle?) {

        // initData reads these fields, so they have to be filled before it runs.
        imageUrl = intent.getIntentStingValue(KEY_IMAGEURL)
        imageBgColor = intent.getIntentStingValue(KEY_IMAGECOLOR_BG)
        desc = intent.getIntentStingValue(KEY_DESC)
        title = intent.getIntentStingValue(KEY_TITLE)
        commit = intent.getIntentStingValue(KEY_COMMIT)

        mViewModel.rquestSaveSetting.observe(this, {
        })

        binding.tvCommit.setOnClickListener {
            checkNotificationPermission()
        }
        binding.tvSkip.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
        if (commit.isNotEmpty()) {
            binding.tvCommit.text = commit
        }
        if (desc.isNotEmpty()) {
            binding.tvDesc.text = desc
        }
        // With a remote icon, the default image is hidden and the background view gets a 210dp
        // corner radius.
        if (imageUrl.isNotEmpty()) {
            ImageLoadFactory.display(this, imageUrl, binding.ivIcon,
            )
            binding.ivDefult.makeInVisible()
            binding.ivBg.setRadius(QMUIDisplayHelper.dpToPx(210))
        }
        if (imageBgColor.isNotEmpty()) {
            // Color.parseColor throws on text it cannot read, e.g. "F5EEFF" without the leading
            // "#", and the catch then uses a fixed colour.
            try {
                // 设置背景色
                binding.ivBg.setBackgroundColor(Color.parseColor(imageBgColor))
            } catch (e: Exception) {
                // 颜色解析失败时使用默认背景色
                binding.ivBg.setBackgroundColor(Color.parseColor("#F5EEFF"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Closing here does not call rquestSaveSetting; only the commit button path saves.
        if (checkNotificatiOpened()) {
            finish()
        }
    }

    fun checkNotificatiOpened(): Boolean {
        var compat = NotificationManagerCompat.from(this)
        return compat.areNotificationsEnabled()
    }

    fun checkNotificationPermission() {
        if (!checkNotificatiOpened()) {
            val intent = Intent()
            // API 26 and up use the official action and package extra; API 21–25 send the same
            // action string with app_package and app_uid; API 19 opens the app details page; API
            // 20 fails the first three checks and takes the last branch. Below API 15 no page is
            // opened.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
                this.startActivity(intent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", this.packageName)
                intent.putExtra("app_uid", this.getApplicationInfo().uid)
                this.startActivity(intent)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) { //这种方案适用于 API 19, 即4.4  
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setData(Uri.parse("package:" + this.getPackageName()))
                this.startActivity(intent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", this.getPackageName(), null)
                this.startActivity(intent)
            }
        } else {
            // Only reached when notifications are already on: saves with "" and "0", then closes.
            mViewModel.rquestSaveSetting("", "0")
            finish()
        }
    }

    override fun setPageName(): String {
        return "通知权限"
    }
}
