/*
 * Runs the one-tap phone login and the shared login request. openShanYanLogin sets the auth page
 * config, then opens the page. If the page fails to open, or the token step fails, loginError
 * sends the user to manual mobile login with the same type. A token is read from the JSON result
 * and passed to requestLogin, which wraps LoginActVM.login. A progress dialog is shown before the
 * request and closed in both outcomes.
 */
package com.renlatra.login.ui

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.login.repository.remote.resp.UserInfoEntity
import com.renlatra.login.shanyan.ShanYanUtil
import com.renlatra.login.third.ThirdUtils
import com.renlatra.login.vm.LoginActVM
import com.xn.trace.Trace

object LoginUtil {

    /**
     * 闪验预取号，回调结果不做处理
     */
    fun initShanYan() {
        // Only prefetches the number; the code and result are ignored.
        ShanYanUtil.getPhoneInfo { code, result -> }
    }


    /**
     * 一键登录/注册：获取token->服务校验
     */
    fun openShanYanLogin(context: Context, type: Int) {
        // Must run before openLoginAuth so the page uses the style for this type.
        ShanYanUtil.setConfig(ShanYanConfig.getConfig(context, type))
        ShanYanUtil.openLoginAuth(false, { code, result ->
            if (code == 1000) {
                Trace.Builder("login_custom").name("闪验登录页曝光").page("登录注册").type("custom").param("source",type).commit()
            } else {
                loginError(type)
                ShanYanUtil.finishAuthActivity()
            }
        }, { code, result ->
            Trace.Builder("ownnumber_click").name("闪验本机号码一键登录").page("登录注册").type("click").commit()
            when (code) {
                1000 -> {
                    // A missing token becomes an empty string and is still sent.
                    var resultMap: HashMap<*, *> = Gson().fromJson(result, HashMap::class.java)
                    val token: String = (resultMap["token"] ?: "").toString()
                    MyProgressUtils.showProgressDialog(context)
                    // Login type 1 uses only the token; all other credentials are null.
                    requestLogin(1, token, null, null, null, null, null, {
                        Trace.Builder("register_custom").name("用户登录成功上报").page("登录注册").type("custom").param("source",0).param("status", 1).commit()
                        // Stores login type 0 so later code can tell this was a one-tap login.
                        ThirdUtils.saveLoginType(context, ThirdUtils.SP_LOGIN_TYPE, 0)
                        ShanYanUtil.finishAuthActivity()
                        MyProgressUtils.closeProgressDialog()
                    }, {
                        Trace.Builder("register_custom").name("用户登录成功上报").page("登录注册").type("custom").param("source",0).param("status", 0).commit()
                        ShanYanUtil.finishAuthActivity()
                        MyProgressUtils.closeProgressDialog()
                        // The error message is dropped; the user goes to manual login instead.
                        loginError(type)
                    })
                }
                // Code 1011 leaves the page open with no fallback.
                1011 -> {
                    // 不处理
                }
                else -> {
                    loginError(type)
                }
            }
        })
    }

    /**
     * 一键登录获取手机号异常：跳转手动登录
     */
    fun loginError(type: Int) {
        ShanYanUtil.setLoadingVisibility(false)
        ARouter.getInstance().build("/login/mobileLogin").withInt("type", type)
            .navigation()
    }

    /**
     * 调用登录注册接口
     */
    fun requestLogin(
        loginType: Int,
        flashToken: String?,
        verificationCode: String?,
        phone: String?,
        accessToken: String?,
        openId: String?,
        code: String?,
        successCallback: () -> Unit,
        errorCallback: ((String) -> Unit)? = null
    ) {
        LoginActVM().login(
            loginType,
            flashToken,
            verificationCode,
            phone,
            accessToken,
            openId,
            code,
            object : LoginActVM.LoginCallback {
                override fun loginSuccessed(data: UserInfoEntity) {
                    // A blank or null userId counts as failure; with no errorCallback, that
                    // failure is silent.
                    if (data.userId == null || data.userId!!.isBlank()) {
                        errorCallback?.invoke("userId为空")
                    } else {
                        successCallback()
                    }
                }

                override fun loginError(msg: String) {
                    errorCallback?.invoke(msg)
                }
            })
    }

}
