package com.miterix

import android.content.Intent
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

/** Job 56: the keep-alive service as HealthApp starts it, its notification, and the minute tick that renews it. */
@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {

    @Test
    fun job56_theForegroundServiceShowsItsNotificationAndTheMinuteTickRenewsIt() {
        val app = RuntimeEnvironment.getApplication()
        App.init(App.Builder(app))
        TestEnv.router(app)
        // each test is a new start of the app: the manager singleton keeps the Application it was first given
        PxKeepAliveManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PxKeepAliveManager.getInstance(app).init(app, true)             // as HealthApp.onCreate does

        val start = shadowOf(app).nextStartedService
        assertEquals(LocalService::class.java.name, start.component!!.className)
        // the daemon service in its own process answers the service's bind with its binder, as the system hands it over
        val remote = Intent(app, RemoteService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(remote, remote.component,
            Robolectric.buildService(RemoteService::class.java, remote).create().get().onBind(remote))
        val service = Robolectric.buildService(LocalService::class.java, start).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertTrue(shadowOf(notification).contentText.toString().contains("更新"))

        shadowOf(app).clearStartedServices()
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        ShadowLooper.idleMainLooper()
        assertEquals("a tick asks the service to renew its notification",
            LocalService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}
