/*
 * Runs a third-party authorization for the login type passed in the intent, then trades the
 * returned token, openid and code for a user session through LoginActVM. The companion starter
 * opens the activity. onCreate gets a ThirdAuth from AuthFactory and starts it with a
 * TypeAuthLister. On success the listener saves the type and calls loginByThird. Results from the
 * authorization screen reach the ThirdAuth through onActivityResult. bindRecevier in onCreate is
 * paired with unBindRecevier in onDestroy, and the activity finishes once authorization or login
 * ends.
 */
package com.renlatra.login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.login.repository.remote.resp.UserInfoEntity
import com.renlatra.login.shanyan.ShanYanUtil
import com.renlatra.login.third.AuthFactory
import com.renlatra.login.third.OnAuthListener
import com.renlatra.login.third.ThirdAuth
import com.renlatra.login.third.ThirdUtils
import com.renlatra.login.vm.LoginActVM
import com.xn.trace.Trace
import java.util.HashMap

/**
 * 第三方登录界面
 */
class OneKeyThirdLoginActivity : Activity() {
    /**
     * TYPE is the extra key read back in onCreate, in loginByThird and in both login callbacks, so
     * one value is used as the login type and reported as "source".
     */
    companion object {
        const val TYPE = "type"
        /**
         * 跳转到闪验第三方登录界面
         * @param   context 上下文
         * @param   type    登录类型
         */
        fun startOtherLoginActivity(context : Context, type: Int) {
            val intent = Intent(context, OneKeyThirdLoginActivity::class.java)
            intent.putExtra(TYPE, type)
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, as with the
            // context ShanYanConfig passes in.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }



    /**
     * 登录的相关接口
     */
    private var auth : ThirdAuth ?= null
    /**
     * 登录的vm
     */
    private lateinit var mViewModel: LoginActVM
    /**
     * 初始化数据
     * @param   savedInstanceState 保存的数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = LoginActVM()
        // A missing extra gives -1, which matches no branch, so auth stays null and every later
        // auth?. call does nothing.
        val extra = intent.getIntExtra(TYPE, -1)
        when(extra) {
            3 -> {
                auth = AuthFactory.createAuth(this, 3)
                // Types 3 and 4 need the app to be installed; otherwise a toast names the missing
                // app and the activity finishes without starting authorization.
                if(auth != null && auth!!.isInstall()) {
                    auth?.auth(TypeAuthLister(3))
                }else{
                    ToastUtils.show("请先安装QQ")
                    finish()
                }
            }
            4->{
                auth = AuthFactory.createAuth(this, 4)
                if(auth != null && auth!!.isInstall()) {
                    auth?.auth(TypeAuthLister(4))
                }else{
                    ToastUtils.show("请先安装微信")
                    finish()
                }
            }
            5->{
                auth = AuthFactory.createAuth(this, 5)
                // Type 5 has no install check and starts authorization directly.
                auth?.auth(TypeAuthLister(5))
            }

        }
        // This runs after auth() has been started for any matched type; onDestroy undoes it with
        // unBindRecevier.
        auth?.bindRecevier()
    }
    /**
     * 销毁广播
     */
    override fun onDestroy() {
        super.onDestroy()
        auth?.unBindRecevier()
    }

    /**
     * 第三方登录逻辑
     * @param   resp  返回的内容
     */
    fun loginByThird(resp : HashMap<String, String>) {
        MyProgressUtils.showProgressDialog(this)
        // The type is read again from the intent, and only the token, openid and code entries of
        // resp are passed on; a missing key passes null for that argument.
        mViewModel.login(intent.getIntExtra(TYPE, -1), null, null, null, resp[ThirdUtils.MAP_KEY_TOKEN], resp[ThirdUtils.MAP_KEY_OPEN_ID], resp[ThirdUtils.MAP_KEY_CODE], object : LoginActVM.LoginCallback {
            override fun loginSuccessed(data: UserInfoEntity) {
                // A blank userId only shows a toast; the flow still reports status 1 and closes as
                // a success.
                if (data.userId.isNullOrBlank()) {
                    ToastUtils.show("userId为空")
                }
                Trace.Builder("register_custom")
                    .name("用户登录成功上报")
                    .page("登录注册")
                    .type("custom")
                    .param("source", intent.getIntExtra(TYPE, -1))
                    .param("status", 1)
                    .commit()
                // The callback may arrive after the activity is destroyed, so the dialog and pages
                // are closed only while it is alive; finishAuthActivity also closes the one-key
                // auth page behind it.
                if (!isDestroyed){
                    MyProgressUtils.closeProgressDialog()
                    ShanYanUtil.finishAuthActivity()
                    finish()
                }

            }
            override fun loginError(msg: String) {
                Trace.Builder("register_custom")
                    .name("用户登录成功上报")
                    .page("登录注册")
                    .type("custom")
                    .param("source", intent.getIntExtra(TYPE, -1))
                    .param("status", 0)
                    .commit()
                if (!isDestroyed){
                    MyProgressUtils.closeProgressDialog()
                    // An empty message finishes silently.
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                    finish()
                }
            }
        })
    }

    /**
     * 授权监听
     * @param   type 登录类型
     */
    inner class TypeAuthLister constructor(var type: Int) : OnAuthListener {
        /**
         * 成功返回
         * @param   resp    参数
         */
        override fun onSuccess(resp : HashMap<String, String>) {
            // The type is saved before the login request is sent, so it stays stored even if login
            // later fails.
            ThirdUtils.saveLoginType(this@OneKeyThirdLoginActivity, ThirdUtils.SP_LOGIN_TYPE, type)
            loginByThird(resp)
        }
        /**
         * 失败返回
         * @param   code    错误码
         * @param   msg     错误信息
         */
        override fun onFailure(code : Int, msg : String) {
            if (msg.isNotEmpty()) {
                ToastUtils.show(msg)
            }
            finish()
        }
    }


    /**
     * 把授权页面的返回结果交给第三方登录处理
     */
    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The ThirdAuth gets the authorization screen's result only through this forward.
        auth?.onResponse(requestCode, resultCode, data)
    }

}
