package com.melvabex.tidalhealth.testing

import android.app.Application
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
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
}
