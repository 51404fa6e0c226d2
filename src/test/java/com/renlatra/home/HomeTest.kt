/*
 * Robolectric tests of the Home tab and of scheme routing, each driving the real MainActivity
 * after HomeTab.start and closing the shell with ShellKit.close afterwards. Tests set the stage
 * through MineManager and LoginMineKit, open the tab, wait for feed text, tap the nearest
 * clickable view and then check which activity the app started. Because opened consumes the
 * started-intent queue, each check sees only pages started since the previous look, and
 * HomeTab.open itself drains what the main screen starts on its own. Web pages are checked by the
 * URL extra on the WebViewActivity intent.
 */
package com.renlatra.home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.melvabex.common.config.INTENTKEY_URL
import com.melvabex.tidalhealth.webview.WebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.melvabex.tidalhealth.ShellKit
import com.melvabex.tidalhealth.ad.HealthAdLoader
import com.melvabex.tidalhealth.ad.MidasSdk
import com.minoto.ad.AdLoader
import com.renlatra.common.Session
import com.renlatra.habit.ui.DayMoodActivity
import com.renlatra.habit.ui.HabitMainActivity
import com.renlatra.home.HomeTab.shows
import com.renlatra.home.HomeTab.target
import com.renlatra.home.HomeTab.text
import com.renlatra.home.HomeTab.view
import com.renlatra.home.repository.local.HomeSP
import com.renlatra.login.LoginMineKit
import com.renlatra.login.LoginMineKit.tap
import com.renlatra.login.LoginMineKit.waitUntil
import com.renlatra.mine.MineManager
import com.renlatra.module_eat.ui.EatMainActivity
import com.renlatra.recipes.ui.RecipeDetailActivity
import com.renlatra.recipes.ui.RecipeMainActivity
import com.renlatra.record.analyse.ui.HealthAnalyseActivity
import com.renlatra.service.home.IHomeProvider
import com.renlatra.tree.ui.widget.PickDateDialogFragment
import com.valrivel.assemadbase.global.GlobalConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** Jobs 17, 27-29 on the Home tab, and the schemes RouteFactory opens. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Three days before today; the card counts the start day as day 1, so this date reads as day
     * 4.
     */
    private val periodStart = LocalDate.now().minusDays(3)

    @Before
    fun setUp() {
        HomeTab.start()
    }

    @After
    fun tearDown() = ShellKit.close()

    /**
     * One-tap login needs an activity; a bare Activity that is set up is enough to host it.
     */
    private fun login() = LoginMineKit.loginOneTap(Robolectric.buildActivity(Activity::class.java).setup().get())

    /** A new account in period mode whose period began today. */
    private fun periodUser() {
        // The mode is saved before logging in and recording the period; the feed checks below
        // expect text for period day 1.
        MineManager.saveModel(1)
        login()
        LoginMineKit.recordPeriodFromToday()
    }

    /** The page of the class that the app opened last since the previous look. */
    private fun opened(cls: Class<*>): Intent =
        HomeTab.opened().lastOrNull { it.component?.className == cls.name } ?: throw AssertionError("${cls.simpleName} did not open")

    /**
     * Reads the URL extra of the latest WebViewActivity start; fails if none was started or the
     * extra is absent.
     */
    private fun webPage(): String = opened(WebViewActivity::class.java).getStringExtra(INTENTKEY_URL)!!

    @Test
    fun job17_pickTheStageAndTheLastPeriodOnTheGuideCard() {
        val tab = HomeTab.open()                        // a fresh install: logged out, in the default pre-pregnancy mode
        tab.text("添加后可预测排卵日")
        // While logged out the first tap goes to one-tap login; only the second tap, after
        // Session.isLogin, opens the date picker.
        tap(tab.target("记经期"))                       // she is asked to log in first: one-tap login
        waitUntil("one-tap login") { Session.isLogin }
        tap(tab.target("记经期"))
        waitUntil("the date picker") { tab.childFragmentManager.fragments.any { it is PickDateDialogFragment } }
        val picker = tab.childFragmentManager.fragments.first { it is PickDateDialogFragment }.requireView()
        // Setting the wheel's default value moves it to the start date before confirming.
        picker.findViewById<DateWheelLayout>(R.id.mDateWheelLayout)
            .setDefaultValue(DateEntity().apply { year = periodStart.year; month = periodStart.monthValue; day = periodStart.dayOfMonth })
        tap(picker.findViewById(R.id.mConfirmImg))
        tab.text("经期第4天")                           // the guide card became the period day card
        // Confirming a period date also switched the saved mode to 1.
        assertEquals(1, MineManager.getModel())
        assertFalse(tab.shows("记经期"))
    }

    @Test
    fun job27_browseTheFeedAndReachItsMenuPages() {
        periodUser()
        val tab = HomeTab.open()
        // Each text is awaited in turn, so the test fails on the first one the feed never shows.
        for (t in listOf("经期第1天", "经期第1天，记录一下今天的流量和痛感吧", "经期必读", "经期饮食小贴士", "经期总是很累怎么办？")) tab.text(t)
        tap(tab.target("美容食谱"))
        opened(RecipeMainActivity::class.java)
        tap(tab.target("卡路里"))
        opened(EatMainActivity::class.java)
    }

    @Test
    fun job28_unlockALockedArticleWithARewardVideo() {
        // the ad layer as HealthApp.lazyInit starts it
        AdLoader.inject(HealthAdLoader())
        // Reset to 0 so the wait below can tell when MidasSdk.init has loaded the ad config and
        // set it to 30000.
        GlobalConstants.sAdsSourceValidTime = 0
        MidasSdk.init(RuntimeEnvironment.getApplication())
        waitUntil("ad config") { GlobalConstants.sAdsSourceValidTime == 30_000L }
        MineManager.saveModel(1)
        val tab = HomeTab.open()
        // The lock icon lies inside the clickable view of the article row.
        assertEquals(View.VISIBLE, tab.target("经期饮食小贴士").findViewById<View>(R.id.img_lock).visibility)
        tap(tab.target("经期饮食小贴士"))
        // The stored flag for p1 defaults to true, so false here means the reward was granted and
        // saved.
        waitUntil("the reward") { HomeSP.getBoolean("p1", true) == false }
        assertEquals("http://h5.service.example/article?id=p1", webPage())   // then the article opens in the web page
        // A fresh HomeTab.open rebuilds the feed from stored state, so the unlocked article stays
        // unlocked while another article keeps its lock.
        assertEquals(View.GONE, HomeTab.open().target("经期饮食小贴士").findViewById<View>(R.id.img_lock).visibility)
        assertEquals(View.VISIBLE, tab.target("如何缓解经期不适").findViewById<View>(R.id.img_lock).visibility)
    }

    @Test
    fun job29_actOnTheHealthReportReminder() {
        periodUser()
        val tab = HomeTab.open()
        tap(tab.target("你的健康分析报告已更新"))
        opened(HealthAnalyseActivity::class.java)
        // Other feed text is awaited on the new tab first, so the reminder's absence is not just a
        // feed still loading.
        val again = HomeTab.open()
        again.text("经期第1天，记录一下今天的流量和痛感吧")
        assertFalse("a read report is not reminded of again", again.shows("你的健康分析报告已更新"))
    }

    @Test
    fun job29_readThePregnancyWeekly() {
        // A due date 200 days ahead is saved before switching to mode 3 and logging in; the baby
        // label then links to the weekly page.
        MineManager.savePregnancy(MineManager.getCurrentPregnancy().apply { childbirthDate = LocalDate.now().plusDays(200).toString() })
        MineManager.saveModel(3)
        login()
        tap(HomeTab.open().view(R.id.mBabyChangeLabel))
        val url = webPage()
        assertTrue(url, url.contains("pregnancyWeekly?weekNum="))
    }

    @Test
    fun routeFactory_eachKindOfLinkOpensItsPage() {
        HomeTab.open()                                  // the main screen is the page in front
        // The provider is fetched through its route, as other modules reach it, and given a native
        // scheme with null as its second argument.
        val home = ARouter.getInstance().build("/home/provider").navigation() as IHomeProvider
        home.goPageWithScheme("native://launchapp?path=habitPage", null)
        opened(HabitMainActivity::class.java)
        RouteFactory.goPageWithScheme("native://launchapp?path=moodChickenSoupPage")   // as a push opens it
        opened(DayMoodActivity::class.java)
        RouteFactory.goPageWithScheme("health:///recipes/recipeDetail?id=7")
        // Query parameters travel in a bundle under SCHEME_OPTIONS, so id=7 arrives as the string
        // "7".
        assertEquals("7", opened(RecipeDetailActivity::class.java).getBundleExtra(RouteFactory.SCHEME_OPTIONS)!!.getString("id"))
        RouteFactory.goPageWithScheme("https://h5.example/page?id=1")
        assertEquals("https://h5.example/page?id=1", webPage())
        // The url parameter is percent-decoded and handed to an ACTION_VIEW intent, not to the
        // in-app web page.
        RouteFactory.goPageWithScheme("health:///app/browser?url=https%3A%2F%2Fexample.com%2Fa")
        val browser = HomeTab.opened().last()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/a", browser.dataString)
        // A path with no route falls back to the error page shown in WebViewActivity.
        RouteFactory.goPageWithScheme("health:///no/such/page")
        assertEquals(RouteFactory.HTML_ROUTE_ERROR_PAGE, webPage())
    }
}
