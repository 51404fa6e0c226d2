/*
 * Contract for third-party login providers. Implementations need init first, because their other
 * methods use the context and SDK handle it stores.
 */
package com.renlatra.login.third

import android.content.Context
import android.content.Intent

interface IAuth {

    fun isInstall(): Boolean

    fun init(context: Context, appId: String)

    fun auth(listener: OnAuthListener)

    fun onResponse(requestCode: Int, resultCode: Int, intent: Intent?)

    fun bindRecevier()

    fun unBindRecevier()
}
