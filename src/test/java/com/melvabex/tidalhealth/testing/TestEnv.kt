/*
 * Prepares state shared across the whole test JVM. backend() starts the local backend, publishes
 * its base URL through the app.host system property, passes IM deliveries to LocalImServer, and
 * resets two app-wide LiveData channels by reflection. rebuildNetWorkConfig resets the lazy
 * property behind NetWorkConfig, so the next access builds the client from whatever interceptors
 * are registered at that moment. Tests therefore register their interceptors first and rebuild
 * afterwards. router only initialises ARouter for the given Application.
 */
package com.melvabex.tidalhealth.testing

import android.app.Application
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.minoto.http.NetWorkConfig
import io.rong.imlib.LocalImServer
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renlatra.home.PeriodChanger
import com.renlatra.service.knowledge.KnowledgeChanger

/** What every test needs from its host: the backend stand-in, the app pointed at it, and the router. */
object TestEnv {

    /**
     * Starts the backend stand-in (once per JVM) and points the app's hosts at it through the `app.host` setting; the
     * messages it sends through the IM server go to the IM SDK stand-in's server.
     */
    fun backend(): String = Backend.start().also {
        // The property is set on every call, not only on the first start, so a test that cleared
        // or replaced app.host gets the backend's URL back.
        System.setProperty("app.host", it)
        // A new ImServer is installed on each call, and what the backend pushes is handed to
        // LocalImServer.deliver.
        Backend.im = Backend.ImServer(LocalImServer::deliver)
        freshChannels()
    }

    /**
     * Each test is a new start of the app, but the app-wide change channels are statics of this JVM: the screens of
     * earlier tests (never destroyed) would still listen and the last value would still stand, so both are forgotten.
     */
    private fun freshChannels() {
        // Each pair names the holder object and its private LiveData field, which has to be read
        // by reflection.
        for ((holder, name) in listOf(KnowledgeChanger to "mediatorLiveData", PeriodChanger to "liveData")) {
            @Suppress("UNCHECKED_CAST")
            val live = holder.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(holder) as LiveData<Any?>
            fun field(f: String) = LiveData::class.java.getDeclaredField(f).apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (field("mObservers").get(live) as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }.forEach(live::removeObserver)
            // NOT_SET is LiveData's static marker for "no value". Restoring it together with
            // version -1 makes the channel look freshly built, so a new observer receives no value
            // left over from an earlier test.
            field("mData").set(live, field("NOT_SET").get(null))
            field("mVersion").setInt(live, -1)
        }
    }

    /** Initialises ARouter the way HealthApp.preInit does, for tests whose Application is not HealthApp. */
    fun router(app: Application) = ARouter.init(app)

    /**
     * NetWorkConfig builds its client once per test JVM with the interceptors registered by then; a test
     * class that ran earlier may have built it without the interceptors a test adds, so it is built again.
     */
    fun rebuildNetWorkConfig() {
        // Reads the static backing field of NetWorkConfig's lazily built mRetrofit; get(null)
        // reads it as a static.
        val lazy = NetWorkConfig::class.java.getDeclaredField("mRetrofit\$delegate").apply { isAccessible = true }.get(null)
        fun field(name: String) = lazy.javaClass.getDeclaredField(name).apply { isAccessible = true }
        // Replacing the initializer and restoring Kotlin's UNINITIALIZED_VALUE marker makes the
        // next read of mRetrofit run getRetrofit again, which picks up the interceptors registered
        // by now.
        field("initializer").set(lazy, { NetWorkConfig.getRetrofit() })
        field("_value").set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }
}
