/*
 * Sets up the shared fixture for the login and mine tests. It wires the app's singletons much as
 * the application class does, captures SMS codes from the backend's console output, and offers
 * helpers to tap views, wait on asynchronous answers, read toasts, dialogs and started screens,
 * and open the Mine tab. The init block runs once, when the object is first used, and replaces
 * System.out so every printed line is scanned; start is then called from each test's @Before.
 * waitUntil is the one point of synchronisation: backend answers arrive on other threads and only
 * take effect once the main looper runs.
 */
package com.renlatra.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import backend.Backend
import com.hjq.toast.ToastUtils
import com.melvabex.tidalhealth.network.HeadsInterceptor
import com.minoto.ad.AdLoader
import com.minoto.ad.IAdLoader
import com.melvabex.tidalhealth.testing.TestEnv
import com.minoto.http.NetworkInterceptors
import com.renlatra.base.network.RequestManager
import com.renlatra.common.Session
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.renlatra.record.main.repository.RecordRepository
import com.renlatra.record.main.repository.remote.PeriodAddReq
import com.xn.framework.App
import com.xn.framework.AppStateTracker
import com.xn.utils.XNClickUtil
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
import java.time.LocalDate

/** What the login and mine tests share: the app set up as HealthApp does, the backend answering, waiting, SMS codes. */
object LoginMineKit {
    /**
     * Phone number to the last code printed for it; a later code for the same number replaces the
     * earlier one.
     */
    private val sms = HashMap<String, String>()

    init {
        val out = System.out
        // Every byte still goes on to the original stream; in addition, bytes are gathered into a
        // line until a newline, when the line is matched against the code pattern and then
        // cleared.
        System.setOut(PrintStream(object : OutputStream() {
            private val line = StringBuilder()
            override fun write(b: Int) {
                out.write(b)
                if (b == '\n'.code) {
                    // A printed line "[backend] SMS code for 13800138000: 1234" stores "1234"
                    // under "13800138000"; lines that do not match are ignored.
                    Regex("\\[backend] SMS code for (\\d+): (\\d+)").find(line)?.let { sms[it.groupValues[1]] = it.groupValues[2] }
                    line.setLength(0)
                } else line.append(b.toChar())
            }
        }, true, "UTF-8"))
    }

    /** Backend reset and running; App, toast, router, header interceptor, mine and login state as HealthApp sets them. */
    fun start(): Application {
        // The backend is started and reset before anything else, so no state from an earlier
        // test's backend is still there when the app begins its calls.
        TestEnv.backend()
        Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        App.init(App.Builder(app))
        ToastUtils.init(app)
        // An ITracer whose methods do nothing, so trace calls made by the pages have a tracer and
        // send nothing anywhere.
        Tracer.inject(arrayListOf(object : ITracer {  // HealthApp's Track.preInit gives Tracer its analytics; here a quiet one
            override fun init(context: Context) {}
            override fun preInit(context: Context) {}
            override fun common(trace: Trace) {}
            override fun commit(trace: Trace) {}
        }))
        // a process has one Application: the tracker registers once, so it forgets the earlier tests' app and pages
        AppStateTracker::class.java.getDeclaredField("registered").apply { isAccessible = true }.setBoolean(null, false)
        (AppStateTracker::class.java.getDeclaredField("ACTIVITIES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        AppStateTracker.init(app)
        TestEnv.router(app)
        // Answers true to intercept and empty source and id strings for every ad position.
        AdLoader.inject(object : IAdLoader {  // HealthApp injects HealthAdLoader (the app shell's); here no ad positions
            override fun intercept(position: String) = true
            override fun findAdSource(position: String) = ""
            override fun findAdId(position: String) = ""
        })
        // a new process: the v1/v2 client has none of the interceptors an earlier test's start added (HealthApp.lazyInit's 401 check);
        // adding HeadsInterceptor below drops the client built with them
        RequestManager::class.java.getDeclaredField("interceptors").apply { isAccessible = true }.let { (it.get(RequestManager) as MutableList<*>).clear() }
        NetworkInterceptors.addInterceptor(HeadsInterceptor())
        RequestManager.addInterceptor(HeadsInterceptor())
        // The user is logged out and the stored login info cleared before the managers' init, so
        // they start with no user.
        Session.logout()
        LoginManager.setLoginInfo(null)
        MineManager.init()
        LoginManager.init()
        // the app's double-tap guard remembers the last tap time; each test's clock starts afresh
        XNClickUtil::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, -1L)
        return app
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        // Waits at most 15 seconds. Each round checks the condition, runs the pending main-looper
        // work and sleeps 20 ms, so an answer that comes after 100 ms is seen after about five
        // rounds.
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle and check, so a condition that became true during the last sleep still
        // passes; on timeout the message includes the latest toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out waiting for $what (last toast: ${toast()})", cond())
    }

    /**
     * Null until the backend has printed a code for that number.
     */
    fun smsCode(phone: String): String? = sms[phone]

    /**
     * Text of the latest toast shown in the test, or null when no toast was shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * T is taken from the caller, so a view of a different type fails only when the result is used
     * as T.
     */
    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** A user's tap: a moment after the last one (the app drops taps closer than its double-click interval). */
    fun tap(v: View) {
        // Moves the main looper's clock on by 1100 ms before the click, so the tap lands after the
        // app's double-click interval and is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val handled = v.performClick()
        // Only views other than CompoundButton must report the click as handled; a checkbox or
        // switch may return false even though the tap changed it.
        if (v !is android.widget.CompoundButton) assertTrue("tap not handled", handled)
    }

    /** Whether a text on screen (this view tree) contains the words. */
    fun View.shows(words: String): Boolean = when (this) {
        is android.widget.TextView -> isShown && text.toString().contains(words)
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).shows(words) }
        else -> false
    }

    /**
     * Starts from the decor view, so it searches the whole window, including any bar around the
     * content.
     */
    fun Activity.shows(words: String): Boolean = window.decorView.shows(words)

    /** The last dialog shown, as the user sees it. */
    fun dialog(): android.app.Dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()

    /** The next screen the app asked for, from any context. */
    fun nextScreen(): android.content.Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Unlike nextScreen, this peeks and leaves the intent in the queue, so a later nextScreen
     * still returns it.
     */
    fun peekScreen(): android.content.Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

    /** The Mine tab as the main screen hosts it. */
    lateinit var mineHost: org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity>

    fun mineTab(): com.renlatra.mine.ui.MainMineFragment {
        // Each call builds a new host and overwrites mineHost, so mineHost always refers to the
        // most recently opened tab.
        mineHost = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        val tab = com.renlatra.mine.ui.MainMineFragment()
        // commitNow adds the fragment at once, so its view exists when the tab is returned.
        mineHost.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /** Taps a row of the Mine tab; returns the screen it opens. */
    fun fromMineTab(id: Int): android.content.Intent? {
        // Opens a fresh tab for each tap, so the row shows the current user's state.
        tap(mineTab().requireView().findViewById(id))
        return nextScreen()
    }

    /** Logs in by one-tap (the stand-in answers as a consenting user), as the login gates do. */
    fun loginOneTap(activity: Activity) {
        // Starts the one-tap login with type 0, the same call the login gates make.
        LoginUtil.openShanYanLogin(activity, 0)
        waitUntil("one-tap login") { Session.isLogin }
    }

    /** Her period from today, her usual 5 days, recorded through the call the Record tab makes. */
    fun recordPeriodFromToday() {
        var done = false
        val today = LocalDate.now()
        // From today to four days later is five days counted inclusively; done takes isSuccessful
        // from the answer, so a failed answer leaves it false and the wait times out.
        RecordRepository().loadAddPeriod(PeriodAddReq(today.toString(), today.plusDays(4).toString())).observeForever { done = it.isSuccessful }
        waitUntil("her period recorded") { done }
    }
}
