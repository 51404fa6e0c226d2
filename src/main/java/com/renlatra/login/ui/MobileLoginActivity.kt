/*
 * Lets a user sign in either by entering a mobile number and requesting a verification code, or
 * through one of three third-party auth objects. Getting a code goes through requestGet to the
 * view model; its success opens MobileCodeActivity for result 1001, and a returned resultCode of
 * 200 closes this screen. Third-party taps go through a TypeAuthLister, which saves the login type
 * and hands the auth response to loginByThird; a successful login finishes the activity. Both
 * paths are blocked until the agreement checkbox is ticked. The three lateinit auth fields must be
 * assigned in initView before onCreate's bindRecevier calls and before any result arrives, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.renlatra.login.ui

import com.alibaba.android.arouter.facade.annotation.Route

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.renlatra.base.network.API
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.login.R
import com.renlatra.login.databinding.ActivityLogin1Binding
import com.renlatra.login.repository.remote.resp.UserInfoEntity
import com.renlatra.login.third.AuthFactory
import com.renlatra.login.third.OnAuthListener
import com.renlatra.login.third.ThirdAuth
import com.renlatra.login.third.ThirdUtils
import com.renlatra.login.vm.LoginActVM
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.webview.IWebViewProvider
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import java.util.HashMap

@Route(path = "/login/mobileLogin")
class MobileLoginActivity : BaseActivity() {

    /**
     * Assigned in initData and used by requestGet and loginByThird.
     */
    private lateinit var mViewModel: LoginActVM

    private lateinit var binding: ActivityLogin1Binding

    /**
     * Created in initView with types 3, 4 and 5, which match the QQ, WeChat and Weibo values in
     * the trace comments below.
     */
    private lateinit var qqAuth: ThirdAuth
    private lateinit var wxAuth: ThirdAuth
    private lateinit var wbAuth: ThirdAuth

    /**
     * Sent as "source" in the exposure event; defaults to 4 and is replaced by the intent extra
     * "type" in initView.
     */
    var type: Int = 4

    /**
     * Fires the exposure event on every resume, not only the first, so returning from the code
     * screen or an auth app counts again.
     */
    override fun onResume() {
        super.onResume()
        Trace
            .Builder("getcode_custom")
            .name("手机输入页曝光")
            .page("登录注册")
            .type("custom")
            .param("source", type)
            .commit()
    }

    override fun setContentView() {
        binding = ActivityLogin1Binding.inflate(layoutInflater)
        setContentView(binding.root, false)
    }

    /**
     * Checks only the length and the first character, so "12345678901" passes, while "+8613..."
     * and anything not 11 characters long fail.
     */
    fun String.isMobile(): Boolean {
        return (this.length == 11) && this.startsWith("1")
    }

    /**
     * Only the success callback is handled here; on failure this screen does nothing.
     */
    private fun requestGet(phoneNo: String) {
        mViewModel.requestMsg(phoneNo, object : LoginActVM.RequestMsgCallback {
            override fun requestMsgSuccessed() {
                requestSuccessed(phoneNo)
            }
        })
    }

    /**
     * Sends the area text shown on screen and the raw number; request code 1001 ties the result to
     * this screen.
     */
    private fun requestSuccessed(phoneNo: String) {
        val intent = Intent(this, MobileCodeActivity::class.java)
        intent.putExtra("areaNo", binding.tvArea.text.toString())
        intent.putExtra("phoneNo", phoneNo)
        startActivityForResult(intent, 1001)
    }

    /**
     * Every result is forwarded to all three auth objects whatever its request code, and
     * resultCode 200 finishes this screen no matter which request produced it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        qqAuth.onResponse(requestCode, resultCode, data)
        wxAuth.onResponse(requestCode, resultCode, data)
        wbAuth.onResponse(requestCode, resultCode, data)
        if (resultCode == 200) {
            finish()
        }
    }

    /**
     * Leaves the first three credential arguments null and passes token, open id and code from the
     * auth map; a missing key passes null.
     */
    fun loginByThird(loginType: Int, resp: HashMap<String, String>) {
        MyProgressUtils.showProgressDialog(this)
        mViewModel.login(
            loginType,
            null, null, null,
            resp[ThirdUtils.MAP_KEY_TOKEN],
            resp[ThirdUtils.MAP_KEY_OPEN_ID],
            resp[ThirdUtils.MAP_KEY_CODE],
            object : LoginActVM.LoginCallback {
                override fun loginSuccessed(data: UserInfoEntity) {
                    // A blank userId only shows a toast; the success event is still reported and
                    // the screen still closes.
                    if (data.userId.isNullOrBlank()) {
                        ToastUtils.show("userId为空")
                    }
                    Trace.Builder("register_custom")
                        .name("用户登录成功上报")
                        .page("登录注册")
                        .type("custom")
                        .param("source", loginType) //登录方式（3:QQ,4:微信,5:微博）
                        .param("status", 1)
                        .commit()
                    // The dialog is dismissed only while the activity is alive, but finish is
                    // called in both cases.
                    if (!isDestroyed) {
                        MyProgressUtils.closeProgressDialog()
                    }
                    finish()
                }

                // Reports the same event name with status 0; an empty message suppresses the
                // toast, and the screen stays open for another try.
                override fun loginError(msg: String) {
                    Trace.Builder("register_custom")
                        .name("用户登录成功上报")
                        .page("登录注册")
                        .type("custom")
                        .param("source", loginType) //登录方式（3:QQ,4:微信,5:微博）
                        .param("status", 0)
                        .commit()
                    if (!isDestroyed) {
                        MyProgressUtils.closeProgressDialog()
                        if (msg.isNotEmpty()) {
                            ToastUtils.show(msg)
                        }
                    }
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the three auth receivers, which onDestroy unregisters in the same order.
        wxAuth.bindRecevier()
        wbAuth.bindRecevier()
        qqAuth.bindRecevier()
    }

    override fun onDestroy() {
        super.onDestroy()
        wxAuth.unBindRecevier()
        wbAuth.unBindRecevier()
        qqAuth.unBindRecevier()
    }

    override fun initView() {
        setTitle("")

        // When started with "fromIntercepter", LoginUtil.openShanYanLogin is opened on top before
        // the rest of the setup.
        if (intent.getBooleanExtra("fromIntercepter", false)) {
            LoginUtil.openShanYanLogin(this, 4)
        }

        type = intent.getIntExtra("type", 4)

        qqAuth = AuthFactory.createAuth(this, 3)
        wxAuth = AuthFactory.createAuth(this, 4)
        wbAuth = AuthFactory.createAuth(this, 5)

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()

        // The agreement line is built by alternating appends and addSpans calls, so their order
        // sets the sentence order: plain text, user-policy link, plain text, privacy-policy link.
        val sp1 = SpannableString("同意")
        sp1.setSpan(
            ForegroundColorSpan(Color.parseColor("#343333")),
            0,
            sp1.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvAgree.append(sp1)
        binding.tvAgree.addSpans(
            mutableListOf("《${getString(R.string.policydialog_user)}》"),
            mutableListOf(R.color.color_343333), //链接文字颜色
            true //链接文字颜色是否与双引号内的文字颜色保持一致
        ) {
            val provider = HealthProvider.get("/webview/open") as IWebViewProvider?
            provider?.goWeb(API.HTML_XIEYI_USER, getString(R.string.policydialog_user))
        }
        val sp2 = SpannableString("和")
        sp2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_343333)),
            0,
            sp2.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvAgree.append(sp2)
        binding.tvAgree.addSpans(
            mutableListOf("《${getString(R.string.policydialog_private)}》"),
            mutableListOf(R.color.color_343333), //链接文字颜色
            true //链接文字颜色是否与双引号内的文字颜色保持一致
        ) {
            val provider = HealthProvider.get("/webview/open") as IWebViewProvider?
            provider?.goWeb(API.HTML_XIEYI_PRIVATE, getString(R.string.policydialog_private))
        }

        // Mirrors the checkbox into thirdLogin, whose isAgree the third-party click handler
        // checks.
        binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            binding.thirdLogin.setIsAgree(isChecked)
        }

        binding.thirdLogin.setThirdClickListener(object : ThirdView.ThirdClickListener {
            override fun onClickListener(type: Int) {
                // Repeated taps are dropped before the agreement check, so a quick second tap
                // shows no toast.
                if (XNClickUtil.isOnDoubleClick()) return
                if (!binding.thirdLogin.isAgree()) {
                    ToastUtils.show("请先勾选同意" + getString(R.string.policydialog_user) + "和" + getString(R.string.policydialog_private))
                    return
                }
                Trace
                    .Builder("phone_quick_login_click")
                    .name("手机登录页面三方快捷方式登录点击")
                    .page("登录注册")
                    .type("click")
                    .param("name", type) //哪个第三方登录
                    .commit()
                when (type) {
                    3 -> {
                        if (qqAuth.isInstall()) {
                            qqAuth.auth(TypeAuthLister(3))
                        } else {
                            ToastUtils.show("请先安装QQ")
                        }
                    }
                    4 -> {
                        if (wxAuth.isInstall()) {
                            wxAuth.auth(TypeAuthLister(4))
                        } else {
                            ToastUtils.show("请先安装微信")
                        }
                    }
                    // Unlike QQ and WeChat, Weibo skips the install check and goes straight to
                    // auth.
                    5 -> {
                        wbAuth.auth(TypeAuthLister(5))
                    }
                }
            }
        })

        //设置获取验证码监听
        binding.tvGet.setOnClickListener {
            // A number that fails isMobile does nothing on tap; the only sign is the dimmed button
            // set by the watcher.
            val phoneNo = binding.etUserNo.text.toString()
            if (phoneNo.isMobile()) {
                if (binding.cbAgree.isChecked) {
                    requestGet(phoneNo)
                } else {
                    ToastUtils.show("请先勾选同意${getString(R.string.policydialog_user)}和${getString(R.string.policydialog_private)}")
                    // Shakes the agreement row left and right by 5 pixels over 300 ms to point at
                    // the checkbox.
                    val animator = ObjectAnimator.ofFloat(
                        binding.llAgree,
                        "translationX",
                        0f,
                        -5f,
                        5f,
                        -5f,
                        0f
                    )
                    animator.duration = 300
                    animator.start()
                    // The interpolator is set after start and applies to the running animation.
                    animator.interpolator = OvershootInterpolator()
                }
            }
        }

        //默认不高亮，根据手机号设置高亮和不高亮状态
        binding.tvGet.alpha = 0.3f
        // Reads the field text directly instead of the callback's argument, and updates the clear
        // icon and button brightness on each change.
        binding.etUserNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val trim = binding.etUserNo.text.toString()
                binding.ivClose.visibility = if (trim.isEmpty()) View.GONE else View.VISIBLE
                // Alpha is only a visual hint; the click handler checks isMobile again itself.
                binding.tvGet.alpha = if (trim.isMobile()) 1.0f else 0.3f
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //清空电话
        binding.ivClose.setOnClickListener {
            // Setting empty text fires the watcher, which hides this icon and dims the button.
            binding.etUserNo.setText("")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Created here before any request method can use it.
        mViewModel = LoginActVM()
    }

    /**
     * Remembers which type started the auth, so one class serves all three platforms.
     */
    inner class TypeAuthLister(var loginType: Int) : OnAuthListener {
        override fun onSuccess(resp: HashMap<String, String>) {
            // The type is saved before the login request, so it is stored even if that login then
            // fails.
            ThirdUtils.saveLoginType(
                this@MobileLoginActivity,
                ThirdUtils.SP_LOGIN_TYPE,
                loginType
            )
            loginByThird(loginType, resp)
        }

        /**
         * Auth failures only show a non-empty message; no trace event or progress dialog is
         * involved.
         */
        override fun onFailure(code: Int, msg: String) {
            if (msg.isNotEmpty()) {
                ToastUtils.show(msg)
            }
        }
    }
}
