package com.minoto.http

import java.io.IOException

/** An HTTP answer with a status other than 200. */
class OkHttpException(private val statusCode: Int, message: String) : IOException(message) {
    fun code(): Int = statusCode
}
