/*
 * Named integer status codes grouped under one object.
 */
package com.renlatra.base.network.v1

object Code {
    const val SUCCESS = 0
    const val UNKONW_ERROR = -10000
    const val NETWORK_ERROR = -1000
    const val SERVER_ERROR = 500
}
