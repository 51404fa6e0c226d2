package com.renlatra.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import backend.Backend
import com.hjq.toast.ToastUtils
import com.melvabex.tidalhealth.network.HeadsInterceptor
import com.melvabex.tidalhealth.testing.TestEnv
import com.minoto.http.NetworkInterceptors
import com.renlatra.base.network.RequestManager
import com.renlatra.common.Session
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.xn.framework.App
import com.xn.framework.AppStateTracker
import com.xn.trace.ITracer
import com.xn.trace.Trace
import com.xn.trace.Tracer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/** What the login and mine tests share: the app set up as HealthApp does, the backend answering, waiting, SMS codes. */
object LoginMineKit {
    private val sms = HashMap<String, String>()

    init {
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            private val line = StringBuilder()
            override fun write(b: Int) {
                out.write(b)
                if (b == '\n'.code) {
                    Regex("\\[backend] SMS code for (\\d+): (\\d+)").find(line)?.let { sms[it.groupValues[1]] = it.groupValues[2] }
                    line.setLength(0)
                } else line.append(b.toChar())
            }
        }, true, "UTF-8"))
    }

    /** Backend reset and running; App, toast, router, header interceptor, mine and login state as HealthApp sets them. */
    fun start(): Application {
        TestEnv.backend()
        Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        App.init(App.Builder(app))
        ToastUtils.init(app)
        Tracer.inject(arrayListOf(object : ITracer {  // HealthApp's Track.preInit gives Tracer its analytics; here a quiet one
            override fun init(context: Context) {}
            override fun preInit(context: Context) {}
            override fun common(trace: Trace) {}
            override fun commit(trace: Trace) {}
        }))
        AppStateTracker.init(app)
        TestEnv.router(app)
        NetworkInterceptors.addInterceptor(HeadsInterceptor())
        RequestManager.addInterceptor(HeadsInterceptor())
        Session.logout()
        LoginManager.setLoginInfo(null)
        MineManager.init()
        LoginManager.init()
        return app
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out waiting for $what", cond())
    }

    fun smsCode(phone: String): String? = sms[phone]

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** A user's tap: a moment after the last one (the app drops taps closer than its double-click interval). */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue("tap not handled", v.performClick())
    }

    /** Logs in by one-tap (the stand-in answers as a consenting user), as the login gates do. */
    fun loginOneTap(activity: Activity) {
        LoginUtil.openShanYanLogin(activity, 0)
        waitUntil("one-tap login") { Session.isLogin }
    }
}
