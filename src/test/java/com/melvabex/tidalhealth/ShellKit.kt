package com.melvabex.tidalhealth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import backend.Backend
import com.melvabex.tidalhealth.launch.LaunchActivity
import com.melvabex.tidalhealth.launch.PolicyUserCase
import com.melvabex.tidalhealth.main.MainActivity
import com.melvabex.tidalhealth.testing.TestEnv
import com.melvabex.tidalhealth.util.lifecycler.LifeCycleManager
import com.renlatra.common.Session
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The program's start as a user goes through it, for the shell's tests and StartApp. */
object ShellKit {

    /** Backend running and reset; the app's hosts point at it; no one logged in, as in a new process whose storage is empty. */
    fun backend(): String = TestEnv.backend().also { Backend.reset(); controllers.clear(); Session.inject(null) }

    /** Runs the main looper until [cond] holds (the backend answers on other threads). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        // The deadline is 20 s of wall-clock time. cond is tried first, so a condition that
        // already holds returns without idling the looper at all.
        val end = System.currentTimeMillis() + 20000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Idling runs whatever the backend's threads posted to the main looper. The short
            // sleep then gives those threads real time to answer before cond is tried again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A tap after the app's double-tap guard (500 ms) has passed. */
    fun tap(view: View) {
        // Advancing the looper's clock by 600 ms clears the 500 ms guard even right after a
        // previous tap. performClick returns false when the view has no click listener, and that
        // fails the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        check(view.performClick()) { "nothing handles a tap on $view" }
        // Runs what the click posted, such as a dialog it shows, before the caller looks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * LifeCycleManager is a process-wide singleton that outlives Robolectric's per-test Application: forget the
     * started activities that earlier tests left counted in it, and the listeners their Applications added.
     */
    fun freshLifecycle() {
        val m = LifeCycleManager.getInstance()
        // Each field is reached by reflection, because the singleton offers no way to reset it.
        fun field(name: String) = LifeCycleManager::class.java.getDeclaredField(name).apply { isAccessible = true }
        listOf("count", "countBlack").forEach { field(it).setInt(m, 0) }
        // Zeroes both counters and clears both foreground flags. Removing from the front of
        // mListeners then keeps only its last entry: with three listeners, two removals leave the
        // third, and a list of one or none is left as it is.
        listOf("isToForeground", "isToForegroundBlack").forEach { field(it).setBoolean(m, false) }
        (field("mListeners").get(m) as MutableList<*>).run { while (size > 1) removeAt(0) }
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Collects the non-blank texts of visible views, depth-first in child order. A view that is
     * not VISIBLE drops its whole subtree, so a hidden container hides its children's texts too.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the link of [label] inside a text, as a finger on it does. */
    fun tapLink(text: TextView, label: String) {
        // The cast needs a text that holds spans. indexOf finds the first occurrence of label, and
        // only the spans over its first character are looked at.
        val spanned = text.text as Spanned
        val at = spanned.toString().indexOf(label)
        check(at >= 0) { "no link $label in ${spanned}" }
        // The same 600 ms wait as in tap, for the double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // single() fails when no ClickableSpan, or more than one, covers that character.
        spanned.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The launcher's activity, opened as the launcher opens it; its policy dialog is up. */
    fun launch(): LaunchActivity = Robolectric.buildActivity(
        LaunchActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().also(::keep).get()

    /** The activities built here, so that one which finishes gets stopped and destroyed as the system does. */
    private val controllers = HashMap<Activity, ActivityController<*>>()

    /** Keeps a screen built by a test among those that [close] closes. */
    fun keep(controller: ActivityController<*>) {
        // Keyed by the activity, so keeping the same activity twice leaves one entry.
        controllers[controller.get()] = controller
    }

    /** (After each test.) The screens still open are closed as the system closes them when the app ends, so that they leave the app-wide event bus. */
    fun close() {
        // Each state is read once, before any call. The three checks cascade: a resumed screen is
        // paused, stopped and destroyed; a started one is stopped and destroyed; a created one is
        // only destroyed; one already destroyed is skipped.
        for (c in controllers.values) {
            val state = (c.get() as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
            if (state.isAtLeast(Lifecycle.State.CREATED)) c.destroy()
        }
        // Emptied so that the next test starts with nothing tracked.
        controllers.clear()
    }

    /** The user answers the one-time permission request. */
    fun answerPermissions(launch: LaunchActivity, grant: Boolean) {
        // Must follow a request by the activity. With no request made, asked is null and the lines
        // below cannot run.
        val asked = shadowOf(launch).lastRequestedPermission
        // Granting in the Application's shadow first means a later permission check in the app
        // sees the grant. On a denial nothing is granted.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer, one result per name, in the order the
        // names were asked.
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
    }

    /** The activity [from] opened, made as the system makes it. */
    fun <T : Activity> follow(from: Activity, clazz: Class<T>): ActivityController<T> {
        // The system's permission screen arrives as an intent with ACTION_REQUEST_PERMISSIONS.
        // Peeking first lets that intent be consumed and skipped while the loop keeps waiting for
        // an activity of the app.
        waitUntil("${clazz.simpleName} to open") {
            val next = shadowOf(from).peekNextStartedActivity()
            if (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) shadowOf(from).nextStartedActivity // the system's permission screen
            next != null && next.action != PackageManager.ACTION_REQUEST_PERMISSIONS
        }
        // Consumes the intent the wait found, and fails when it names a class other than the one
        // expected.
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == clazz.name) { "opened ${intent.component} instead of ${clazz.name}" }
        // When from is finishing, it is paused before the next screen is set up, then stopped and
        // destroyed after that screen is resumed. This is the order the system uses when one
        // screen closes as another opens.
        val finished = controllers.remove(from)?.takeIf { from.isFinishing }?.pause()
        return Robolectric.buildActivity(clazz, intent).setup().also {
            keep(it)
            finished?.stop()?.destroy()
        }
    }

    /** (After [backend].) A start as a user goes through it (the first one: agree to the policy, allow the permissions) to the main screen. */
    fun startToMain(): ActivityController<MainActivity> {
        val launch = launch()
        // On a second start in the same test the policy is already agreed, so no dialog or
        // permission request comes and the launch goes straight on to the main screen.
        if (!PolicyUserCase(launch).isAgree()) {
            tap(latestDialog().findViewById(R.id.rightButton))
            answerPermissions(launch, grant = true)
        }
        return follow(launch, MainActivity::class.java)
    }
}
