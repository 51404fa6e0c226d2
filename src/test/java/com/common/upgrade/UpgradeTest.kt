/*
 * Drives the app-update flow end to end under Robolectric against a test backend. setUp rebuilds
 * the update SDK's static state as a fresh app start would, then opens a plain activity. Each test
 * sets the offered release, calls check the way a screen does, and polls with waitFor until a
 * dialog, service, activity or callback appears. The tests cover the manual download and install
 * path, the equal-version answer, a forced update, the remind cycle for background checks and the
 * silent download on Wi-Fi.
 */
package com.common.upgrade

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.TextView
import backend.Backend
import backend.Upgrade
import com.common.upgrade.bean.DownLoadBean
import com.common.upgrade.constant.Constants
import com.common.upgrade.services.SilentDownloadService
import com.common.upgrade.ui.TidiUpgradeDialogHelper
import com.common.upgrade.ui.VersionUpdateDialog
import com.common.upgrade.utils.SpUtils
import com.melvabex.tidalhealth.testing.TestEnv
import com.xn.framework.App
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import upgrade.listener.ShowNewDialogCallback

/** Job 51 (app update) and the rules it rests on; the app is at version 16 (manifest), the stand-in offers 17 unless told. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity
    /**
     * Counts onDialogNotShowOrDismiss calls; a test waits on it when the check ends without a
     * prompt to look for.
     */
    private var dismissed = 0

    @Before
    fun setUp() {
        TestEnv.backend()
        Backend.reset()
        // each test is a new start of the app, but the SDK keeps its download folder in a static (DownloadUtil.DOWNLOAD_PATH):
        // the phone's storage stays where the app first found it in this JVM
        ShadowEnvironment.setExternalStorageDirectory(File(com.common.upgrade.utils.DownloadUtil.DOWNLOAD_PATH).toPath())
        // each test is a new start of the app: the SDK's OSS singleton keeps the context it was first given
        com.common.upgrade.oss.OssManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        App.init(App.Builder(app))
        // as HealthApp.preInit does
        TidiUpgradeImp.getInstance().initUpgrade(app, "16", "official", false)
        // A bare activity set up through its lifecycle, used as the screen that runs checks and
        // hosts dialogs.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(app).clearStartedServices()   // what HealthApp started (keep-alive) is not the update's
        // This static is shared across tests in one JVM, so it is reset to keep an earlier
        // download's value out.
        Constants.slient_download_result = 0
    }

    /** The check a screen makes: SettingActivity's "检查更新" (manual) or MainActivity's on start. */
    private fun check(manual: Boolean) {
        TidiUpgradeDialogHelper.getInstance().setCurrentActivity(activity)
        TidiUpgradeImp.getInstance().checkUpgrade(activity, manual, object : ShowNewDialogCallback {
            override fun onShowNew() {}
            override fun onDialogNotShowOrDismiss() { dismissed++ }
        })
    }

    /**
     * Polls for up to 10 s. Each round runs the main looper's queued work, checks done, then
     * sleeps 20 ms so the SDK's background threads can move on. On timeout the test fails, naming
     * what it waited for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Null unless the latest dialog is a VersionUpdateDialog that is still showing, so a dismissed
     * one no longer counts.
     */
    private fun prompt(): VersionUpdateDialog? = (ShadowDialog.getLatestDialog() as? VersionUpdateDialog)?.takeIf { it.isShowing }

    private fun text(d: VersionUpdateDialog, id: Int) = d.findViewById<TextView>(id).text.toString()

    /**
     * Reports a connected active network of the given type, which decides between a prompt and a
     * silent download in the tests below.
     */
    private fun network(type: Int) = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))

    @Test
    fun checkForUpdateDownloadsThePackageAndHandsItToTheInstaller() {
        // Settings (/mine/setting, from the Mine tab): the "检查更新" row
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/setting").navigation(activity)
        // Navigation only records the intent; building SettingActivity from it gives the real
        // screen.
        val settings = Robolectric.buildActivity(com.renlatra.mine.ui.SettingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        fun find(v: android.view.View): android.view.View? = when {
            v is com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView && v.text.toString() == "检查更新" -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(settings.window.decorView)!!.performClick()
        waitFor("the new-version prompt") { prompt() != null }
        val dialog = prompt()!!
        assertEquals("发现新版本", text(dialog, R.id.tv_found_new_version))
        assertEquals("3.5.0", text(dialog, R.id.tv_new_version_name_des))
        assertTrue(text(dialog, R.id.tv_version_upgrade_des).contains("经期预测更准确"))
        assertEquals("下次再说", text(dialog, R.id.btn_no))

        dialog.findViewById<TextView>(R.id.btn_yes).performClick() // 立即升级
        // The positive button closes the prompt before the download starts.
        assertFalse(dialog.isShowing)
        var start: Intent? = null
        // nextStartedService consumes the intent, so it is kept in start for the checks below.
        waitFor("the download service") { shadowOf(app).nextStartedService?.also { start = it } != null }
        assertEquals(SilentDownloadService::class.java.name, start!!.component!!.className)
        // Robolectric only records started services, so the service is created and given its start
        // command by hand.
        Robolectric.buildService(SilentDownloadService::class.java, start).create().startCommand(0, 1)

        var install: Intent? = null
        // Waits for the activity start that hands the finished file to the package installer.
        waitFor("the installer") { shadowOf(app).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.melvabex.tidalhealth.fileProvider", install!!.data!!.authority)
        // The saved file holds exactly the bytes the backend serves.
        assertArrayEquals(Upgrade.packageBytes(), File(Constants.filePath).readBytes())
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEqualVersionSaysThereIsNone() {
        // Version code 16 equals the one setUp gave the SDK, so a manual check toasts that nothing
        // is new and shows no prompt.
        Upgrade.release(16, "3.4.0", false, false)
        check(manual = true)
        waitFor("the answer") { dismissed > 0 }
        assertEquals(app.getString(R.string.upgrade_no_new_version), ShadowToast.getTextOfLatestToast())
        assertNull(prompt())
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        // Offered as forced: the prompt is not cancelable, back leaves it showing, and its btn_no
        // button finishes the activity.
        Upgrade.release(17, "3.5.0", true, false)
        check(manual = false)
        waitFor("the forced prompt") { prompt() != null }
        val dialog = prompt()!!
        assertEquals("立即升级", text(dialog, R.id.btn_yes))
        assertEquals("关闭应用", text(dialog, R.id.btn_no))
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        dialog.findViewById<TextView>(R.id.btn_no).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBackgroundCheckPromptsOncePerRemindCycleAndAgainForANewerVersion() {
        Upgrade.release(17, "3.5.0", false, true) // Wi-Fi only, remind daily
        // A mobile network keeps this background check to a prompt rather than a download.
        network(ConnectivityManager.TYPE_MOBILE)
        check(manual = false)
        waitFor("the prompt") { prompt() != null }
        prompt()!!.findViewById<TextView>(R.id.btn_no).performClick() // 下次再说
        assertEquals(1, SpUtils.getInt("16_17", 0)) // this version was shown
        // Declining stores when the prompt was shown, and later checks measure the remind cycle
        // from that time.
        assertTrue(System.currentTimeMillis() - SpUtils.getLong(Constants.HINT_TIME_KEY, 0) < 60_000)

        // Clears the latest dialog so prompt() can only see one shown by the next check.
        ShadowDialog.reset()
        check(manual = false)
        // With no prompt to wait for, the callback count shows that the second check has finished.
        waitFor("the second answer") { dismissed >= 2 }
        assertNull("no prompt within the day", prompt())

        // Moving the stored time back by two MS_EVERYDAY puts the last prompt outside the cycle,
        // so the same version is offered again.
        SpUtils.putLong(Constants.HINT_TIME_KEY, System.currentTimeMillis() - 2 * Constants.MS_EVERYDAY)
        check(manual = false)
        waitFor("the prompt after the cycle") { prompt() != null }

        ShadowDialog.reset()
        // The stored time is fresh again, yet version 18 is prompted at once: a newer release is
        // not held back by the cycle.
        SpUtils.putLong(Constants.HINT_TIME_KEY, System.currentTimeMillis())
        Upgrade.release(18, "3.6.0", false, true)
        check(manual = false)
        waitFor("the prompt for 3.6.0") { prompt() != null }
        assertEquals("3.6.0", text(prompt()!!, R.id.tv_new_version_name_des))
    }

    @Test
    fun theBackgroundCheckOnWifiDownloadsSilentlyWithoutAPrompt() {
        Upgrade.release(17, "3.5.0", false, true)
        // On Wi-Fi the same background check starts a download and shows nothing.
        network(ConnectivityManager.TYPE_WIFI)
        check(manual = false)
        var start: Intent? = null
        waitFor("the download service") { shadowOf(app).nextStartedService?.also { start = it } != null }
        val bean = start!!.getParcelableExtra<DownLoadBean>(SilentDownloadService.DOWNLOAD_SERVICE_NAME)!!
        assertEquals(Constants.SILENT_DOWNLOAD, bean.downLoadType)
        assertEquals("apk/tidalhealth-3.5.0.apk", bean.ossFilePath)
        assertNull(prompt())
    }
}
