/*
 * Exercises the ad calls that pages make themselves, with the ad layer wired as the app wires it
 * at start. setUp logs a user in, installs HealthAdLoader, initialises MidasSdk and waits until
 * its valid time is set. open then sets the screen-ad switch, routes to a page and builds it from
 * the started intent, and adDialog waits for the interstitial. The tests cover a shown ad and its
 * prefetch, a switched-off position that never reaches the server, and an operating ad whose
 * landing page starts a download that must write the whole file.
 */
package com.melvabex.tidalhealth.ad

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import backend.AdServer
import com.alibaba.android.arouter.launcher.ARouter
import com.melvabex.tidalhealth.R
import com.minoto.ad.AdLoader
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.common.utils.AdvertSwitch
import com.liulishuo.okdownload.OkDownloadProvider
import com.renlatra.habit.HabitAd
import com.renlatra.habit.local.HabitSP
import com.renlatra.habit.ui.HabitMainActivity
import com.renlatra.module_eat.EatAd
import com.renlatra.module_eat.ui.EatMainActivity
import com.valrivel.assemadproxy.MidasAdSdk
import com.renlatra.tree.LoggedInApp
import com.renlatra.tree.LoggedInApp.idleUntil
import com.valrivel.assemadbase.download.DownIntentService
import com.valrivel.assemadbase.global.GlobalConstants
import com.valrivel.assemadbase.wv.WebPageActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screens' own ad calls with the ad layer as HealthApp starts it: HealthAdLoader, MidasSdk's position map, the aggregator. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private lateinit var app: Application
    private lateinit var host: String
    /**
     * Each position map holds pairs, and the second element is the ad id the backend's strategy is
     * keyed by.
     */
    private val habitAdId = HabitAd.AD_POSITION_MAP[HabitAd.AD_POS_HABIT]!!.second
    private val eatAdId = EatAd.AD_POSITION_MAP[EatAd.AD_POS_EAT_INSERT_SCREEN]!!.second

    @Before
    fun setUp() {
        app = LoggedInApp.start("13800000054")
        // The backend's address comes from a system property, and a missing property fails here.
        // Trimming trailing slashes keeps paths like $host/ads/landing to a single slash.
        host = System.getProperty("app.host")!!.trimEnd('/')
        AdLoader.inject(HealthAdLoader())  // HealthApp.preInit
        // Zeroed first, so the wait below passes only once MidasSdk.init has set the valid time to
        // 30000 ms itself.
        GlobalConstants.sAdsSourceValidTime = 0
        MidasSdk.init(app)  // HealthApp.lazyInit, once the policy is agreed
        idleUntil { GlobalConstants.sAdsSourceValidTime == 30_000L }
    }

    /** Opens a page by its route, as the app does; the habit and eat pages ask for their interstitial on creation. */
    private fun open(path: String, page: Class<out Activity>, screenAds: Int = 1) {
        // Set before navigation, because the page asks for its interstitial on creation. A value
        // of 0 switches the position off.
        AdStatusHelper.advertSwitch = AdvertSwitch().apply { xqy_cp = screenAds }  // as LaunchVM hands in the config
        // navigation() with no context starts the activity from the Application, so the intent is
        // taken from the Application's shadow, and the page is built and resumed from it.
        ARouter.getInstance().build(path).navigation()
        Robolectric.buildActivity(page, shadowOf(app).nextStartedActivity).setup()
    }

    private fun adDialog(): Dialog {
        // Polls until the newest dialog is showing, since the ad arrives asynchronously after the
        // page is created.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Unlike ShellKit.texts, this keeps hidden views and blank texts, so an assertion sees every
     * text in the container.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun job54_habitPageShowsItsInterstitialFromTheNetworkItsPositionFallsTo() {
        open("/habit/newPage", HabitMainActivity::class.java)
        val box = adDialog().findViewById<FrameLayout>(R.id.ad_info_container)!!
        assertEquals(listOf("Ad"), texts(box))  // the YLH network's ad, per the server's strategy for adpos_4334450561
        // The date written on display is what keeps the ad from showing again that day. The
        // switched-off test checks that it stays empty.
        assertTrue(HabitSP.getString("habit_ad_date", "")!!.isNotEmpty())  // shown: not again today
        idleUntil { MidasAdSdk.hasCached(habitAdId) }  // once shown, the next one is fetched ahead
    }

    @Test
    fun switchedOffPosition_isInterceptedBeforeAnyRequest() {
        open("/habit/newPage", HabitMainActivity::class.java, screenAds = 0)
        // Idling first runs all posted work, so the checks below are not made too early. No dialog
        // and a strategy counter still at zero show that the position was stopped before any
        // request.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(0, AdServer.strategyRequests.get())
        assertEquals("", HabitSP.getString("habit_ad_date", ""))
    }

    @Test
    fun job55_operatingAdOpensItsLandingPage_whoseDownloadLinkStartsTheDownloadService() {
        // The strategy for the eat position lists one ad of the ziyunying union with weight 1, so
        // that ad is the only candidate.
        AdServer.strategies[eatAdId] = """{"adPostId":"$eatAdId","adStrategyId":"s-op","adType":"native_template","adsDisType":2,
            "adsStrategy":[{"adList":[{"adUnion":"ziyunying","adId":"op-1","adsAppId":"","weight":1}]}]}"""
        // Four bytes followed by 4096 zeros, 4100 in all. The final wait compares the downloaded
        // file with this length.
        val apk = byteArrayOf('P'.code.toByte(), 'K'.code.toByte(), 3, 4) + ByteArray(4096)
        OkHttpClient().newCall(Request.Builder().url("$host/ads/app.apk").put(apk.toRequestBody()).build()).execute().close()  // the advertised app's package
        // The operating ad's url is the landing page that the card opens.
        AdServer.operating["op-1"] = """{"operatingId":"op-1","title":"经期好帮手","contentDesc":"记录更轻松","contentType":1,"url":"$host/ads/landing"}"""
        open("/eat/edibleMain", EatMainActivity::class.java)
        val dialog = adDialog()
        assertTrue(texts(dialog.findViewById<View>(R.id.ad_info_container)!!).contains("经期好帮手"))
        val card = dialog.findViewById<View>(R.id.uikit_layout_ad_container)!!
        // The card gets its listener only once the ad has been exposed, so a click before that
        // would do nothing.
        idleUntil { shadowOf(card).onClickListener != null }  // clickable once exposed
        card.performClick()

        val open = shadowOf(app).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, open.component?.className)
        val page = Robolectric.buildActivity(WebPageActivity::class.java, open).setup().get()
        val web = page.findViewById<WebView>(R.id.jsbridge_lw_webview)
        assertEquals("$host/ads/landing", shadowOf(web).lastLoadedUrl)

        // Drops the services started earlier, so nextStartedService returns the one the download
        // triggers.
        shadowOf(app).clearStartedServices()  // HealthApp's keep-alive service started before
        // Calls the WebView's download listener as a tap on the page's download link would, with
        // the package MIME type and a length of 0.
        shadowOf(web).downloadListener.onDownloadStart("$host/ads/app.apk", "", "", "application/vnd.android.package-archive", 0)
        val start = shadowOf(app).nextStartedService
        assertEquals(DownIntentService::class.java.name, start.component?.className)
        assertEquals("$host/ads/app.apk", start.getStringExtra(DownIntentService.EXTRA_URL))
        // The download library's provider must exist before the service runs.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)  // the system creates the manifest's providers at start
        // create followed by startCommand runs the service on the intent, and the download itself
        // goes on in other threads.
        Robolectric.buildService(DownIntentService::class.java, start).create().startCommand(0, 1)
        // The file lands in the external cache when there is one, otherwise in the internal cache.
        // The test passes once the file holds all 4100 bytes.
        val file = File(app.externalCacheDir ?: app.cacheDir, "app.apk")
        idleUntil { file.length() == apk.size.toLong() }
    }
}
