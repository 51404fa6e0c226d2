/*
 * Runs the screen where a user types a four-digit verification code for a phone number received
 * through the launching intent. initView builds four single-character number boxes inside
 * llContent and moves focus forward as digits are typed and backward on delete. Once every box
 * holds a digit, the watcher joins them and calls LoginUtil.requestLogin. On success it records a
 * trace, returns result 200 and finishes; on failure it shows the message, clears all boxes and
 * refocuses the first. The resend label depends on progre compared with MAX, and update resets
 * progre to zero.
 */
package com.renlatra.login.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.login.R
import com.renlatra.login.databinding.ActivityLogin2Binding
import com.renlatra.login.third.ThirdUtils
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class MobileCodeActivity : BaseActivity(), CoroutineScope by MainScope() {

    private lateinit var binding: ActivityLogin2Binding
    /**
     * Set only in initData from intent extras, so reading it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var areaNo: String
    /**
     * Sent as the phone for the login request; empty if the extra is missing.
     */
    lateinit var phoneNo: String

    /**
     * Counter compared against MAX: below it, the resend label is grey and shows the remaining
     * count; at or above it, the label turns dark and a tap resets the counter.
     */
    var progre = 0
    val MAX = 60

    override fun onResume() {
        super.onResume()
        Trace.Builder("code_custom")
            .name("输入验证码页曝光")
            .page("登录注册")
            .type("custom")
            .commit()
    }

    private fun update() {
        progre = 0
    }

    private fun updateProgress() {
        // For example, progre 45 with MAX 60 shows the count 15 in grey; progre 60 shows the plain
        // resend text.
        if (progre >= MAX) {
            binding.tvSend.setTextColor(resources.getColor(R.color.color_343333))
            binding.tvSend.text = "重新发送"
        }else{
            binding.tvSend.setTextColor(resources.getColor(R.color.color_c6c6c6))
            binding.tvSend.text = "重新发送（${MAX - progre}）"
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setContentView() {
        binding = ActivityLogin2Binding.inflate(layoutInflater)
        setContentView(binding.root, false)
    }

    override fun initView() {
        setTitle("")
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // A tap does nothing until progre reaches MAX; after that it sets the counter back to
        // zero.
        binding.tvSend.setOnClickListener {
            if(progre >= MAX){
                update()
            }
        }
        // Builds boxes 0 to 3; each listener captures its own i, so it knows which neighbours to
        // focus or clear.
        for (i in 0..3) {
            //通过循环添加EditText
            binding.llContent.addView(
                EditText(this).apply {
                    textSize = 32f
                    setTextColor(ContextCompat.getColor(context, R.color.color_1E1E1E))
                    maxLines = 1
                    gravity = Gravity.CENTER
                    background =
                        ContextCompat.getDrawable(context, R.drawable.shape_bg_login_edit)
                    paint.isFakeBoldText = true
                    inputType = InputType.TYPE_CLASS_NUMBER
                    // Each box holds one character at most, which lets the watcher treat a length
                    // of 1 as a filled box.
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
                    // cursor 在 android 10及以上开启，低版本无效
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        textCursorDrawable =
                            ContextCompat.getDrawable(this@MobileCodeActivity, R.drawable.shape_cursor_theme)
                    }
                    // 设置输入框文字变化监听事件
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }
                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }
                        override fun afterTextChanged(s: Editable?) {
                            val buffer = StringBuffer()
                            // The last box (i = 3) has no next child, so focus only advances from
                            // boxes 0 to 2.
                            if (s?.length == 1 && i < 3) {
                                binding.llContent.getChildAt(i + 1).requestFocus()
                            }
                            //将代码编辑框的值拼接成一个字符串
                            binding.llContent.children.forEach {
                                val text = (it as TextView).text.trim()
                                if(text.isEmpty()){
                                    return
                                }
                                buffer.append(text)
                            }
                            // 请求登录
                            MyProgressUtils.showProgressDialog(this@MobileCodeActivity)
                            // Login type 2 sends only the joined code and the phone number; every
                            // other credential is null.
                            LoginUtil.requestLogin(loginType = 2,flashToken = null, verificationCode = buffer.toString(),phone = phoneNo,accessToken = null, openId = null,
                                code = null, successCallback = {
                                    if (!isDestroyed) {
                                        Trace.Builder("register_custom")
                                            .name("用户登录成功上报")
                                            .page("登录注册")
                                            .type("custom")
                                            .param("source", 1)
                                            .param("status", 1)
                                            .commit()
                                        // Result code 200 tells the calling screen that login
                                        // succeeded.
                                        setResult(200)
                                        ThirdUtils.saveLoginType(this@MobileCodeActivity,
                                            ThirdUtils.SP_LOGIN_TYPE,
                                            0
                                        )
                                        MyProgressUtils.closeProgressDialog()
                                        finish()
                                    }
                                }, errorCallback = {
                                    if (!isDestroyed) {
                                        Trace.Builder("register_custom")
                                            .name("用户登录成功上报")
                                            .page("登录注册")
                                            .type("custom")
                                            .param("source", 1)
                                            .param("status", 0)
                                            .commit()
                                        ToastUtils.show(it)
                                        // 将输入的验证码内容清空
                                        val parent = binding.llContent
                                        val childCount = parent.childCount
                                        if (childCount > 0) {
                                            // Clearing each box fires its watcher, but that
                                            // watcher finds an empty box and returns early, so no
                                            // new request is sent.
                                            for (j in 0 until childCount) {
                                                (parent.getChildAt(j) as TextView).text = ""
                                            }
                                        }
                                        MyProgressUtils.closeProgressDialog()
                                        // 验证错误时，强制焦点在第一个验证码开始位置
                                        binding.llContent.getChildAt(0).isFocusable = true
                                        binding.llContent.getChildAt(0).isFocusableInTouchMode = true
                                        binding.llContent.getChildAt(0).requestFocus()
                                    }

                                })
                        }

                    })

                    // On delete, an empty box clears the previous box and moves focus back (except
                    // box 0); a filled box clears itself. Returning false leaves the key event
                    // unconsumed.
                    setOnKeyListener { v, keyCode, _ ->
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if ((v as EditText).text.toString()
                                    .isEmpty()
                            ) {
                                if (i != 0) {
                                    (binding.llContent.getChildAt(i - 1) as EditText).setText("")
                                    binding.llContent.getChildAt(i - 1).requestFocus()
                                }
                            } else {
                                (binding.llContent.getChildAt(i) as EditText).setText("")
                                binding.llContent.getChildAt(i).requestFocus()
                            }
                        }
                        false
                    }
                },
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    weight = 1f
                    if (i != 0) {
                        marginStart = QMUIDisplayHelper.dp2px(this@MobileCodeActivity, 24)
                    }
                }
            )
        }
        // 默认获取焦点
        binding.llContent.getChildAt(0).isFocusable = true
        binding.llContent.getChildAt(0).isFocusableInTouchMode = true
        binding.llContent.getChildAt(0).requestFocus()

        // Keeps the soft keyboard shown so the code can be typed at once.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }

    /**
     * Uses binding, so the layout must already be inflated before this runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // orEmpty turns a missing extra into an empty string, so the lateinit fields are always
        // assigned here.
        areaNo = intent.getStringExtra("areaNo").orEmpty()
        phoneNo = intent.getStringExtra("phoneNo").orEmpty()
        binding.tvDesc.text = "验证码已发送至 $areaNo $phoneNo"
        // Starts the counter at zero, so the resend label begins in its waiting state.
        update()
    }
}
