/*
 * Checks the LiveData call adapter behind API.v1 against a MockWebServer whose URL is published as
 * app.host before each test. Each case makes one OssAPI call and awaits the answer on the main
 * looper. A code-0 body succeeds, a non-zero code fails with its msg, an HTTP 500 becomes
 * Code.SERVER_ERROR, and with the server shut down the call becomes Code.NETWORK_ERROR. The cases
 * share one server and run in order, each enqueued response feeding the next call.
 */
package com.renlatra.base.network

import android.os.Looper
import androidx.lifecycle.LiveData
import com.renlatra.base.network.v1.Code
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.base.oss.remote.OssAPI
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiV1Test {
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("app.host", server.url("/").toString())
    }

    @After
    fun stop() {
        System.clearProperty("app.host")
        server.shutdown()
    }

    /**
     * Observes forever and idles the main looper in 10 ms steps for up to five seconds until a
     * value arrives; if none arrives, the !! throws.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun liveDataAdapterHandsOnAnswerServerErrorAndNetworkError() {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"msg":"","data":{"endpoint":"oss.example","path":"bucket","accessKeyId":"id","accessKeySecret":"s","token":"t"}}"""))
        val ok: ResponseResult<*> = API.v1(OssAPI::class.java).loadOssToken().await()
        assertTrue(ok.isSuccessful)
        // The path the server received shows how loadOssToken's path is placed under app.host.
        assertEquals("/api/api/v2/oss/token", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("""{"code":1001,"msg":"令牌已失效","data":null}"""))
        val refused = API.v1(OssAPI::class.java).loadOssToken().await()
        assertTrue(refused.isFail)
        assertEquals("令牌已失效", refused.msg)

        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(Code.SERVER_ERROR, API.v1(OssAPI::class.java).loadOssToken().await().code)

        // Shutting the server down here makes the last call fail to connect, which is the case
        // mapped to NETWORK_ERROR.
        server.shutdown()
        assertEquals(Code.NETWORK_ERROR, API.v1(OssAPI::class.java).loadOssToken().await().code)
    }
}
