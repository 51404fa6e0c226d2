/*
 * Prepares a logged-in app for the tree-hole tests in one call, and offers a polling wait. start
 * resets the backend and puts the same Authorization interceptor on both HTTP stacks. It also
 * rebuilds the network config and installs a silent tracer and an ad loader that intercepts every
 * position. It then logs a phone in by posting a form to the backend and injects a Session holding
 * the returned token. Requests the app makes after that carry the token. idleUntil lets tests wait
 * for replies that land on other threads.
 */
package com.renlatra.tree

import android.app.Application
import android.content.Context
import android.os.Looper
import com.melvabex.tidalhealth.testing.TestEnv
import com.hjq.toast.ToastUtils
import com.minoto.ad.AdLoader
import com.minoto.ad.IAdLoader
import com.minoto.http.NetworkInterceptors
import com.renlatra.base.network.RequestManager
import com.renlatra.common.ISession
import com.renlatra.common.Session
import com.xn.framework.App
import com.xn.trace.ITracer
import com.xn.trace.Trace
import com.xn.trace.Tracer
import com.xn.utils.XNClickUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test host of the tree-hole and habit tests, doing what HealthApp sets up for these screens (it is not
 * in the build yet): the backend stand-in, the clients sending the session's token, the router, a
 * tracer that records nothing and an ad loader that blocks every position; then a user logged in
 * by one-key login on the backend.
 */
object LoggedInApp {
    /**
     * The header is always added, and its value is read from Session at request time, so the token
     * injected later in start is the one sent.
     */
    private val auth = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", Session.authorization).build())
    }

    fun start(phone: String): Application {
        val host = TestEnv.backend()
        backend.Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        App.init(App.Builder(app))
        ToastUtils.init(app)
        NetworkInterceptors.addInterceptor(auth)
        TestEnv.rebuildNetWorkConfig()
        RequestManager.addInterceptor(auth)
        TestEnv.router(app)
        Tracer.inject(arrayListOf(object : ITracer {
            override fun init(context: Context) {}
            override fun preInit(context: Context) {}
            override fun common(trace: Trace) {}
            override fun commit(trace: Trace) {}
        }))
        AdLoader.inject(object : IAdLoader {
            override fun findAdId(position: String) = ""
            override fun findAdSource(position: String) = ""
            override fun intercept(position: String) = true
        })
        val body = FormBody.Builder().add("loginType", "1").add("flashToken", phone).build()
        // trimEnd('/') leaves a single slash whatever the host ends with. The login path sits
        // under /api/api.
        val json = OkHttpClient().newCall(Request.Builder().url(host.trimEnd('/') + "/api/api/v2/login").post(body).build())
            .execute().body!!.string()
        // A reply without data or token throws here, which fails the test before any screen opens.
        val token = JSONObject(json).getJSONObject("data").getString("token")
        Session.inject(object : ISession {
            override fun getTokenType() = "Bearer"
            override fun getToken() = token
            override fun getExpiresIn() = 0L
            override fun logout() {}
        })
        // the clock restarts with each test but the app's double-tap guard is static: start it afresh, as a new process would
        XNClickUtil::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.set(null, -1L)
        return app
    }

    /** Runs the main looper until [done] holds (replies of the backend arrive on other threads). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        // The loop stops at the deadline and then throws a plain AssertionError, with no record of
        // what was awaited.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // There is a 20 ms pause between rounds so background replies can post.
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
