/*
 * Checks the main screen after a full start: the one-time operation popup, the four tabs, leaving
 * through the exit dialog, and routes that land on a named tab. The tests reach MainActivity
 * through ShellKit.startToMain, shown finds the fragment currently visible, and tearDown closes
 * whatever is left open.
 */
package com.melvabex.tidalhealth.main

import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.melvabex.common.util.SP
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.ShellKit
import com.renlatra.home.RouteFactory
import com.renlatra.home.ui.HomeV2Fragment
import com.renlatra.knowledge.ui.GossipFragment
import com.renlatra.mine.ui.MainMineFragment
import com.renlatra.record.main.ui.MainRecordFragmentV3
import com.xn.tab.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    /**
     * single fails when no fragment, or more than one, is visible, so each check also proves that
     * the tab switch hid the previous fragment.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.fragments.single { it.isVisible }

    @After
    fun tearDown() = ShellKit.close()

    /** Job 5: the operation popup once, the four tabs, leaving through the exit confirmation. */
    @Test
    fun main_operationPopupTabsAndExit() {
        ShellKit.backend()
        val main = ShellKit.startToMain().get()
        // The popup is the first dialog holding iv_image, and it comes only after the backend
        // answers.
        ShellKit.waitUntil("the operation popup") { ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.iv_image) != null }
        val popup = ShellKit.latestDialog()
        assertFalse(shadowOf(popup).isCancelable)                                          // isSkip 1: only the close icon closes it
        ShellKit.tap(popup.findViewById(R.id.iv_close))
        assertFalse(popup.isShowing)
        // The popup's id op1 is saved as shown, which keeps it from appearing on the next start.
        assertTrue(SP.getString(main, SP.SP_OPERATE_TIMES, "").contains("op1"))

        val tabs = main.findViewById<TabLayout>(R.id.mTabLayout)
        assertTrue(shown(main) is HomeV2Fragment)
        // Tab indices 0 to 3 are home, record, gossip and mine. tap clears the double-tap guard
        // between the switches.
        ShellKit.tap(tabs.getTabView(1))
        assertTrue(shown(main) is MainRecordFragmentV3)
        ShellKit.tap(tabs.getTabView(2))
        assertTrue(shown(main) is GossipFragment)
        ShellKit.tap(tabs.getTabView(3))
        assertTrue(shown(main) is MainMineFragment)

        // Back shows the exit confirmation instead of leaving.
        main.onBackPressedDispatcher.onBackPressed()
        val exit = ShellKit.latestDialog()
        assertTrue(exit is LogOutDialog)
        ShellKit.tap(exit.findViewById(R.id.dialog_divider_cancel))               // 再看看: stays
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        ShellKit.tap(ShellKit.latestDialog().findViewById(R.id.dialog_divider_confirm))
        assertTrue(main.isFinishing)

        val next = ShellKit.startToMain().get()                                         // the popup was shown once
        // The second start reuses the agreed policy. Once its fragment has a view, no showing
        // dialog may hold the popup image.
        ShellKit.waitUntil("the main screen's calls") { shown(next).view != null }
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.iv_image) != null })
    }

    /** Routes into the main screen land on the tab they name: a push's "minePage", a reminder's action 20001 with tab 1. */
    @Test
    fun routes_openTheNamedTab() {
        ShellKit.backend()
        val controller = ShellKit.startToMain()
        val main = controller.get()
        // The scheme route starts the main screen from the Application. newIntent delivers that
        // intent to the existing main screen, which switches to the mine tab.
        RouteFactory.goPageWithScheme("native://launchapp?path=minePage")
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(shown(main) is MainMineFragment)

        // navigation(main) starts from the activity, so this intent is read from the activity's
        // shadow.
        ARouter.getInstance().build("/app/main").withInt("key_action", 20001).withInt("key_tab", 1).navigation(main)
        controller.newIntent(shadowOf(main).nextStartedActivity)
        assertTrue(shown(main) is MainRecordFragmentV3)
        assertEquals(1, main.findViewById<TabLayout>(R.id.mTabLayout).currentTab)
    }
}
