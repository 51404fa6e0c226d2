/*
 * ARouter provider contract exposing one operation that opens the login page with a type.
 */
package com.renlatra.service.login

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 登录组件对外提供的能力
 */
interface ILoginProvider  : IProvider {
    /**
     * The empty default body means implementations need not override the IProvider initialization
     * hook.
     */
    override fun init(context: Context?) {}

    /**
     * 调起登录页
     */
    fun login(context: Context, type : Int)


}
