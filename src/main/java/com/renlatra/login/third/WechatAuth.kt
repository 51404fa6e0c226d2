/*
 * Handles WeChat login through the open SDK. init creates the API handle, and auth sends a
 * SendAuth request with userinfo scope. The result arrives as local broadcasts, not an activity
 * result, so onResponse does nothing. bindRecevier must run before auth so that ReceiveBroadCast
 * can turn those broadcasts into a code map or a failure for the current listener.
 */
package com.renlatra.login.third

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap

class WechatAuth : IAuth {

    private var listener: OnAuthListener? = null
    private lateinit var context: Context
    private var api: IWXAPI? = null
    private var appId: String? = null
    private var receiveBroadCast: ReceiveBroadCast? = null

    override fun isInstall(): Boolean {
        // Returns false before init, because api is still null.
        return api?.isWXAppInstalled() ?: false
    }

    override fun init(context: Context, appId: String) {
        this.appId = appId
        this.context = context
        api = WXAPIFactory.createWXAPI(context, appId, true)
        // Re-registers the app each time the refresh broadcast arrives. This receiver is
        // registered on the context itself, not through LocalBroadcastManager.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                api?.registerApp(appId)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    override fun auth(listener: OnAuthListener) {
        this.listener = listener
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wx_login_duzun"
        api?.sendReq(req)
    }

    override fun onResponse(requestCode: Int, resultCode: Int, intent: Intent?) {

    }

    override fun bindRecevier() {
        this.receiveBroadCast = ReceiveBroadCast();
        val dynamic_filter = IntentFilter()
        dynamic_filter.addAction("loginSuccessed")
        dynamic_filter.addAction("loginError")
        LocalBroadcastManager.getInstance(context).registerReceiver(receiveBroadCast!!, dynamic_filter);

    }

    override fun unBindRecevier() {
        // Throws if bindRecevier was not called first, because receiveBroadCast would still be
        // null.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiveBroadCast!!);
    }


    inner class ReceiveBroadCast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //执行广播方法
            val action = intent?.action
            if (action.equals("loginSuccessed")) {
                val map = HashMap<String, String>()
                // The code extra must be a String, because a missing or non-string extra makes
                // this cast throw.
                map[ThirdUtils.MAP_KEY_CODE] = intent?.extras?.get("code") as String
                listener?.onSuccess(map)
            } else if (action.equals("loginError")) {
                // A missing msg extra is reported as an empty message.
                listener?.onFailure(-1, intent?.getStringExtra("msg") ?: "")
            }
        }
    }
}
