/*
 * Request callback where onFailure is optional and does nothing by default.
 */
package com.renlatra.base

interface ICallback<T> {

    /**
     * 请求成功
     */
    fun onSuccess(t: T)

    /**
     * 请求失败
     */
    fun onFailure(code: Int, msg: String) {

    }
}
