/*
 * Walks the launch screen through its jobs: the first start's policy, permissions, config and main
 * screen; a first start with an empty app-market record; the policy's links; and the cold and hot
 * splash ads. Each test resets the backend through ShellKit.backend, drives LaunchActivity with
 * ShellKit's taps and permission answers, and follows it to the next screen. tearDown closes every
 * screen left open, so none stays subscribed across tests. The count of ResponseInterceptor
 * entries is how the tests see that the SDK set-up ran.
 */
package com.melvabex.tidalhealth.launch

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.widget.TextView
import backend.AdServer
import com.melvabex.common.util.ChannelUtils
import com.melvabex.common.util.SP
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.ShellKit
import com.melvabex.tidalhealth.main.MainActivity
import com.melvabex.tidalhealth.network.ResponseInterceptor
import com.melvabex.tidalhealth.webview.SDKListInfoActivity
import com.minoto.http.NetworkInterceptors
import com.renlatra.base.network.API
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchJobsTest {

    /**
     * Counts only ResponseInterceptor entries, so other interceptors in the list do not change the
     * comparison.
     */
    private fun interceptors() = NetworkInterceptors.getInterceptors().count { it is ResponseInterceptor }

    @After
    fun tearDown() = ShellKit.close()

    /** Job 1: policy (refusing asks again, agreeing starts the SDKs), the one-time permissions, the config, the main screen. */
    @Test
    fun firstStart_policyPermissionsConfigThenMain() {
        val host = ShellKit.backend()
        val launch = ShellKit.launch()
        // Counted before agreeing, so the check below can require exactly one more.
        val before = interceptors()

        // Refusing shows a second confirmation dialog. Its right button keeps the user deciding
        // and brings the policy dialog back, still not agreed.
        ShellKit.tap(ShellKit.latestDialog().findViewById(R.id.leftButton))            // 不同意
        val reconfirm = ShellKit.latestDialog()
        assertEquals("我再想想", reconfirm.findViewById<TextView>(R.id.rightButton).text.toString())
        ShellKit.tap(reconfirm.findViewById(R.id.rightButton))
        val policy = ShellKit.latestDialog()
        assertEquals("温馨提示", policy.findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(PolicyUserCase(launch).isAgree())
        // No permission request is made until the policy is agreed.
        assertNull(shadowOf(launch).lastRequestedPermission)

        ShellKit.tap(policy.findViewById(R.id.rightButton))                            // 同意
        assertTrue(PolicyUserCase(launch).isAgree())
        // Exactly one more, not two, so agreeing ran the set-up once.
        assertEquals(before + 1, interceptors())                                        // lazyInit ran
        val asked = shadowOf(launch).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        // The one-time request is recorded, which is why the second launch below asks nothing.
        assertTrue(PermissionUserCase(launch).hasRequested())

        // Denying still leads to the main screen. follow skips the system permission intent and
        // builds MainActivity.
        ShellKit.answerPermissions(launch, grant = false)
        val main = ShellKit.follow(launch, MainActivity::class.java).get()
        assertEquals("$host/img/", API.imagePaths)                                      // the config was stored
        assertTrue(ShellKit.texts(main.window.decorView).containsAll(listOf("首页", "记录", "八卦闲聊", "我的")))

        val again = ShellKit.launch()                                                   // next start: no dialog, no request
        assertNull(shadowOf(again).lastRequestedPermission)
        // The second start also reaches the main screen, with the policy kept from the first.
        ShellKit.follow(again, MainActivity::class.java)
    }

    /** Job 1 on a phone whose app market holds no install record of the app: the first start still asks for the policy. */
    @Test
    fun firstStart_appMarketWithoutARecord() {
        ShellKit.backend()
        // Registers a provider under the app market's authority, so the app's query gets the
        // columns it reads and no row. The policy dialog must still come up.
        Robolectric.setupContentProvider(AppMarketWithoutRecords::class.java, "com.huawei.appmarket.commondata")
        ShellKit.launch()
        assertEquals("温馨提示", ShellKit.latestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /** The app market's install records: the five columns the app reads, and no row. */
    class AppMarketWithoutRecords : ContentProvider() {
        /**
         * query ignores its arguments and always returns an empty cursor with those five columns.
         * onCreate returns true so the provider counts as loaded.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf("referrer", "enterAgTime", "startDownloadTime", "installTime", "trackId"))
        /**
         * The other calls change nothing and report no type, no uri and zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Job 4: the policy's links open the user agreement and the privacy policy in the browser, and the SDK list. */
    @Test
    fun policyLinks_agreementPrivacyAndSdkList() {
        ShellKit.backend()
        // The static channel is set by reflection, as if read from the APK, because the links
        // depend on it. The finally block sets it back to null, so later tests in the same JVM do
        // not inherit it.
        ChannelUtils::class.java.getDeclaredField("sChannel").apply { isAccessible = true }
            .set(null, ChannelUtils.CHANNEL_YYB)                                        // the APK's channel entry
        try {
            val launch = ShellKit.launch()
            val content = ShellKit.latestDialog().findViewById<TextView>(R.id.tv_content)

            // The agreement and privacy links each open an ACTION_VIEW intent from the launch
            // screen, whose data is the matching URL from API.
            ShellKit.tapLink(content, "《用户协议》")
            var opened = shadowOf(launch).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(API.HTML_XIEYI_USER, opened.dataString)
            ShellKit.tapLink(content, "《隐私政策》")
            assertEquals(API.HTML_XIEYI_PRIVATE, shadowOf(launch).nextStartedActivity.dataString)

            ShellKit.tapLink(content, "《第三方SDK列表》")
            // The SDK list is started from the Application, not the activity, so its intent is
            // read from the Application's shadow.
            opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val list = org.robolectric.Robolectric.buildActivity(SDKListInfoActivity::class.java, opened).setup().get()
            val shown = ShellKit.texts(list.window.decorView)
            // The list's texts serve as the failure message. At least one entry must begin with
            // the purpose label.
            assertTrue(shown.toString(), shown.any { it.startsWith("使用目的：") })
        } finally {
            ChannelUtils::class.java.getDeclaredField("sChannel").apply { isAccessible = true }.set(null, null)
        }
    }

    /** Job 2: with the cold-start splash switched on in the config, the splash ad shows before the main screen. */
    @Test
    fun coldStart_splashAdThenMain() {
        ShellKit.backend()
        // Turns on the cold-start splash switch that the config returns.
        AdServer.switches["lengqi_kaiping_01"] = 1
        val launch = ShellKit.launch()
        ShellKit.tap(ShellKit.latestDialog().findViewById(R.id.rightButton))
        ShellKit.answerPermissions(launch, grant = true)
        // The ad is awaited in the launch screen's own window. Requiring no queued intent with a
        // component ignores the permission screen's intent and shows that the main screen has not
        // been started yet.
        ShellKit.waitUntil("the splash ad") { "Ad" in ShellKit.texts(launch.window.decorView) }
        assertNull(shadowOf(launch).peekNextStartedActivity()?.takeIf { it.component != null })   // the ad first
        ShellKit.follow(launch, MainActivity::class.java)                                       // then, once it ends, the main screen
        // The launch screen finishes once the main screen has been started.
        assertTrue(launch.isFinishing)
    }

    /** Job 3: back after more than 10 s away, the hot-start splash ad shows over the app, then closes; back sooner, nothing. */
    @Test
    fun hotStart_splashAdAfterTenSecondsAway() {
        // Called before the first start, so the foreground counting covers only this test's
        // activities.
        ShellKit.freshLifecycle()
        ShellKit.backend()
        AdServer.switches["reqi_kaiping_01"] = 1
        val main = ShellKit.startToMain()
        // A pause and stop followed at once by a restart is a return with no time away.
        main.pause().stop()                                                                      // home button
        main.restart().resume()
        assertNull(shadowOf(main.get()).peekNextStartedActivity())                              // back at once: no splash

        main.pause().stop()
        val app = RuntimeEnvironment.getApplication()                                            // 11 s away (the app reads the wall clock)
        // Moving the stored background time 11000 ms back makes the next resume see 11 s away,
        // over the 10 s threshold, without waiting in real time.
        SP.saveLong(app, SP.SP_BACKGROUND_TIME, SP.getLong(app, SP.SP_BACKGROUND_TIME, 0) - 11_000)
        main.restart().resume()
        // follow builds the hot-start screen that the resume started from the main screen.
        val hot = ShellKit.follow(main.get(), HotLaunchActivity::class.java).get()
        ShellKit.waitUntil("the hot-start ad") { "Ad" in ShellKit.texts(hot.window.decorView) }
        // The hot-start screen closes itself once the ad ends.
        ShellKit.waitUntil("the ad to end and its screen to close") { hot.isFinishing }
    }
}
