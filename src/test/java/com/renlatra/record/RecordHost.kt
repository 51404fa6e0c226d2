/*
 * Brings the app's singletons up for one Robolectric record test against the backend from TestEnv,
 * and offers the helpers the record tests share. start must run first in every test: it sets url,
 * resets the backend, adds the token interceptor to both HTTP stacks and clears static switches an
 * earlier test may have left. login then stores the token in LoginManager, so the app's own
 * requests carry it. call sends its own Bearer header for checks made outside the app. await, host
 * and rows let tests wait for replies, mount a fragment and read bound list rows.
 */
package com.renlatra.record

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.melvabex.tidalhealth.testing.TestEnv
import com.minoto.ad.AdLoader
import com.minoto.ad.IAdLoader
import com.minoto.db.DBManager
import com.minoto.http.NetworkInterceptors
import com.renlatra.base.network.RequestManager
import com.renlatra.common.Session
import com.renlatra.login.LoginManager
import com.renlatra.mine.MineManager
import com.renlatra.record.main.vm.MainActVM
import com.xn.framework.App
import com.xn.trace.ITracer
import com.xn.trace.Trace
import com.xn.trace.Tracer
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Sets a test up the way HealthApp starts the app for the record module (App, toasts, router, DB, mine and
 * login state, the token header the app shell's HeadsInterceptor adds) against the backend stand-in.
 */
object RecordHost {
    /**
     * The header is added only while Session reports a login, so requests made before login go out
     * without it.
     */
    private val auth = Interceptor { chain ->
        val b = chain.request().newBuilder()
        if (Session.isLogin()) b.header("Authorization", Session.authorization)
        chain.proceed(b.build())
    }
    /**
     * Set by start, and call builds every URL from it, so calling call before start fails on an
     * uninitialised property.
     */
    lateinit var url: String

    fun start(): Application {
        url = TestEnv.backend()
        // The reset clears what earlier tests stored, so each test begins with an empty server.
        Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        App.init(App.Builder(app))
        ToastUtils.init(app)
        // The same interceptor goes on both client stacks the app uses, so requests carry the
        // token whichever stack sends them.
        NetworkInterceptors.addInterceptor(auth)
        RequestManager.addInterceptor(auth)
        TestEnv.router(app)
        // analytics: HealthApp's Track.preInit injects the XN-plus tracer; here one that drops the events
        Tracer.inject(arrayListOf(object : ITracer {
            override fun init(context: Context) {}
            override fun preInit(context: Context) {}
            override fun common(trace: Trace) {}
            override fun commit(trace: Trace) {}
        }))
        // ads: HealthApp's MidasSdk.init injects the app's ad loader (app shell, still out); here none serves
        AdLoader.inject(object : IAdLoader {
            override fun intercept(position: String) = true
            override fun findAdSource(position: String) = ""
            override fun findAdId(position: String) = ""
        })
        // a new process has no config yet (LaunchVM keeps it): no ad or function switches from an earlier test
        com.renlatra.common.utils.AdStatusHelper.advertSwitch = null
        com.renlatra.mine.config.ConfigDataHelper.functionBlockSwitch = null
        DBManager.init()
        RecordModule.init()
        MineManager.init()
        LoginManager.init()
        // the app's double-tap guard is static and the clock restarts with each test: start it afresh, as a new process would
        com.xn.utils.XNClickUtil::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, -1L)
        return app
    }

    /** POSTs JSON (or GETs, json null) to the backend as a test's arrangement or check, not as the app; answers its data. */
    fun call(path: String, json: String?, token: String? = null): com.google.gson.JsonElement? {
        // Every path is relative to app-api under url.
        val rb = Request.Builder().url("$url/app-api/$path")
        // A body makes the request a POST. With json null it stays a GET.
        if (json != null) rb.post(json.toRequestBody("application/json".toMediaType()))
        // The token is sent here directly as Bearer, whatever Session holds, so a check can be
        // made as any user.
        if (token != null) rb.header("Authorization", "Bearer $token")
        val body = OkHttpClient().newCall(rb.build()).execute().body!!.string()
        val o = JsonParser.parseString(body).asJsonObject
        // A non-zero code fails the test with the raw body as message. On success only data is
        // returned, and it may be JSON null.
        check(o["code"].asInt == 0) { body }
        return o["data"]
    }

    fun get(path: String, token: String) = call(path, null, token)

    /** Signs a user in with a one-tap token and keeps the login the way the login screen does; answers the token. */
    fun login(phone: String = "13800000001", mode: Int = 1): String {
        // loginType 1 with the phone as flashToken signs in, and the reply's data carries the
        // token and the userId.
        val d = call("api/v2/login", """{"loginType":1,"flashToken":"$phone"}""")!!.asJsonObject
        val token = d["token"].asString
        LoginManager.setToken(token)
        LoginManager.setUserId(d["userId"].asString)
        // init runs again after the token and user id are set, because start already ran it before
        // there was a login.
        LoginManager.init()
        // The mode is saved locally and sent to the backend, so the app and the server start out
        // with the same mode.
        MineManager.saveModel(mode)
        call("api/v1/user/setting", """{"mode":$mode}""", token)
        return token
    }

    /** Idles the main looper until cond holds (network answers arrive on other threads). */
    fun await(what: String = "condition", cond: () -> Boolean) {
        // Eight seconds of wall time bound the whole wait.
        val end = System.currentTimeMillis() + 8000
        while (true) {
            // Idling runs the queued main-thread work, including callbacks posted from network
            // threads, before cond is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            // On timeout, the message names what was awaited and gives the latest toast text.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})" }
            // A short sleep gives background threads time to post their work before the next idle.
            Thread.sleep(15)
        }
    }

    /** The Record tab hosted as MainActivity will host it: in a FragmentActivity that owns MainActVM. */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The activity-scoped MainActVM is created before any fragment is added, so the Record
            // tab finds it in place.
            ViewModelProvider(this).get(MainActVM::class.java)
            // This FrameLayout with a generated id is the container that host adds fragments into.
            setContentView(android.widget.FrameLayout(this).apply { id = View.generateViewId() })
        }
    }

    fun <F : Fragment> host(fragment: F): Pair<ActivityController<Host>, F> {
        // setup runs the host through resume. commitNow then adds the fragment at once, so its
        // view exists when host returns.
        val c = Robolectric.buildActivity(Host::class.java).setup()
        // The first child of android.R.id.content is the FrameLayout set in onCreate.
        val root = c.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        c.get().supportFragmentManager.beginTransaction().add(root.id, fragment).commitNow()
        return c to fragment
    }

    /** Lays the list out tall enough that every row is bound, then answers the row views. */
    fun rows(rv: RecyclerView): List<View> {
        // An exact width of 1080 and a height of up to 20000 let the RecyclerView bind every row.
        // childCount then covers them all, in order for an unscrolled list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }
}
