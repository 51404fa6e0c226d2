package com.renlatra.login

import android.content.Context
import com.renlatra.login.ui.LoginUtil
import com.renlatra.service.login.ILoginProvider

class ILoginProviderImpl : ILoginProvider {
    override fun login(context: Context, type: Int) {
        // Every login request goes to the ShanYan one-key flow, with the caller's type passed
        // through unchanged.
        LoginUtil.openShanYanLogin(context, type)
    }

}
