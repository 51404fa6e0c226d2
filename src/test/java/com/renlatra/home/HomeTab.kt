/*
 * Test helper that sets the app up the way its start and launch screen do, opens MainActivity by
 * its route and hands back its Home fragment, then reads the Home feed by text or id. start must
 * run first: it starts the account module, opens the database and record module, and copies the
 * backend's config switches into the helpers that read them. The feed helpers force a tall layout
 * so every row is bound, then walk the visible views; text and view wait through
 * LoginMineKit.waitUntil for the backend's answers before returning. opened drains the
 * started-activity queue, so each call sees only pages started since the previous one.
 */
package com.renlatra.home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.melvabex.tidalhealth.ShellKit
import com.melvabex.tidalhealth.main.MainActivity
import com.minoto.db.DBManager
import com.minoto.http.NetWorkConfig
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.home.ui.HomeV2Fragment
import com.renlatra.login.LoginMineKit
import com.renlatra.mine.config.ConfigDataHelper
import com.renlatra.record.RecordModule
import com.renlatra.record.main.repository.remote.RecordAPI
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Home tab of the tests, with the app set up around it as HealthApp and the launch screen set it up. */
object HomeTab {

    /** HealthApp's start (LoginMineKit), its database and record module, and the config the launch screen keeps (LaunchVM). */
    fun start(): Application {
        val app = LoginMineKit.start()
        DBManager.init()
        RecordModule.init()
        // Blocks on the config request; a response without data fails here through !!.
        val config = NetWorkConfig.create(RecordAPI::class.java).getConfigInfo().blockingFirst().data!!
        AdStatusHelper.advertSwitch = config.advertSwitch
        ConfigDataHelper.functionBlockSwitch = config.functionBlockSwitch
        return app
    }

    /** The Home tab as the main screen shows it: MainActivity opened by its route, as the launch screen opens it. */
    fun open(): HomeV2Fragment {
        ARouter.getInstance().build("/app/main").navigation()
        // ARouter only queues the intent; Robolectric's shadow hands it back so the activity can
        // be built and set up.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().also(ShellKit::keep).get()
        opened()                                        // what the main screen opens by itself is behind us
        return main.supportFragmentManager.fragments.first { it is HomeV2Fragment } as HomeV2Fragment
    }

    /** The pages opened since the last look (the app opens them from screens and from its Application). */
    fun opened(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /** The feed laid out tall enough that every row is bound. */
    private fun HomeV2Fragment.feed(): View {
        val list = smartRefresh.recyclerView
        // An exact width of 1080 px and up to 20000 px of height let the list lay out all rows
        // instead of only a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    /**
     * Depth-first search for a visible TextView whose text equals the given one exactly; a hidden
     * parent hides its whole subtree, and the first match in child order wins.
     */
    private fun find(v: View, text: String): TextView? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView -> v.takeIf { it.text.toString() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** The text on the feed, once the backend's answers have put it there. */
    fun HomeV2Fragment.text(text: String): TextView {
        // On timeout the failure is rethrown with every visible text on the feed, showing what was
        // there instead.
        runCatching { LoginMineKit.waitUntil("\"$text\" on Home") { shows(text) } }
            .onFailure { throw AssertionError("\"$text\" is not among ${texts(feed())}", it) }
        return find(feed(), text)!!
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view with the id on the feed, once it is there. */
    fun <V : View> HomeV2Fragment.view(id: Int): V {
        // isShown requires the view and all its ancestors to be visible, not just the view.
        LoginMineKit.waitUntil("view ${resources.getResourceEntryName(id)} on Home") { feed().findViewById<View>(id)?.isShown == true }
        return feed().findViewById(id)
    }

    /** Whether the feed shows the text now. */
    fun HomeV2Fragment.shows(text: String): Boolean = find(feed(), text) != null

    /** What a tap on the text reaches: the nearest view that handles clicks. */
    fun HomeV2Fragment.target(text: String): View {
        var v: View = text(text)
        // Climbs parents until one has a click listener; if none does, the cast fails once the
        // root's parent is not a View.
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }
}
