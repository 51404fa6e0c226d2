/*
 * Holds the injected ISession and reads its values with defaults: empty strings and zero expiry
 * when none is set. isLogin is true whenever any session is injected, even one without a token.
 */
package com.renlatra.common

object Session {
    private var session: ISession? = null

    val token: String
        get() = session?.getToken().orEmpty()

    val tokenType: String
        get() = session?.getTokenType().orEmpty()

    val expiresIn: Long
        get() = session?.getExpiresIn() ?: 0L

    val isLogin: Boolean
        get() = session != null

    val authorization: String
        get() = "Bearer $token"

    /** Call forms of [isLogin] and [token], as most callers write them. */
    @JvmName("checkLogin")
    fun isLogin(): Boolean = isLogin

    @JvmName("tokenValue")
    fun getToken(): String = token

    fun inject(iSession: ISession?) {
        session = iSession
    }

    fun logout() {
        session?.logout()
        // Dropping the session also clears User.
        session = null
        User.logout()
    }
}
