/*
 * Registers a login provider under router path /login/provider that passes each login call's
 * context and type to LoginUtil.openShanYanLogin.
 */
package com.renlatra.login

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import com.renlatra.login.ui.LoginUtil
import com.renlatra.service.login.ILoginProvider

@Route(path = "/login/provider")
class ILoginProviderImpl : ILoginProvider {
    override fun login(context: Context, type: Int) {
        LoginUtil.openShanYanLogin(context, type)
    }

}
