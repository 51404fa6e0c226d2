/*
 * Shows one prenatal examination as a web page and lets the page ask for a native date picker to
 * reschedule it. The page calls nativeMethod with "getPrentaDate", which stores the position and
 * opens the dialog. A picked date goes to the view model. When the save result comes back, the new
 * date is pushed into the page through JavaScript and an event is posted on EventBus. A logged-in
 * token reaches the page both as a cookie on its URL and, after loading, through a JavaScript
 * call.
 */
package com.renlatra.record.main.ui

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.internal.LinkedTreeMap
import com.melvabex.common.WebViewResponse
import com.melvabex.common.util.DateUtil
import com.hjq.toast.ToastUtils
import com.renlatra.common.Session
import com.renlatra.record.main.event.EventPregnantExaminationsDateChanged
import com.renlatra.record.main.vm.PregnantExaminationsVM
import com.renlatra.record.main.widget.dialog.PregnantTimeDialog
import com.minoto.http.NetWorkConfig
import com.xn.trace.Trace

import org.greenrobot.eventbus.EventBus

class PregnantExaminationsDetailFragment : WebViewFragment<Any,PregnantExaminationsVM>() {
    private val KEY_POSITION = "key_position"
    /**
     * Starts from the fragment arguments and is replaced by the position the page sends with each
     * date request; getUrl and the save observer both read it.
     */
    private var position = 0

    companion object{
        fun getInstance(pos : Int) : PregnantExaminationsDetailFragment{
            val bundle = Bundle()
            bundle.putInt("key_position", pos)
            val fragment = PregnantExaminationsDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created on first use, so requireActivity only runs once a picker is shown; the save request
     * is skipped when the dialog returns no examination id or the date cannot be formatted.
     */
    private val mPregnantTimeDialog by lazy { PregnantTimeDialog(requireActivity(), PregnantTimeDialog.OnPregnantTimePickListener { year, month, day, pos, pregnantId ->
        pregnantId?.let {
            val time = DateUtil.yearMonthDayFormat(year, month, day)
            time?.let {
                mViewModel.modifyExaminationsTime(pregnantId,time, pos)
            }
        }
    }) }

    override fun onResume() {
        super.onResume()
        Trace.Builder("inspection_details_custom")
            .name("产检详情曝光")
            .page("产检详情")
            .type("custom")
            .commit()
    }

    override fun init(view: View) {
        position = arguments?.getInt(KEY_POSITION) ?: 0

        mViewModel.modifyExaminationsTime.observe(this){
            if(it.isSuccess){
                it.data?.occurDate?.let { date ->
                    if(it.data?.position?:-1 > -1){
                        val url = "javascript:onPrentaDate(${position}," + "'" + date + "')"
                        binding.webContent.loadUrl(url)
                        EventBus.getDefault().post(EventPregnantExaminationsDateChanged())
                    }
                }
            }else{
                ToastUtils.show("保存失败")
            }
        }
    }

    override fun urlLoadedSuccess() {
        if(Session.isLogin()){
            binding.webContent.loadUrl("javascript:" + "onMobileToken('${Session.getToken()}')")
        }
    }

    override fun nativeMethod(methodName : String?, function : CallBackFunction, data : Any?, callBackObj: WebViewResponse) : Boolean {
        when(methodName){
            // The page asks to pick a new date for an examination
            "getPrentaDate" ->{
                // When the target type is Any, Gson turns JSON objects into LinkedTreeMap and JSON
                // numbers into Double, hence these checks; an id sent as 12 arrives as 12.0 and
                // becomes 12.
                if(data is LinkedTreeMap<*,*>){
                    val params = data["params"]
                    if(params is LinkedTreeMap<*,*>){
                        val prenatalExaminationId = params["prenatalExaminationId"]
                        val pos = params["position"]
                        val time = params["date"]
                        if(prenatalExaminationId is Double && pos is Double && time is String) {
                            position = pos.toInt()
                            showTimePicker(prenatalExaminationId.toInt(), pos.toInt(), time)
                            Trace.Builder("details_inspection_time_click")
                                .name("详情产检时间点击")
                                .page("产检详情")
                                .type("click")
                                .commit()
                        }
                    }
                }
                // Returns true for this method name even when the params fail the type checks, so
                // the call counts as handled without opening a picker.
                return true
            }
            else -> return false
        }
    }

    override fun getUrl(): String {
        val url = NetWorkConfig.getExaminationsDetailUrl(position)
        // The token cookie is stored before the URL is handed back, so it is already in place when
        // that URL is loaded.
        setCookie(url)
        return url
    }

    private fun setCookie(url: String?) {
        if (Session.isLogin() && url != null) {
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(url, "userToken=" + Session.getToken())
            // flush writes the in-memory cookie store to persistent storage.
            CookieManager.getInstance().flush()
        }
    }

    private fun showTimePicker(pregnantId : Int, pos : Int, occurTime : String){
        mPregnantTimeDialog.show(pregnantId, pos, occurTime)
    }
}
