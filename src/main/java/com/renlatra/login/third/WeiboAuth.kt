/*
 * Wraps the Weibo SDK client held in WbAuthUtils.mWBAPI behind the IAuth calls. init stores the
 * context and creates that client only if none exists yet. auth keeps the listener and starts
 * authorization. The host must then pass its activity result to onResponse, which lets the SDK
 * call wbAuthListener. That listener turns a token into a map of open id and access token, or
 * reports failure with code -1.
 */
package com.renlatra.login.third

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import java.util.HashMap

/**
 * Weibo login through the client set up in [WbAuthUtils]; the result comes back through onResponse.
 */
class WeiboAuth : IAuth {
    private lateinit var context: Context
    private var listener: OnAuthListener? = null

    override fun isInstall(): Boolean {
        // Also false while init has not created the client, not only when the Weibo app is
        // missing.
        return WbAuthUtils.mWBAPI?.isWBAppInstalled ?: false
    }

    override fun init(context: Context, appId: String) {
        this.context = context
        if (WbAuthUtils.mWBAPI == null) {
            WbAuthUtils.init(context, appId)
        }
    }

    override fun auth(listener: OnAuthListener) {
        this.listener = listener
        // context must be the Activity given to init, or the cast throws. With no client nothing
        // happens and the listener is never called.
        WbAuthUtils.mWBAPI?.authorize(context as Activity, wbAuthListener)
    }

    override fun onResponse(requestCode: Int, resultCode: Int, intent: Intent?) {
        WbAuthUtils.mWBAPI?.authorizeCallback(context as Activity, requestCode, resultCode, intent)
    }

    override fun bindRecevier() {
    }

    override fun unBindRecevier() {
    }

    private val wbAuthListener = object : WbAuthListener {
        override fun onComplete(token: Oauth2AccessToken) {
            val map = HashMap<String, String>()
            map[ThirdUtils.MAP_KEY_OPEN_ID] = token.uid
            map[ThirdUtils.MAP_KEY_TOKEN] = token.accessToken
            listener?.onSuccess(map)
        }

        override fun onError(error: UiError?) {
            // A null error still reports the failure text, just without a message appended.
            listener?.onFailure(-1, "授权失败" + (error?.errorMessage ?: ""))
        }

        override fun onCancel() {
            listener?.onFailure(-1, "")
        }
    }
}
