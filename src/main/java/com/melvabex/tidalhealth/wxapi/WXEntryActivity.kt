package com.melvabex.tidalhealth.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's login callback: hands the auth result to WechatAuth's ReceiveBroadCast as a local broadcast
 * ("loginSuccessed" with the code, or "loginError" with a message) and closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var wxAPI: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        if (!wxAPI.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxAPI.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val result = if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent("loginSuccessed").putExtra("code", (resp as SendAuth.Resp).code)
            } else {
                Intent("loginError").putExtra("msg", if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) "" else "授权失败")
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(result)
        }
        finish()
    }
}
