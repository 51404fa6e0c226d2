/*
 * Handles QQ login through the Tencent SDK. init creates the SDK instance, and auth starts login
 * from the stored context. The host must pass its activity result into onResponse for
 * mTencentListener to fire. That listener turns a JSON response into a map of openid and token for
 * the current OnAuthListener. It reports error, cancel and warning through onFailure with code -1.
 */
package com.renlatra.login.third

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class QQAuth : IAuth {
    private var mTencent: Tencent? = null
    private lateinit var context: Context
    private var appId: String? = null
    private var listener: OnAuthListener? = null
    override fun isInstall(): Boolean {
        // Returns false before init, because the null mTencent stops the call before context is
        // read.
        return mTencent?.isQQInstalled(context) ?: false
    }

    override fun init(context: Context, appId: String) {
        this.appId = appId
        Tencent.setIsPermissionGranted(true)
        mTencent = Tencent.createInstance(appId, context)
        this.context = context
    }

    override fun auth(listener: OnAuthListener) {
        this.listener = listener
        // The context given to init must be an Activity, or this cast throws.
        mTencent?.login(context as Activity?, "all", mTencentListener)
    }

    override fun onResponse(requestCode: Int, resultCode: Int, intent: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, intent, mTencentListener)
    }

    override fun bindRecevier() {

    }

    override fun unBindRecevier() {

    }

    private val mTencentListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any) {
            val resp = response as JSONObject
            try {
                val openId = resp.getString("openid")
                val accessToken = resp.getString("access_token")
                val map = HashMap<String, String>()
                map[ThirdUtils.MAP_KEY_OPEN_ID] = openId
                map[ThirdUtils.MAP_KEY_TOKEN] = accessToken
                listener?.onSuccess(map)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onError(p0: UiError?) {
            listener?.onFailure(-1, "授权失败" + p0)
        }

        override fun onCancel() {
            listener?.onFailure(-1, "")
        }

        override fun onWarning(p0: Int) {
            listener?.onFailure(-1, "授权失败$p0")
        }

    }
}
