package com.minoto.http

import com.xn.framework.App
import okhttp3.Interceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetWorkConfigTest {

    @Test
    fun serviceCallPassesTheRegisteredInterceptorsAndReachesAppHost() {
        val server = MockWebServer()
        server.start()
        System.setProperty("app.host", server.url("/").toString())
        try {
            App.init(App.Builder(RuntimeEnvironment.getApplication()))
            NetworkInterceptors.addInterceptor(Interceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("bizCode", "chaoxijiankang").build())
            })
            server.enqueue(MockResponse().setBody("""{"code":0,"status":0,"msg":"ok","data":null}"""))

            val response = NetWorkConfig.createService().requestReportUuid(hashMapOf("uuid" to "u-1")).blockingFirst()

            assertTrue(response.isSuccess)
            val request = server.takeRequest()
            assertEquals("/app-api/api/v1/user/reportUuid", request.path)
            assertEquals("chaoxijiankang", request.getHeader("bizCode"))
            assertEquals("uuid=u-1", request.body.readUtf8())
        } finally {
            System.clearProperty("app.host")
            server.shutdown()
        }
    }
}
