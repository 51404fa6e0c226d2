/*
 * Privacy settings screen that shows whether the notification, storage-write and phone-state
 * permissions are granted, and opens the matching settings screen on tap. onResume re-reads each
 * permission, so coming back from settings refreshes the labels and their colours. A separate
 * switch stores a push on/off flag through SpUtils under isOpenPushSwitchTag, which reads as on
 * when nothing is stored.
 */
package com.renlatra.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.common.upgrade.utils.SpUtils
import com.gyf.immersionbar.ImmersionBar
import com.renlatra.base.utils.NotificationUtils
import com.renlatra.base.utils.PermissionUtil
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineActivitySecrectSettingBinding
import com.xn.framework.ui.BaseActivity
import com.xn.utils.XNClickUtil

@Route(path = "/mine/secrectSetting")
class SecrectSettingActivity : BaseActivity() {

    private lateinit var binding: MineActivitySecrectSettingBinding

    //推送开关存储的字段
    val isOpenPushSwitchTag = "IS_OPEN_PUSH"

    override fun setContentView() {
        binding = MineActivitySecrectSettingBinding.inflate(layoutInflater)
        setContentView(binding.root, true)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        title = "隐私设置"
        binding.llNoticePermission.setOnClickListener(itemOnClickListener)
        binding.llWritePermission.setOnClickListener(itemOnClickListener)
        binding.llPhonePermission.setOnClickListener(itemOnClickListener)

        // The stored value is applied before the listener is attached, so this initial set does
        // not write back. An absent key reads as true.
        binding.switchPushPermission.isChecked = SpUtils.getBoolean(isOpenPushSwitchTag, true)
        binding.switchPushPermission.setOnCheckedChangeListener { buttonView, isChecked ->
            SpUtils.putBoolean(isOpenPushSwitchTag, isChecked)
        }
    }

    /**
     * Shared by the three permission rows, it picks the action by view id. The write and phone
     * rows both call PermissionUtil.gotoSetting.
     */
    private val itemOnClickListener = View.OnClickListener {
        // A repeat tap caught by XNClickUtil's double-click check is ignored, so the settings
        // screen is not opened twice.
        if (XNClickUtil.isOnDoubleClick(it)) return@OnClickListener
        when (it.id) {
            R.id.ll_notice_permission -> {
                NotificationUtils.toOpenNotificationListenAccessManually(this@SecrectSettingActivity)
            }

            R.id.ll_write_permission -> {
                PermissionUtil.gotoSetting(this)
            }

            R.id.ll_phone_permission -> {
                PermissionUtil.gotoSetting(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val hasReadExternalStorage = PermissionUtil.hasPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // A granted permission shows its label in grey #999999, and a missing one shows the other
        // text in #FF5064. The phone and notification rows below follow the same pattern.
        if (hasReadExternalStorage) {
            binding.tvWritePermission.text = "已开启"
            binding.tvWritePermission.setTextColor(Color.parseColor("#999999"))
        } else {
            binding.tvWritePermission.text = "去设置"
            binding.tvWritePermission.setTextColor(Color.parseColor("#FF5064"))
        }

        val isPhonePermission = PermissionUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE)
        if (isPhonePermission) {
            binding.tvPhonePermission.text = "已开启"
            binding.tvPhonePermission.setTextColor(Color.parseColor("#999999"))
        } else {
            binding.tvPhonePermission.text = "去设置"
            binding.tvPhonePermission.setTextColor(Color.parseColor("#FF5064"))
        }

        val isNoticePermission = NotificationUtils.canShowNotification(this)
        if (isNoticePermission) {
            binding.tvNoticePermission.text = "已开启"
            binding.tvNoticePermission.setTextColor(Color.parseColor("#999999"))
        } else {
            binding.tvNoticePermission.text = "去设置"
            binding.tvNoticePermission.setTextColor(Color.parseColor("#FF5064"))
        }
    }

    /**
     * Nothing to load here, since all state comes from SpUtils and the permission checks.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun titleCenter(): Boolean {
        return true
    }
}
