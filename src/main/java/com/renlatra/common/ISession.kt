/*
 * Contract that Session reads the token, token type and expiry through, and that it logs out
 * through.
 */
package com.renlatra.common

interface ISession {
    fun getTokenType(): String?
    fun getToken(): String?
    fun getExpiresIn(): Long

    fun logout()
}
