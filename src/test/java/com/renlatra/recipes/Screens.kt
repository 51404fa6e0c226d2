/*
 * Shared helpers for the Robolectric UI tests. setUp brings up the test backend, app framework and
 * router, and puts no-op tracing and ad loading in place. route and next start activities from
 * intents Robolectric recorded, and waitFor runs the main looper until a condition holds. texts,
 * shows, click and clickText find and tap views by their visible text.
 */
package com.renlatra.recipes

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.melvabex.tidalhealth.testing.TestEnv
import com.minoto.ad.AdLoader
import com.minoto.ad.IAdLoader
import com.xn.framework.App
import com.xn.trace.ITracer
import com.xn.trace.Trace
import com.xn.trace.Tracer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test-side driving of the recipes and eat screens: app set-up, routing, waiting for the backend. */
object Screens {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun setUp() {
        TestEnv.backend()
        Backend.reset()
        App.init(App.Builder(app))
        TestEnv.router(app)
        // HealthApp injects the real tracers; until it is in, page traces go nowhere
        Tracer.inject(arrayListOf(object : ITracer {
            override fun init(context: Context) {}
            override fun preInit(context: Context) {}
            override fun common(trace: Trace) {}
            override fun commit(trace: Trace) {}
        }))
        // HealthApp injects HealthAdLoader; until it is in, every ad position is switched off
        AdLoader.inject(object : IAdLoader {
            override fun findAdId(position: String) = ""
            override fun findAdSource(position: String) = ""
            override fun intercept(position: String) = true
        })
    }

    /** Opens a route as the app does (ARouter by path) and starts the activity it resolves to. */
    fun <T : Activity> route(path: String, vararg extras: Pair<String, String>): T {
        // Each pair becomes a string extra on the postcard. navigation starts the activity on app,
        // and Robolectric records the intent, which nextStartedActivity then takes.
        ARouter.getInstance().build(path).apply { extras.forEach { withString(it.first, it.second) } }.navigation(app)
        return start(shadowOf(app).nextStartedActivity)
    }

    /** Starts the activity that [from] asked for last. */
    fun <T : Activity> next(from: Activity): T = start(shadowOf(from).nextStartedActivity ?: error("nothing started"))

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Runs the main looper until [done] holds (the backend answers on an I/O thread). */
    fun waitFor(what: String, done: () -> Boolean) {
        // There is an 8-second deadline. Each pass idles the main looper so posted results run,
        // checks done, then sleeps 20 ms to give the I/O thread time.
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The texts of the shown text views under [v]. */
    fun texts(v: View): List<String> = when {
        // INVISIBLE and GONE subtrees are both skipped, so text in hidden views never counts as
        // shown.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matching is by substring, so a short word also matches any longer shown text that contains
     * it.
     */
    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    /** Lays [list] out and taps the row that shows [text]. */
    fun click(list: RecyclerView, text: String) {
        // Measuring with 0 specs (unspecified) and laying out at 1080 by 1920 lets the
        // RecyclerView create its rows before childCount is read. first throws if no row holds the
        // text.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(text) } }.performClick()
    }

    /** Taps the nearest clickable view around the text view that shows [text]. */
    fun clickText(root: View, text: String) {
        fun find(v: View): View? = when {
            // Unlike shows, the text must match exactly. The search is depth-first and takes the
            // first match, with no visibility check.
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The search goes from the matched text view up through its parents, and the first view
        // with a click listener gets the tap.
        generateSequence(find(root) ?: error("no $text")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }
}
