/*
 * Forwards every IAuth call unchanged to the wrapped implementation, so callers hold one type
 * whichever provider AuthFactory chose.
 */
package com.renlatra.login.third

import android.content.Context
import android.content.Intent

class ThirdAuth(val auth: IAuth) : IAuth {

    override fun isInstall(): Boolean {
        return auth.isInstall()
    }

    /**
     * Calling this re-initialises the wrapped provider, which AuthFactory has already initialised.
     */
    override fun init(context: Context, appId: String) {
        auth.init(context, appId)
    }

    override fun auth(listener: OnAuthListener) {
        auth.auth(listener)
    }

    override fun onResponse(requestCode: Int, resultCode: Int, intent: Intent?) {
        auth.onResponse(requestCode, resultCode, intent)
    }

    override fun bindRecevier() {
        auth.bindRecevier()
    }

    override fun unBindRecevier() {
        auth.unBindRecevier()
    }
}
