package com.minoto.http

import java.io.IOException

/** HTTP 200 whose body reports a business error code. */
class ServerException(private val code: Int, message: String) : IOException(message) {
    fun getCode(): Int = code
}
