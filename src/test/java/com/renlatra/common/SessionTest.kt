/*
 * A plain JUnit test of Session and User using injected in-memory implementations. The injected
 * ISession keeps its token in a local variable that its logout empties, so the test can see that
 * Session.logout reaches it and also clears the user's id.
 */
package com.renlatra.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionTest {

    @Test
    fun savedTokenLogsInAndLogoutDropsSessionAndUser() {
        var stored = "t-1"
        Session.inject(object : ISession {
            override fun getTokenType() = "Bearer"
            override fun getToken() = stored
            // An expiry of 0 still counts as logged in, as the first assertion expects.
            override fun getExpiresIn() = 0L
            override fun logout() {
                stored = ""
            }
        })
        User.inject(object : IUser {
            override fun id() = "42"
            override fun name() = "n"
            override fun mobile() = "13800000000"
            override fun avatar() = ""
            override fun introduction() = ""
            override fun gender() = 2
            override fun logout() {}
        })

        assertTrue(Session.isLogin())
        // authorization joins the token type and the token with a single space.
        assertEquals("Bearer t-1", Session.authorization)

        Session.logout()

        assertFalse(Session.isLogin)
        assertEquals("", stored)
        // The id is expected to read empty after Session.logout, even though the injected
        // IUser.logout does nothing.
        assertEquals("", User.getId())
    }
}
