package com.xn.framework.env

import org.junit.Assert.assertEquals
import org.junit.Test

class AbstractHostTest {
    private val api = object : AbstractHost() {
        override fun dev() = "http://dev.example/app-api/"
        override fun local() = "http://local.example/app-api/"
        override fun qa() = "http://qa.example/app-api/"
        override fun release() = "https://api.example/app-api/"
    }
    private val appKey = object : AbstractHost() {
        override fun dev() = "DEV_KEY"
        override fun local() = "LOCAL_KEY"
        override fun qa() = "QA_KEY"
        override fun release() = "RELEASE_KEY"
    }

    @Test
    fun envPicksTheValueAndAppHostRedirectsOnlyUrls() {
        AbstractHost.setEnv(2)
        assertEquals("http://dev.example/app-api/", api.host())
        AbstractHost.setEnv(4)
        assertEquals("https://api.example/app-api/", api.host())

        System.setProperty("app.host", "http://127.0.0.1:54321")
        try {
            assertEquals("http://127.0.0.1:54321/app-api/", api.host())
            assertEquals("RELEASE_KEY", appKey.host())
        } finally {
            System.clearProperty("app.host")
        }
    }
}
