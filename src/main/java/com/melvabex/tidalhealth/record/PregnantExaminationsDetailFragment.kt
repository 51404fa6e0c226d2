/*
 * Shows one prenatal examination's detail web page and lets that page change the examination's
 * date through a native dialog. getUrl builds the address from position and, when logged in, sets
 * a userToken cookie for it. Once the page loads, the token is also passed to the page's
 * onMobileToken function. A getPrentaDate call from the page opens PregnantTimeDialog, and the
 * chosen date goes to PregnantExaminationsVM.modifyExaminationsTime. The observer set up in init
 * then pushes the new date back into the page and posts EventPregnantExaminationsDateChanged.
 */
package com.melvabex.tidalhealth.record

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.internal.LinkedTreeMap
import com.melvabex.common.WebViewResponse
import com.melvabex.common.util.DateUtil
import com.melvabex.tidalhealth.record.event.EventPregnantExaminationsDateChanged
import com.melvabex.tidalhealth.webview.WebViewFragment
import com.melvabex.tidalhealth.widget.dialog.PregnantTimeDialog
import com.hjq.toast.ToastUtils
import com.renlatra.common.Session
import com.minoto.http.NetWorkConfig
import com.xn.trace.Trace

import org.greenrobot.eventbus.EventBus

class PregnantExaminationsDetailFragment :
    WebViewFragment<Any?, PregnantExaminationsVM>() {

    companion object {
        private const val KEY_POSITION = "key_position"

        /**
         * Keeps position in the arguments bundle so it survives fragment recreation; init reads it
         * back.
         */
        fun getInstance(position: Int): PregnantExaminationsDetailFragment =
            PregnantExaminationsDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_POSITION, position)
                }
            }
    }

    /**
     * Starts as the index from arguments; each getPrentaDate call overwrites it with the page's
     * own position, which the observer later uses in the JavaScript call.
     */
    private var position = 0
    override fun onResume() {
        super.onResume()
        Trace.Builder("inspection_details_custom")
            .name("产检详情曝光")
            .page("产检详情")
            .type("custom")
            .commit()
    }

    override fun init(view: View) {
        // Falls back to 0 when there are no arguments.
        position = arguments?.getInt(KEY_POSITION) ?: 0
        mViewModel.modifyExaminationsTime.observe(this) {
            if (it.isSuccess) {
                // A success with no data or no occurDate is silently ignored.
                val occurDate = it.data?.occurDate ?: return@observe
                // Only results with a position of 0 or more update the page, because omitted
                // positions default to -1 in the view model. With position 3 the page receives
                // javascript:onPrentaDate(3,'<new date>').
                if ((it.data?.position ?: -1) > -1) {
                    val javascriptUrl = "javascript:onPrentaDate($position,'$occurDate')"
                    binding.webContent.loadUrl(javascriptUrl)
                    EventBus.getDefault().post(EventPregnantExaminationsDateChanged())
                }
            } else {
                // On failure the page keeps its old date.
                ToastUtils.show("保存失败")
            }
        }
    }

    /**
     * Runs after the page loads, and only while logged in; the token is placed inside single
     * quotes in the JavaScript call.
     */
    override fun urlLoadedSuccess() {
        if (Session.isLogin())
            binding.webContent.loadUrl("javascript:onMobileToken('${Session.getToken()}')")
    }

    override fun nativeMethod(
        methodName: String?,
        function: CallBackFunction,
        data: Any?,
        callBackObj: WebViewResponse
    ): Boolean {
        // Returns true only for getPrentaDate, even when its data is malformed and nothing
        // happens.
        return when (methodName) {
            "getPrentaDate" -> {
                if (data is LinkedTreeMap<*, *>) {
                    val params = data["params"]
                    if (params is LinkedTreeMap<*, *>) {
                        val id = params["prenatalExaminationId"]
                        val position = params["position"]
                        val time = params["date"]
                        // Gson parses untyped JSON numbers as Double, so id and position are
                        // checked as Double and truncated with toInt.
                        if (id is Double && position is Double && time is String) {
                            this.position = position.toInt()
                            showTimePicker(id.toInt(), this.position, time)
                            Trace.Builder("details_inspection_time_click")
                                .name("详情产检时间点击")
                                .page("产检详情")
                                .type("click")
                                .commit()
                        }
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * Built on first use, so requireActivity runs only once the page first asks for a date; later
     * requests reuse the same dialog.
     */
    private val mPregnantTimeDialog: PregnantTimeDialog by lazy {
        val activity = requireActivity()
        val listener =
            PregnantTimeDialog.OnPregnantTimePickListener { year, month, day, position, id ->
                if (id != null) {
                    val occurDate = DateUtil.yearMonthDayFormat(year, month, day)
                    if (occurDate != null) {
                        mViewModel.modifyExaminationsTime(id, occurDate, position)
                    }
                }
            }
        PregnantTimeDialog(activity, listener)
    }

    override fun getUrl(): String {
        // apply sets the cookie for this URL as a side effect and returns the URL unchanged.
        return NetWorkConfig.getExaminationsDetailUrl(position).apply { setCookie(this) }
    }

    /**
     * Does nothing when logged out or when url is null; flush persists the cookie store.
     */
    private fun setCookie(url: String?) {
        if (Session.isLogin() && url != null) {
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setCookie(url, "userToken=${Session.getToken()}")
                CookieManager.getInstance().flush()
            }
        }
    }

    private fun showTimePicker(pregnantId: Int, indexInFragment: Int, occurTime: String) {
        mPregnantTimeDialog.show(pregnantId, indexInFragment, occurTime)
    }
}
