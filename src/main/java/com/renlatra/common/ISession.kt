package com.renlatra.common

/**
 * Supplied to Session.inject; Session reads it through getters.
 */
interface ISession {
    val tokenType: String?
    val token: String?
    val expiresIn: Long

    fun logout()
}
