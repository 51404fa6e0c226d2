/*
 * Tests two app-wide paths under Robolectric. The first resets the PxKeepAliveManager singleton
 * and starts it again, takes the LocalService start it requests, and wires a RemoteService binder
 * for its bind. It then runs the service, checks its foreground notification, sends a time-tick
 * broadcast and expects the service to be started again. The second posts a push through
 * PushManager with a click intent for XNPushActivity, fires the notification's content intent, and
 * expects the push screen to open HabitMainActivity from the payload's path and then finish.
 */
package com.miterix

import android.app.NotificationManager
import android.content.Intent
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTNotificationMessage
import com.melvabex.tidalhealth.push.XNPushActivity
import com.renlatra.habit.ui.HabitMainActivity
import com.melvabex.tidalhealth.testing.TestEnv
import com.miterix.service.LocalService
import com.miterix.service.RemoteService
import com.xn.framework.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 56: the keep-alive service as HealthApp starts it, its notification, and the minute tick that renews it; job 53: a push. */
@RunWith(RobolectricTestRunner::class)
class KeepAlivePushTest {

    @Test
    fun job56_theForegroundServiceShowsItsNotificationAndTheMinuteTickRenewsIt() {
        val app = RuntimeEnvironment.getApplication()
        App.init(App.Builder(app))
        TestEnv.router(app)
        // HealthApp.onCreate started it through the manager singleton, which keeps an earlier test's Application:
        // each test is a new start of the app, so the start is made again with a fresh one, as HealthApp.onCreate makes it
        PxKeepAliveManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Earlier starts are cleared so that nextStartedService below is the one init requests.
        shadowOf(app).clearStartedServices()
        PxKeepAliveManager.getInstance(app).init(app, true)

        val start = shadowOf(app).nextStartedService
        assertEquals(LocalService::class.java.name, start.component!!.className)
        // the daemon service in its own process answers the service's bind with its binder, as the system hands it over
        val remote = Intent(app, RemoteService::class.java)
        // Maps the bind intent for RemoteService to the binder of a RemoteService created here, so
        // LocalService's bindService connects within this process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(remote, remote.component,
            Robolectric.buildService(RemoteService::class.java, remote).create().get().onBind(remote))
        // startCommand(0, 1) passes no flags and start id 1, running onStartCommand after create
        // as a system start would.
        val controller = Robolectric.buildService(LocalService::class.java, start).create().startCommand(0, 1)
        try {
            val service = controller.get()
            // lastForegroundNotification is the notification the service passed to
            // startForeground.
            val notification = shadowOf(service).lastForegroundNotification
            assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentTitle)
            assertTrue(shadowOf(notification).contentText.toString().contains("更新"))

            // Cleared again, so the only started service seen below comes from the tick.
            shadowOf(app).clearStartedServices()
            app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
            // The broadcast is delivered on the main looper, and idling it runs the receiver
            // before the check.
            ShadowLooper.idleMainLooper()
            assertEquals("a tick asks the service to renew its notification",
                LocalService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        } finally {
            controller.destroy()   // its idle thread sleeps until onDestroy; the test clock would run it on for ever
        }
    }

    @Test
    fun job53_aPushNotificationOpensThePageOfItsScheme() {
        val app = RuntimeEnvironment.getApplication()
        App.init(App.Builder(app))
        TestEnv.router(app)
        // the push service (Getui stand-in) posts the notification whose tap opens the app's push screen with the payload
        val click = Intent(app, XNPushActivity::class.java)
            .putExtra("extras", """{"title":"打卡提醒","url":"native://launchapp?path=habitPage"}""")
            .putExtra("notification", """{"title":"打卡提醒"}""")
            .putExtra("gttask", "t1")
        PushManager.getInstance().deliverNotification(app,
            GTNotificationMessage("app", "t1", "m1", app.packageName, "cid", "打卡提醒", "今天还有1个习惯没有打卡"), click)
        // allNotifications.last() is the most recently posted notification, which is the one from
        // deliverNotification.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("打卡提醒", shadowOf(posted).contentTitle)

        // Firing the content intent has the same effect as a tap: it starts the activity named in
        // the click intent.
        posted.contentIntent.send()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(XNPushActivity::class.java.name, open.component!!.className)
        // Building and setting up XNPushActivity runs its handling of the extras, which is
        // expected to start the target page and finish at once.
        val page = Robolectric.buildActivity(XNPushActivity::class.java, open).setup().get()
        assertTrue(page.isFinishing)
        // The path habitPage in the extras' url leads to HabitMainActivity.
        assertEquals(HabitMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

}
