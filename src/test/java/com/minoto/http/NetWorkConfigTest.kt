package com.minoto.http

import com.melvabex.tidalhealth.testing.TestEnv
import com.xn.framework.App
import okhttp3.Interceptor
import okhttp3.Request
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetWorkConfigTest {

    @Test
    fun serviceCallPassesTheRegisteredInterceptorsAndReachesAppHost() {
        val host = TestEnv.backend()
        App.init(App.Builder(RuntimeEnvironment.getApplication()))
        var seen: Request? = null
        NetworkInterceptors.addInterceptor(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("bizCode", "chaoxijiankang").build().also { seen = it })
        })
        TestEnv.rebuildNetWorkConfig()

        val response = NetWorkConfig.createService().requestReportUuid(hashMapOf("uuid" to "u-1")).blockingFirst()

        assertNotNull(response.code ?: response.status)
        assertEquals("$host/app-api/api/v1/user/reportUuid", seen!!.url.toString())
        assertEquals("chaoxijiankang", seen!!.header("bizCode"))
        assertEquals("uuid=u-1", Buffer().also { seen!!.body!!.writeTo(it) }.readUtf8())
    }
}
