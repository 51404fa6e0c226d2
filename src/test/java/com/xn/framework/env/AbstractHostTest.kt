/*
 * Checks that AbstractHost.host() returns the value for the current environment: setEnv(2) gives
 * dev and setEnv(4) gives release. A set app.host system property replaces the scheme and host of
 * URL values, keeping their path, and leaves plain values such as keys unchanged. The run's own
 * app.host is saved first and restored in finally.
 */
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
        // app.host is the whole test run's pointer at the backend stand-in (TestEnv.backend): lift it here, put it back after
        val runHost = System.clearProperty("app.host")
        try {
            AbstractHost.setEnv(2)
            assertEquals("http://dev.example/app-api/", api.host())
            AbstractHost.setEnv(4)
            assertEquals("https://api.example/app-api/", api.host())

            System.setProperty("app.host", "http://localhost:54321")
            assertEquals("http://localhost:54321/app-api/", api.host())
            assertEquals("RELEASE_KEY", appKey.host())
        } finally {
            if (runHost != null) System.setProperty("app.host", runHost) else System.clearProperty("app.host")
        }
    }
}
