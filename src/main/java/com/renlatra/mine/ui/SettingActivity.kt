/*
 * Builds a settings screen as one QMUI group list of six rows and routes each tap by comparing the
 * tapped row's label with the same string resources used to create it. The binding is lateinit, so
 * setContentView must run before initView or initSection touch it, and initData must create the
 * SettingVM before the reset flow uses it. Resetting asks for confirmation and, when logged in,
 * calls the view model first. It then restores local period defaults, clears a saved flag, posts
 * EventPeriodReset and shows a progress dialog for three seconds. Other rows open login or account
 * management, web pages, an upgrade check or a routed screen.
 */
package com.renlatra.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.common.upgrade.TidiUpgradeImp
import com.common.upgrade.ui.TidiUpgradeDialogHelper
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.renlatra.base.ICallback
import com.renlatra.base.network.API
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.common.Session
import com.renlatra.common.dialog.ReusableDialog
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineActivitySettingBinding
import com.renlatra.mine.vm.SettingVM
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.mine.EventPeriodReset
import com.renlatra.service.webview.IWebViewProvider
import com.xn.framework.App
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.PrefsAccessor
import com.xn.utils.XNClickUtil
import org.greenrobot.eventbus.EventBus
import upgrade.listener.ShowNewDialogCallback

@Route(path = "/mine/setting")
class SettingActivity : BaseActivity() {
    private lateinit var binding: MineActivitySettingBinding
    private lateinit var mSettingVM: SettingVM
    /**
     * Resolved when the activity is constructed; the `!!` throws if no provider is registered at
     * "/webview/open", so the screen fails before any row can be tapped.
     */
    val webViewService: IWebViewProvider = HealthProvider.get<IWebViewProvider>("/webview/open")!!

    override fun initView() {
        // initSection clears and recreates every row and reassigns resetItem, so the model-3
        // removal below must come after it to find the current reset row.
        initSection()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        setTitle("设置")

        // 模式 3 下不显示重置入口
        if (MineManager.model == 3 && resetItem != null && binding.mGroupListView.indexOfChild(resetItem) != -1) {
            binding.mGroupListView.removeView(resetItem)
        }
    }

    /**
     * Inflates the binding that initView, initSection and the removal check all read; touching
     * binding before this throws because the property is lateinit.
     */
    override fun setContentView() {
        binding = MineActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root, true)
    }

    /**
     * The view model is scoped to this activity; only the logged-in reset branch uses it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mSettingVM = ViewModelProvider(this)[SettingVM::class.java]
    }

    /**
     * Restores local period data to 5 menstrual days and a 28-day cycle, and removes the
     * "period_is_setted" preference. It then posts EventPeriodReset to subscribers and shows a
     * non-cancelable progress dialog that closes after three seconds.
     */
    private fun resetLocal() {
        // apply sets both fields on the object returned by currentPeriod and passes that same
        // object to savePeriod.
        MineManager.savePeriod(MineManager.currentPeriod.apply {
            menstrual = 5
            cycle = 28
        })
        PrefsAccessor.getInstance(App.getContext()).remove("period_is_setted")
        MyProgressUtils.showProgressDialog(this@SettingActivity, "正在重置数据，请稍后...", false)
        EventBus.getDefault().post(EventPeriodReset())
        // 延迟关闭进度框并提示重置成功
        Handler(Looper.myLooper()!!).postDelayed({
            MyProgressUtils.closeProgressDialog()
            ToastUtils.show("数据重置成功")
        }, 3_000L)
    }

    /**
     * Kept so initView can find and remove the reset row; each initSection call replaces it with a
     * newly created row.
     */
    private var resetItem: QMUICommonListItemView? = null

    fun initSection() {
        val padding = QMUIDisplayHelper.dpToPx(50)
        val chevronWidth = QMUIDisplayHelper.dp2px(this, 24)

        // Clearing first keeps a repeated call from stacking a second copy of the section.
        binding.mGroupListView.removeAllViews()

        // List order is row order. The labels also act as identifiers in itemOnClickListener, so
        // two resources with equal text would both route to the first matching branch.
        val list = mutableListOf<String>().apply {
            add(getString(R.string.mine_account_manager))
            add(getString(R.string.mine_list_reset))
            add(getString(R.string.mine_list_update))
            add(getString(R.string.mine_list_gongyue))
            add(getString(R.string.mine_list_xieyi))
            add(getString(R.string.mine_list_yinsi))
        }

        val section = QMUIGroupListView.newSection(this)
            .setLeftIconSize(chevronWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (content in list) {
            // Each row gets its own ImageView because a view can belong to only one parent
            // container.
            val accessoryImageView = getAccessoryImageView()
            accessoryImageView.setImageResource(R.drawable.mine_arrow_right)
            if (content == getString(R.string.mine_list_reset)) {
                resetItem = binding.mGroupListView.createItemView(
                    null,
                    content,
                    "",
                    QMUICommonListItemView.HORIZONTAL,
                    QMUICommonListItemView.ACCESSORY_TYPE_CUSTOM,
                    padding
                )
                resetItem?.apply {
                    accessoryContainerView.addView(accessoryImageView)
                    setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT)
                }
                section.addItemView(resetItem, itemOnClickListener)
            } else {
                val item = binding.mGroupListView.createItemView(
                    null,
                    content,
                    "",
                    QMUICommonListItemView.HORIZONTAL,
                    QMUICommonListItemView.ACCESSORY_TYPE_CUSTOM,
                    padding
                )
                item.accessoryContainerView.addView(accessoryImageView)
                item.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT)
                if (getString(R.string.mine_list_update) == content) {
                    // Debug builds append the channel, e.g. version 1.2.0 on channel x shows
                    // "V1.2.0.x", while release builds show "V1.2.0".
                    item.detailText = if (App.isDebug()) "V${App.getVersionName()}.${App.getChannel()}" else "V${App.getVersionName()}"
                }
                section.addItemView(item, itemOnClickListener)
            }
        }

        section.setUseTitleViewForSectionSpace(false)
        section.setShowSeparator(false)
        section.setOnlyShowMiddleSeparator(true)
        section.addTo(binding.mGroupListView)
    }

    /**
     * Initialized while the activity is constructed, so it already exists when initSection passes
     * it to every row.
     */
    private val itemOnClickListener = View.OnClickListener { v ->
        if (XNClickUtil.isOnDoubleClick(v)) return@OnClickListener
        // Taps from any other view type are ignored, as are taps XNClickUtil.isOnDoubleClick
        // reports, which return early above.
        if (v is QMUICommonListItemView) {
            // A label matching none of the branches falls through the when and does nothing.
            val text = v.text
            when {
                text == getString(R.string.mine_account_manager) -> {
                    accountClick()
                }

                text == getString(R.string.mine_list_gongyue) -> {
                    webViewService.goWeb(
                        API.HTML_XIEYI_USER,
                        getString(R.string.policydialog_user)
                    )
                }

                text == getString(R.string.mine_list_xieyi) -> {
                    webViewService.goWeb(
                        API.HTML_XIEYI_PRIVATE,
                        getString(R.string.policydialog_private)
                    )
                }

                text == getString(R.string.mine_list_update) -> {
                    TidiUpgradeDialogHelper.getInstance().setCurrentActivity(this)
                    // The activity is registered with the dialog helper before the check starts;
                    // both callback hooks are empty, so nothing here reacts to whether a dialog
                    // appears.
                    TidiUpgradeImp.getInstance().checkUpgrade(this, true,
                        object : ShowNewDialogCallback {
                            override fun onShowNew() {
                            }

                            override fun onDialogNotShowOrDismiss() {
                            }
                        })
                }

                text == getString(R.string.mine_list_reset) -> {
                    // Here leftButton is the confirm button and rightButton the cancel button;
                    // only the left one triggers a reset.
                    ReusableDialog.Builder(this)
                        .addView(R.layout.base_dialog_confirm1)
                        .setText(R.id.tv_content, "重置后你添加的历史经期记录将全部清楚，且无法恢复")
                        .setText(R.id.tv_title, "确定要重置经期记录")
                        .setText(R.id.rightButton, "取消")
                        .setText(R.id.leftButton, "确定")
                        .setTextColor(R.id.rightButton, Color.parseColor("#666666"))
                        .setOnClickListener(R.id.rightButton) { dialog, view ->
                            dialog.dismiss()
                        }
                        .setOnClickListener(R.id.leftButton) { dialog, view ->
                            dialog.dismiss()
                            // When logged in, resetLocal runs only from onSuccess, so local data
                            // stays unchanged unless the server reset succeeds; a guest resets
                            // local data directly.
                            if (Session.isLogin()) {
                                mSettingVM.resetPeriod(object : ICallback<String> {
                                    override fun onSuccess(t: String) {
                                        resetLocal()
                                    }
                                })
                            } else {
                                resetLocal()
                            }

                        }.create().show()
                }

                text == getString(R.string.mine_list_yinsi) -> {
                    ARouter.getInstance().build("/mine/secrectSetting").navigation()
                }
            }

        }
    }

    private fun accountClick() {
        // A guest is sent to login and the method returns, so no tracking event is recorded for
        // that tap.
        if (!Session.isLogin()) {
            LoginUtil.openShanYanLogin(this, 0)
            return
        }
        // The tracking event is committed before the account manager screen opens.
        Trace.Builder("account_management_click")
            .name("账号管理点击")
            .page("设置")
            .type("click")
            .commit()
        AccountManagerActivity.startAccountManagerActivty(this)
    }

    /**
     * Builds a new chevron view whose tint follows the QMUI skin's list chevron colour. The
     * builder is released back to its pool after setSkinValue has applied it, and padding of 4dp
     * top and 8dp right offsets the arrow.
     */
    private fun getAccessoryImageView(): ImageView {
        val imageView: ImageView = AppCompatImageView(this)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER
        val imageSkinValue = QMUISkinValueBuilder.acquire()
        imageSkinValue.tintColor(com.qmuiteam.qmui.R.attr.qmui_skin_support_common_list_chevron_color)
        QMUISkinHelper.setSkinValue(imageView, imageSkinValue)
        QMUISkinValueBuilder.release(imageSkinValue)
        imageView.setPadding(0, QMUIDisplayHelper.dpToPx(4), QMUIDisplayHelper.dpToPx(8), 0)
        return imageView
    }

    /**
     * Makes the base activity center the "设置" title.
     */
    override fun titleCenter(): Boolean {
        return true
    }
}
