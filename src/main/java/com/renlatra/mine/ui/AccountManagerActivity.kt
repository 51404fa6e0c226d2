/*
 * Shows which sign-in methods (mobile, QQ, WeChat, Weibo) are linked to the signed-in account, and
 * lets the user link or unlink third-party accounts, log out, or delete the account. Whether a row
 * is linked is stored as a "0"/"1" tag on its TextView, set by setTextColor. The shared click
 * listener reads that tag to choose between starting a third-party auth flow and opening the
 * unbind bottom sheet. Binding data arrives through AccountManagerVM's bindInfos LiveData, while
 * bind and unBind call the view model and relabel the row on success. Auth apps report back
 * through onActivityResult, which passes results to each ThirdAuth.
 */
package com.renlatra.mine.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.renlatra.base.ICallback
import com.renlatra.common.Session
import com.renlatra.common.dialog.ReusableDialog
import com.renlatra.login.LoginManager
import com.renlatra.login.third.AuthFactory
import com.renlatra.login.third.OnAuthListener
import com.renlatra.login.third.ThirdAuth
import com.renlatra.login.third.ThirdUtils
import com.renlatra.mine.MineManager
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineActivityAccountManagerBinding
import com.renlatra.mine.vm.AccountManagerVM
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import java.util.HashMap

/**
 * The integer codes 3 (QQ), 4 (WeChat) and 5 (Weibo) are used throughout: as AuthFactory types, as
 * bind and unbind types, as bindingType values and as trace "source" params.
 */
class AccountManagerActivity : BaseActivity() {

    /**
     * Created in initView and nullable, so every call goes through ?. and is skipped if the
     * factory returned null.
     */
    private var qqAuth: ThirdAuth? = null
    private var wxAuth: ThirdAuth? = null
    private var wbAuth: ThirdAuth? = null
    /**
     * Kept as a field so the asynchronous log-off callback can dismiss the same dialog once the
     * server call completes.
     */
    var logOffDialog: ReusableDialog? = null
    lateinit var binding: MineActivityAccountManagerBinding
    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException,
     * and the click handlers and bind/unBind all read it.
     */
    private lateinit var mAccountManagerVM: AccountManagerVM
    override fun setContentView() {
        binding = MineActivityAccountManagerBinding.inflate(layoutInflater)
        setContentView(binding.root, true)
    }

    /**
     * Logs an exposure event on every resume, including returns from the QQ, WeChat or Weibo apps
     * after an auth attempt.
     */
    override fun onResume() {
        super.onResume()
        Trace.Builder("account_management_custom")
            .name("账号管理页面曝光")
            .page("我的")
            .type("custom")
            .commit()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        title = "账号管理"
        titleCenter()
        // auth types: 3 = QQ, 4 = WeChat, 5 = Weibo
        wxAuth = AuthFactory.createAuth(this, 4)
        qqAuth = AuthFactory.createAuth(this, 3)
        wbAuth = AuthFactory.createAuth(this, 5)
        binding.logout.setOnClickListener(itemOnClickListener)
        binding.tvLogOff.setOnClickListener(itemOnClickListener)
        binding.llWx.setOnClickListener(itemOnClickListener)
        binding.llQq.setOnClickListener(itemOnClickListener)
        binding.llWb.setOnClickListener(itemOnClickListener)
        binding.llMobile.setOnClickListener(itemOnClickListener)
        // Only the WeChat auth registers a receiver; onDestroy unregisters it, so the two calls
        // must stay paired.
        wxAuth?.bindRecevier();
    }

    /**
     * One listener serves every clickable row and button, dispatching on view id.
     */
    private val itemOnClickListener = View.OnClickListener {
        // Ignores a repeated tap on the same view, so a quick double tap cannot open two dialogs
        // or start two auth flows.
        if (XNClickUtil.isOnDoubleClick(it)) return@OnClickListener
        when (it.id) {
            R.id.logout -> {
                Trace.Builder("account_logout_click")
                    .name("账号退出按钮点击")
                    .page("设置")
                    .type("click")
                    .commit()
                // In this confirm dialog the right button confirms logout and the left one
                // cancels; the trace param "button" is 0 for confirm and 1 for cancel.
                ReusableDialog.Builder(this)
                    .addView(R.layout.base_dialog_confirm1)
                    .setText(R.id.tv_content, "您的数据跟随账号保存")
                    .setText(R.id.tv_title, "确认要退出？")
                    .setText(R.id.rightButton, "确定")
                    .setText(R.id.leftButton, "取消")
                    .setTextColor(R.id.rightButton, resources.getColor(R.color.base_logout_sure_color))
                    .setTextColor(R.id.leftButton, resources.getColor(R.color.base_text_color_gray_5656))
                    .setOnClickListener(R.id.rightButton) { dialog, which ->
                        Session.logout()
                        Trace.Builder("account_exit_popup_click")
                            .name("账号退出弹窗点击")
                            .page("设置")
                            .param("button", 0)
                            .type("click")
                            .commit()
                        // The dialog is dismissed before finish() so it does not outlive the
                        // activity window.
                        dialog.dismiss()
                        finish()
                    }.setOnClickListener(R.id.leftButton) { dialog, which ->
                        Trace.Builder("account_exit_popup_click")
                            .name("账号退出弹窗点击")
                            .page("设置")
                            .type("click")
                            .param("button", 1)
                            .commit()
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
            // The buttons are swapped compared with the logout dialog: here the right button
            // cancels and the left confirms. The trace keeps the same meaning, with 0 meaning
            // confirm and 1 meaning cancel.
            R.id.tv_log_off -> {
                Trace.Builder("logout_click")
                    .name("注销账号按钮点击")
                    .page("设置")
                    .type("click")
                    .commit()
                logOffDialog =
                    ReusableDialog.Builder(this)
                        .addView(R.layout.base_dialog_confirm1)
                        .setText(R.id.tv_content, "注销后账号数据将被清除且无法恢复")
                        .setText(R.id.tv_title, "确认要注销账号？")
                        .setText(R.id.rightButton, "取消")
                        .setText(R.id.leftButton, "确定")
                        .setTextColor(
                            R.id.rightButton,
                            resources.getColor(R.color.base_logout_sure_color)
                        )
                        .setTextColor(
                            R.id.leftButton,
                            resources.getColor(R.color.base_text_color_ff50)
                        )
                        .setOnClickListener(R.id.rightButton) { dialog, _ ->
                            Trace.Builder("logout_popup_click")
                                .name("注销账号弹窗点击")
                                .page("设置")
                                .type("click")
                                .param("button", 1)
                                .commit()
                            dialog.dismiss()
                        }
                        .setOnClickListener(R.id.leftButton) { _, _ ->
                            Trace.Builder("logout_popup_click")
                                .name("注销账号弹窗点击")
                                .page("设置")
                                .type("click")
                                .param("button", 0)
                                .commit()
                            // Tapping confirm does not close the dialog; it is dismissed only
                            // inside loginOff(), after the view model reports that the account was
                            // deleted.
                            mAccountManagerVM.loginOff(object : AccountManagerVM.LoginOffCallBack {
                                override fun loginOff() {
                                    // Local session and mine-module state are cleared first, then
                                    // navigation is posted.
                                    Session.logout()
                                    MineManager.cancellation()
                                    // Navigation to /app/main waits 200 ms on the decor view's
                                    // handler, and the dialog is dismissed right away, ahead of
                                    // that navigation.
                                    window.decorView
                                        .postDelayed({
                                            ARouter.getInstance()
                                                .build("/app/main")
                                                .withInt("key_action", 10004)
                                                .navigation(this@AccountManagerActivity)
                                        }, 200)
                                    logOffDialog?.dismiss()
                                }
                            })
                        }
                        .create()
                logOffDialog?.show()
            }
            R.id.ll_wx -> {
                // A tag of "0" means unlinked and starts auth. Any other tag value, including an
                // unset tag, opens the unbind sheet instead.
                if (binding.tvWx.tag == "0") {
                    if (wxAuth?.isInstall() == true)
                        wxAuth?.auth(object : OnAuthListener {
                            override fun onSuccess(resp: HashMap<String, String>) {
                                bind(4, resp = resp)

                            }

                            // A WeChat failure also closes this screen, while QQ and Weibo
                            // failures only show the message. An empty message shows no toast.
                            override fun onFailure(code: Int, msg: String) {
                                if (msg.isNotEmpty()) ToastUtils.show(msg)
                                finish()
                            }
                        })
                    else
                        ToastUtils.show("请先安装微信")
                } else {
                    showUnbindDialog(4)
                }

            }
            R.id.ll_qq -> {
                if (binding.tvQq.tag == "0") {
                    if (qqAuth?.isInstall() == true)
                        qqAuth?.auth(object : OnAuthListener {
                            override fun onSuccess(resp: HashMap<String, String>) {
                                bind(3, resp = resp)

                            }

                            override fun onFailure(code: Int, msg: String) {
                                if (msg.isNotEmpty()) ToastUtils.show(msg)

                            }
                        })
                    else
                        ToastUtils.show("请先安装QQ")
                } else {
                    showUnbindDialog(3)
                }
            }
            R.id.ll_wb -> {
                // Unlike WeChat and QQ, Weibo auth starts without an isInstall check.
                if (binding.tvWb.tag == "0") {
                    wbAuth?.auth(object : OnAuthListener {
                        override fun onSuccess(resp: HashMap<String, String>) {
                            bind(5, resp = resp)
                        }

                        override fun onFailure(code: Int, msg: String) {
                            if (msg.isNotEmpty()) ToastUtils.show(msg)
                        }
                    })
                } else {
                    showUnbindDialog(5)
                }

            }
            R.id.ll_mobile -> {
                // The current mobile is passed along; the phone row is refreshed in
                // onActivityResult under request code 123.
                BindPhoneActivity.start(this, LoginManager.user.mobile())
            }
        }
    }

    /**
     * The tag written here is what the click listener checks: "1" for linked with dark text, "0"
     * for unlinked with grey text.
     */
    fun setTextColor(view: TextView, isBind: Boolean) {
        if (isBind) {
            view.tag = "1"
            view.setTextColor(Color.parseColor("#262626"))
        } else {
            view.tag = "0"
            view.setTextColor(Color.parseColor("#A5A5A5"))
        }
    }

    override fun titleCenter(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        mAccountManagerVM = ViewModelProvider(this).get(AccountManagerVM::class.java)
        mAccountManagerVM.getBindInfo()
        // Only successful responses update the UI. Types other than 2 to 5 are ignored, and rows
        // that are absent from infos keep their current state.
        mAccountManagerVM.bindInfos.observe(this, Observer {
            if (it.isSuccessful) it.data?.let {
                it.infos?.forEach {
                    // binding types: 2 = mobile, 3 = QQ, 4 = WeChat, 5 = Weibo
                    when (it.bindingType) {
                        2 -> {
                            // Masks the number by keeping the first 3 and last 4 digits, so
                            // "13812345678" becomes "138****5678". substring(7, 11) needs at least
                            // 11 characters, or it throws StringIndexOutOfBoundsException.
                            binding.tvMobile.text = "${it.nickname.substring(0, 3)}****${
                                it.nickname.substring(
                                    7,
                                    11
                                )
                            }"
                            setTextColor(binding.tvMobile, true)
                        }
                        3 -> {
                            binding.tvQq.text = it.nickname
                            setTextColor(binding.tvQq, true)
                        }
                        4 -> {
                            binding.tvWx.text = it.nickname
                            setTextColor(binding.tvWx, true)
                        }
                        5 -> {
                            binding.tvWb.text = it.nickname
                            setTextColor(binding.tvWb, true)
                        }
                    }

                }
            }
        })
        // Fills the phone row from the locally stored user right away. If the bindInfos response
        // arrives later with a type-2 entry, it overwrites this text. The !! throws if mobile()
        // returns null.
        if (LoginManager.user.mobile()!!.isNotEmpty()) {
            binding.tvMobile.text =
                "${LoginManager.user.mobile()!!.substring(0, 3)}****${
                    LoginManager.user.mobile()!!.substring(7, 11)
                }"
            setTextColor(binding.tvMobile, true)
        } else {
            setTextColor(binding.tvMobile, false)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wxAuth?.unBindRecevier();
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 123 rereads the phone number and refreshes only the phone row.
        if (requestCode == 123) {
            if (LoginManager.user.mobile()!!.isNotEmpty()) {
                binding.tvMobile.text =
                    "${LoginManager.user.mobile()!!.substring(0, 3)}****${
                        LoginManager.user.mobile()!!.substring(7, 11)
                    }"
                setTextColor(binding.tvMobile, true)
            } else {
                setTextColor(binding.tvMobile,false)
            }
        } else {
            // Any other request code is offered to all three auth objects, and each one decides
            // whether the result belongs to it.
            qqAuth?.onResponse(requestCode, resultCode, data)
            wxAuth?.onResponse(requestCode, resultCode, data)
            wbAuth?.onResponse(requestCode, resultCode, data)

        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent and no extras.
         */
        fun startAccountManagerActivty(context: Context) {
            context.startActivity(Intent(context, AccountManagerActivity::class.java))
        }

    }

    /**
     * Only the token, open id and code from the auth response are sent; the three nulls fill the
     * earlier parameters. A key missing from the map is passed as null.
     */
    fun bind(type: Int, resp: HashMap<String, String>) {
        mAccountManagerVM.bind(type, null, null, null, resp.get(ThirdUtils.MAP_KEY_TOKEN),
            resp.get(ThirdUtils.MAP_KEY_OPEN_ID),
            resp.get(ThirdUtils.MAP_KEY_CODE),
            object : ICallback<String> {
                override fun onSuccess(t: String) {
                    Trace.Builder("bind_successfully_custom")
                        .name("账号绑定成功上报")
                        .page("我的")
                        .type("custom")
                        .param("source", type)
                        .commit()
                    // The string returned on success becomes the row label, and type 2 is not
                    // handled here.
                    when (type) {
                        3 -> {
                            binding.tvQq.text = t
                            setTextColor(binding.tvQq, true)

                        }
                        4 -> {
                            binding.tvWx.text = t
                            setTextColor(binding.tvWx, true)

                        }
                        5 -> {
                            binding.tvWb.text = t
                            setTextColor(binding.tvWb, true)
                        }
                    }
                }

                // Failures show the server message and leave the row unchanged, so its tag still
                // says unlinked.
                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    ToastUtils.show(msg)
                }

            })
    }

    /**
     * Holds the most recent unbind sheet; showUnbindDialog replaces it each time, and unBind
     * dismisses it on success.
     */
    private var takePictureDialog: BottomSheetDialog? = null
    private fun unBind(loginType: Int) {
        mAccountManagerVM.unBind(loginType, object : ICallback<Any> {
            override fun onSuccess(t: Any) {
                // The sheet closes only on success; on failure it stays open behind the toast so
                // the user can retry.
                takePictureDialog?.dismiss()
                Trace.Builder("unbind_successfully_custom")
                    .name("解绑成功上报")
                    .page("我的")
                    .type("custom")
                    .param("source", loginType)
                    .commit()
                // Resets the row text and sets its tag to "0", so the next tap starts auth again.
                when (loginType) {

                    3 -> {
                        binding.tvQq.text = "未绑定"
                        setTextColor(binding.tvQq, false)

                    }
                    4 -> {
                        binding.tvWx.text = "未绑定"
                        setTextColor(binding.tvWx, false)

                    }
                    5 -> {
                        binding.tvWb.text = "未绑定"
                        setTextColor(binding.tvWb, false)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                ToastUtils.show(msg)
            }

        })
    }

    private fun showUnbindDialog(type: Int) {

        // A new sheet is built on every call, and its title depends on the type code.
        takePictureDialog = BottomSheetDialog(this)

        val contentView = View.inflate(this, R.layout.mine_bottom_sheet_dialog_unbind, null)
        val cancle = contentView.findViewById<TextView>(R.id.tv_cancle)
        val unbind = contentView.findViewById<TextView>(R.id.tv_unbind)
        when (type) {
            3 -> {
                unbind.text = "解除与QQ账号的绑定"

            }
            4 -> {
                unbind.text = "解除与微信账号的绑定"

            }
            5 -> {
                unbind.text = "解除与微博账号的绑定"
            }
        }

        cancle.setOnClickListener { v -> takePictureDialog?.dismiss() }
        unbind.setOnClickListener { v ->
            if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener
            unBind(type)

        }

        takePictureDialog?.setContentView(contentView)
        // design_bottom_sheet is the Material bottom sheet's container. Making it transparent lets
        // the inflated layout's own background show. The !! throws if the dialog has no window.
        val mDialogBehavior = takePictureDialog?.window!!.findViewById<View>(R.id.design_bottom_sheet)
        mDialogBehavior.setBackgroundResource(android.R.color.transparent)
        takePictureDialog?.show()

    }
}
