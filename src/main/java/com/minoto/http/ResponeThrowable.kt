package com.minoto.http

/** A failed request as the screens show it: code (RetrofitException.ERROR or server code), message, HTTP status. */
class ResponeThrowable(throwable: Throwable, val code: Int) : Exception(throwable) {
    var errorMsg: String = ""
    var httpCode: Int = 0
}
