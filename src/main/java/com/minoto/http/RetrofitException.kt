/*
 * Maps any throwable from a network call to a ResponeThrowable carrying an error code and a
 * user-facing message. HTTP failures get HTTP_ERROR as the code and their status in httpCode,
 * which selects the message; server, parsing, connection and SSL failures each get their own code,
 * and anything else falls to UNKNOWN.
 */
package com.minoto.http

import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import javax.net.ssl.SSLHandshakeException

import org.json.JSONException

import retrofit2.HttpException

class RetrofitException {
    /**
     * Codes for failures without a code of their own; the server branch uses the exception's code
     * instead.
     */
    object ERROR {
        /*
        *
        *
        * 未知错误
        * */
        val UNKNOWN = 6000
        /*
        *
        *
        *解析错误
        * */
        val PARSE_ERROR = 6001
        /*
        *
        *
        * 网络错误
        * */
        val NETWORD_ERROR = 6002
        /*
        *
        *
        * 协议出错
        * */
        val HTTP_ERROR = 6003

        /**
         * 证书出错
         */
        val SSL_ERROR = 6005

    }

    companion object {
        private val UNAUTHORIZED = 401
        private val FORBIDDEN = 403
        private val NOT_FOUND = 404
        private val REQUEST_TIMEOUT = 408
        private val INTERNAL_SERVER_ERROR = 500
        private val BAD_GATEWAY = 502
        private val SERVICE_UNAVAILABLE = 503
        private val GATEWAY_TIMEOUT = 504

        /**
         * Prints every error's stack trace first; the branches below are tried in order and the
         * first matching type wins.
         */
        fun retrofitException(e: Throwable): ResponeThrowable {
            e.printStackTrace()
            val ex : ResponeThrowable
            if (e is HttpException || e is OkHttpException) {
                ex = ResponeThrowable(e, ERROR.HTTP_ERROR)
                when {
                    e is HttpException-> {
                        ex.httpCode = e.code()
                    } else -> if (e is OkHttpException ) {
                        ex.httpCode = e.code()
                    } }
                // Example: a 404 gets the server message ending in (404), a 504 the timeout
                // message, and an unlisted status such as 400 the general network message ending
                // in (400).
                val code: Int = ex.httpCode
                //均视为网络错误
                if(code == UNAUTHORIZED || code == FORBIDDEN || code == NOT_FOUND
                    || code == REQUEST_TIMEOUT || code == INTERNAL_SERVER_ERROR  || code == BAD_GATEWAY
                    || code == SERVICE_UNAVAILABLE) {
                    ex.errorMsg = "服务器异常，请稍后重试(${ex.httpCode})"
                } else if(code == GATEWAY_TIMEOUT) {
                    ex.errorMsg = "连接超时，请稍后重试(${ex.httpCode})"
                } else {
                    ex.errorMsg = "网络异常，请检查网络连接(${ex.httpCode})"
                }

            } else if (e is ServerException) {
                ex = ResponeThrowable(e, e.getCode())
                // Uses the exception's message when present, otherwise the server message with
                // whatever httpCode the new object holds.
                ex.errorMsg = e.message ?: "服务器异常，请稍后重试(${ex.httpCode})"
            } else if (e is JsonParseException
                || e is JSONException
                || e is ParseException) {
                ex = ResponeThrowable(e, ERROR.PARSE_ERROR)
                ex.errorMsg = "数据解析错误，请稍后重试"
            } else if (e is ConnectException
                || e is SocketTimeoutException
                || e is UnknownHostException) {
                ex = ResponeThrowable(e, ERROR.NETWORD_ERROR)
                ex.errorMsg = "连接失败，请稍后重试"
            } else if (e is SSLHandshakeException) {
                ex = ResponeThrowable(e, ERROR.SSL_ERROR)
                ex.errorMsg = "证书验证失败"
            } else {
                ex = ResponeThrowable(e, ERROR.UNKNOWN)
                ex.errorMsg = "网络异常，请检查网络连接"
            }
            return ex
        }
    }
}
