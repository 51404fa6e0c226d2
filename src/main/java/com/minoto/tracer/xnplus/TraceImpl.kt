/*
 * Forwards app trace events to the XNPlus statistics SDK: preInit configures the SDK singleton
 * with the constructor's app id, product, channel, user id and upload mode, init completes setup,
 * and commit turns each Trace into one SDK call chosen by its type. The class is abstract, so a
 * subclass supplies the rest of ITracer.
 */
package com.minoto.tracer.xnplus

import android.app.Application
import android.content.Context
import android.util.Log
import com.quatatec.plus.statistic.plus.ProjectXNPlusAPI
import com.quatatec.plus.statistic.plus.XNPlusConfigApi
import com.quatatec.plus.statistic.plus.XNPlusUploadMode
import com.xn.trace.ITracer
import com.xn.trace.Trace
import java.util.HashMap

abstract class TraceImpl(private val appId: String, private val product: String, private val channel: String, private val userId: String, private val isDebug: Boolean) : ITracer {

    override fun preInit(context: Context) {
        // applicationContext must be an Application or the cast throws; isDebug selects the debug
        // upload mode instead of release.
        XNPlusConfigApi.getInstance().setUploadUrlMode(if(isDebug) XNPlusUploadMode.MODE_DEBUG else XNPlusUploadMode.MODE_RELEASE).setAppId(appId).setMarketName(channel)
                .setProductName(product).setUserId(userId).preInit(context.applicationContext as Application)
    }

    override fun init(context: Context) {
        XNPlusConfigApi.getInstance().init(context.applicationContext as Application)
    }

    override fun commit(trace: Trace) {
        val params = HashMap<String, Any>()
        // The name and page are written after the caller's params, so they overwrite any
        // event_name or page_id keys already there.
        params.putAll(trace.params)
        trace.name?.let {
            params.put("event_name", it)
        }
        trace.page?.let {
            params.put("page_id", it)
        }

        if (isDebug) {
            Log.d("TraceImpl", "pageId=${trace.page} type=${trace.type} code=${trace.code} name=${trace.name} params:${params}")
        }

        // A null type, or one not listed, sends nothing. Example: type click, code btn, page home
        // and params {a=1} become onClick(btn, {a=1, page_id=home}).
        trace.type?.apply {
            when (this) {
                "show" -> {
                    ProjectXNPlusAPI.getInstance().onShow(trace.page, params)
                }
                "click" -> {
                    ProjectXNPlusAPI.getInstance().onClick(trace.code, params)
                }
                "slide" -> {
                    ProjectXNPlusAPI.getInstance().onSlide(trace.page, params)
                }
                "custom" -> {
                    ProjectXNPlusAPI.getInstance().onCustom(trace.code, params)
                }
                "pageStart" -> {
                    ProjectXNPlusAPI.getInstance().onViewPageStart(trace.page)
                }
                "pageEnd" -> {
                    ProjectXNPlusAPI.getInstance().onViewPageEnd(trace.page, "", params)
                }
            }
        }
    }

    companion object {
        fun setUserId(userId: String) {
            // The id is forwarded only when the SDK instance field is already set; otherwise it is
            // dropped.
            if (XNPlusConfigApi.`sInstance` != null) {
                XNPlusConfigApi.getInstance().setUserId(userId)
            }
        }
    }

}
