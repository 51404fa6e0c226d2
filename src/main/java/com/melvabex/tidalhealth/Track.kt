/*
 * Sets up the app's analytics and crash reporting and keeps their user id in step with login and
 * logout events. preInit must run before init. It injects one tracer that adds a model field to
 * every event and pre-initializes Umeng. init starts the tracer and Umeng, and it also starts
 * crash reporting outside debug builds; HealthApp calls it only after consent. The object
 * registers on EventBus when first used. Each login then updates the user id in the SDKs and may
 * report the XNPlus uuid to the server.
 */
package com.melvabex.tidalhealth

import android.app.Application

import com.melvabex.common.util.SP
import com.renlatra.common.User
import com.renlatra.mine.MineManager
import com.renlatra.service.login.EventLoginOut
import com.renlatra.service.login.LoginEvent
import com.minoto.http.NetWorkConfig
import com.minoto.tracer.xnplus.TraceImpl
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import com.quatatec.plus.statistic.plus.ProjectXNPlusAPI
import com.xn.framework.App
import com.xn.trace.ITracer
import com.xn.trace.Trace
import com.xn.trace.Tracer

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object Track {

    val XNPlusAppId = "YOUR_XNPLUS_APP_ID"
    val XNPlusProduct = "YOUR_XNPLUS_PRODUCT"
    val UMAppKey = "YOUR_UMENG_APP_KEY"

    init {
        // Registration happens when the object is first initialized. Nothing here unregisters it,
        // so it receives login events for the rest of the process.
        EventBus.getDefault().register(this)
    }

    fun preInit(application: Application) {
        Tracer.inject(
            arrayListOf<ITracer>(object : TraceImpl(XNPlusAppId, XNPlusProduct, App.getChannel(), User.getId(), App.isDebug()) {
                override fun common(trace: Trace) {
                    // The trace params are cast to a mutable map and written in place, so each
                    // trace passing through common carries model. For example, a MineManager model
                    // of 2 is sent as 1.
                    val params = trace.params as MutableMap<String, Any>
                    params["model"] = MineManager.getModel() - 1
                }
            })
        )
        Tracer.preInit(application)
        // The app key is passed as null here; the real key is given to UMConfigure.init later.
        UMConfigure.preInit(application, null, App.getChannel())
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
        UMConfigure.setProcessEvent(true)
    }

    fun init(application: Application) {
        Tracer.init(application)

        UMConfigure.init(
            application,
            UMAppKey,
            App.getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE, null
        )
        // Crash reporting starts only when the app is not a debug build.
        if (!App.isDebug()) {
            UMCrash.init(application, UMAppKey, App.getChannel());
            // The lambda reads User.getId() each time it is invoked, so it reports the id current
            // at that moment, not the one at init.
            UMCrash.registerUMCrashCallback {
                "UserID：${User.getId()}"
            }
        }
    }

    fun onGranted(params: Map<String, Any?>) {
        // Exceptions from the SDK are printed and swallowed, so a failure never reaches the
        // caller.
        try {
            ProjectXNPlusAPI.getInstance().onGrand(params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun uuid(): String {
        return ProjectXNPlusAPI.getInstance().uuid
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        TraceImpl.setUserId(User.getId())
        MobclickAgent.onProfileSignIn(User.getId())
        ProjectXNPlusAPI.getInstance().onLogin(HashMap())
        requestUUid()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: EventLoginOut) {
        // On logout the tracer user id is cleared to an empty string and the Umeng profile is
        // signed off.
        TraceImpl.setUserId("")
        MobclickAgent.onProfileSignOff()
    }

    private fun requestUUid() {
        // The flag defaults to true and is cleared only in the success callback. A failed request
        // therefore leaves it set, and the next login tries again. An empty uuid skips the request
        // and leaves the flag unchanged.
        if (SP.getBoolean(App.getContext(), SP.SP_XNPLUS_FIRST, true)) {
            if (uuid().isNotEmpty()) {
                NetWorkConfig.createService().requestReportUuid(hashMapOf("uuid" to uuid()))
                    .subscribe({ response ->
                        SP.saveBoolean(App.getContext(), SP.SP_XNPLUS_FIRST, false)
                    }, { error ->

                    })
            }
        }
    }
}
