package com.renlatra.tree

import android.app.Application
import android.os.Looper
import com.melvabex.tidalhealth.testing.TestEnv
import com.hjq.toast.ToastUtils
import com.minoto.http.NetworkInterceptors
import com.renlatra.base.network.RequestManager
import com.renlatra.common.ISession
import com.renlatra.common.Session
import com.xn.framework.App
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test host of the tree-hole and habit tests: the backend stand-in, the app's clients sending the
 * session's token (what HealthApp's header interceptor does), the router, and a user logged in by
 * one-key login on the backend.
 */
object LoggedInApp {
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
        RequestManager.addInterceptor(auth)
        TestEnv.router(app)
        val body = FormBody.Builder().add("loginType", "1").add("flashToken", phone).build()
        val json = OkHttpClient().newCall(Request.Builder().url(host + "api/api/v2/login").post(body).build())
            .execute().body!!.string()
        val token = JSONObject(json).getJSONObject("data").getString("token")
        Session.inject(object : ISession {
            override fun getTokenType() = "Bearer"
            override fun getToken() = token
            override fun getExpiresIn() = 0L
            override fun logout() {}
        })
        return app
    }

    /** Runs the main looper until [done] holds (replies of the backend arrive on other threads). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
