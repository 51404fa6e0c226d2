/*
 * Receives WeChat SDK callbacks, shows a toast for the outcome of a pay response, and closes
 * itself. It also commits page start and end trace events. initData builds the API object and
 * passes it the launching intent. onNewIntent passes later intents to that same lateinit object,
 * so initData must have run first.
 */
package com.melvabex.tidalhealth.wxapi

import android.content.Intent
import android.os.Bundle
import com.melvabex.common.base.CommonActivity
import com.melvabex.tidalhealth.databinding.ActivityWxCallbackBinding
import com.melvabex.trackevent.DataFinderFactrory
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xn.trace.Trace

class WXPayEntryActivity : CommonActivity<ActivityWxCallbackBinding>(), IWXAPIEventHandler {

    override fun initView(savedInstanceState: Bundle?) {

    }

    val WechatKey = "YOUR_WECHAT_APP_ID"

    override fun initData() {
        // WechatKey is the app id registered with the SDK; the true argument asks the SDK to check
        // the app signature.
        wxAPI = WXAPIFactory.createWXAPI(this, WechatKey, true)

        wxAPI.handleIntent(intent, this)
    }

    lateinit var wxAPI: IWXAPI

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        wxAPI.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        // Only pay responses are handled, and only they close the activity; any other response
        // type leaves it open.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // 0 shows the success message, -2 the user-cancelled one and -4 the refused one;
                // every other code falls through to the generic error toast.
                0 -> {
                    ToastUtils.show("支付成功")
                }

                -2 -> {
                    ToastUtils.show("您取消了支付")
                }

                -4 -> {
                    ToastUtils.show("支付被拒绝了")
                }


                else -> {
                    ToastUtils.show("支付异常")
                }
            }
            finish()
        }
    }

    /**
     * Evaluated once during construction, and here it always yields null, so onResume sends no
     * event.
     */
    private var dataFinderViewEvent: String? = setDataFinderViewEvent()

    open fun setDataFinderViewEvent(): String? {
        return null
    }

    override fun setPageName(): String {
     return "微信-授权回调"
    }

    override fun onResume() {
        super.onResume()

        // The event is sent only when non-null, and a failure inside the tracker is printed rather
        // than allowed to crash the resume.
        try {
            val event = dataFinderViewEvent
            if (event != null) {
                DataFinderFactrory.onEvent(event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()

        // pageStart is paired with the pageEnd committed in onStop, so each visible span is traced
        // once.
        mPageName.let { pageName ->
            Trace.Builder("")
                .page(pageName).type("pageStart").commit()
        }
    }

    override fun onStop() {
        super.onStop()
        mPageName.let { pageName ->
            Trace.Builder("")
                .page(pageName).type("pageEnd").commit()
        }

    }
}
