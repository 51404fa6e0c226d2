package com.melvabex.tidalhealth.testing

import android.app.Application
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.minoto.http.NetWorkConfig
import io.rong.imlib.LocalImServer

/** What every test needs from its host: the backend stand-in, the app pointed at it, and the router. */
object TestEnv {

    /**
     * Starts the backend stand-in (once per JVM) and points the app's hosts at it through the `app.host` setting; the
     * messages it sends through the IM server go to the IM SDK stand-in's server.
     */
    fun backend(): String = Backend.start().also {
        System.setProperty("app.host", it)
        Backend.im = Backend.ImServer(LocalImServer::deliver)
    }

    /** Initialises ARouter the way HealthApp.preInit does, for tests whose Application is not HealthApp. */
    fun router(app: Application) = ARouter.init(app)

    /**
     * NetWorkConfig builds its client once per test JVM with the interceptors registered by then; a test
     * class that ran earlier may have built it without the interceptors a test adds, so it is built again.
     */
    fun rebuildNetWorkConfig() {
        val lazy = NetWorkConfig::class.java.getDeclaredField("mRetrofit\$delegate").apply { isAccessible = true }.get(null)
        fun field(name: String) = lazy.javaClass.getDeclaredField(name).apply { isAccessible = true }
        field("initializer").set(lazy, { NetWorkConfig.getRetrofit() })
        field("_value").set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }
}
