/*
 * Callback for Retrofit calls that return a ResponseBody; all four hooks have empty default
 * bodies, so implementers override only the ones they need.
 */
package com.telrolin.common.base

import okhttp3.ResponseBody
import retrofit2.Call

interface CommonCallBack {
    fun onSuccess(call: Call<ResponseBody>?, response: String) {}
    fun onError(call: Call<ResponseBody>?, t: Throwable?) {}
    fun onResponse(call: Call<ResponseBody>?, response: String) {}
    fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {}
}
