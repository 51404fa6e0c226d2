/*
 * Exercises the network client that NetWorkConfig builds. Interceptors registered with
 * NetworkInterceptors must be in place before TestEnv.rebuildNetWorkConfig, which makes the next
 * call build the client again. The first test uses the local backend and captures the request its
 * own interceptor produces. The second points app.host at a MockWebServer, swaps Build.MODEL and
 * checks the app's header and response interceptors, then restores every global it touched in
 * finally.
 */
package com.minoto.http

import android.os.Build
import com.melvabex.tidalhealth.network.HeadsInterceptor
import com.melvabex.tidalhealth.network.ResponseInterceptor
import com.melvabex.tidalhealth.testing.TestEnv
import com.xn.framework.App
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetWorkConfigTest {

    @Test
    fun serviceCallPassesTheRegisteredInterceptorsAndReachesAppHost() {
        val host = TestEnv.backend()
        App.init(App.Builder(RuntimeEnvironment.getApplication()))
        var seen: Request? = null
        // The interceptor records the request after adding bizCode, so seen shows the request as
        // it leaves this interceptor, with its URL and body.
        NetworkInterceptors.addInterceptor(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("bizCode", "chaoxijiankang").build().also { seen = it })
        })
        // This must follow addInterceptor, because the client is built with whatever is registered
        // when it is rebuilt.
        TestEnv.rebuildNetWorkConfig()

        val response = NetWorkConfig.createService().requestReportUuid(hashMapOf("uuid" to "u-1")).blockingFirst()

        // Either code or status is accepted as proof that the backend answered.
        assertNotNull(response.code ?: response.status)
        assertEquals("$host/app-api/api/v1/user/reportUuid", seen!!.url.toString())
        assertEquals("chaoxijiankang", seen!!.header("bizCode"))
        // The request body is written into a Buffer so it can be compared with the form text
        // uuid=u-1.
        assertEquals("uuid=u-1", Buffer().also { seen!!.body!!.writeTo(it) }.readUtf8())
    }

    /** HealthApp's header and answer checks: a phone model in native letters is sent as "formatError", and a refusal without a status code carries its message. */
    @Test
    fun appInterceptorsPassANativeModelAndARefusalWithoutStatus() {
        val server = MockWebServer().apply { start() }
        // Set before the rebuild so that the new client addresses this server.
        System.setProperty("app.host", server.url("/").toString())
        val model = Build.MODEL
        // MODEL is a static final field, so it is changed by reflection and put back in finally so
        // that later tests see the real value.
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "华为Mate 40 Pro")
        val added = listOf(HeadsInterceptor(), ResponseInterceptor())
        try {
            App.init(App.Builder(RuntimeEnvironment.getApplication()))
            added.forEach(NetworkInterceptors::addInterceptor)
            TestEnv.rebuildNetWorkConfig()
            // A body with msg but neither code nor status is the refusal case that the response
            // interceptor turns into an error.
            server.enqueue(MockResponse().setBody("""{"msg":"维护中"}"""))

            // runCatching keeps the error so its message can be checked, and the request can still
            // be taken from the server afterwards.
            val refused = runCatching { NetWorkConfig.createService().requestReportUuid(hashMapOf("uuid" to "u-1")).blockingFirst() }.exceptionOrNull()

            // takeRequest waits up to five seconds and gives null if no request arrived, which
            // fails the assertion.
            assertEquals("formatError", server.takeRequest(5, TimeUnit.SECONDS)?.getHeader("osModel"))
            // The cause's message is checked if there is a cause; otherwise the error's own
            // message is used.
            assertEquals("维护中", (refused?.cause ?: refused)?.message)
        } finally {
            // Only the two interceptors this test added are removed; anything registered earlier
            // stays.
            NetworkInterceptors.getInterceptors().removeAll(added)
            ReflectionHelpers.setStaticField(Build::class.java, "MODEL", model)
            System.clearProperty("app.host")
            server.shutdown()
        }
    }
}
