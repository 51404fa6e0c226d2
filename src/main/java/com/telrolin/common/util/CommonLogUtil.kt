/*
 * Routes tagged or untagged messages of any type to Android's Log at the chosen level, but only
 * while AppUtil.IsDebug() reports true; otherwise every call is dropped.
 */
package com.telrolin.common.util

import android.util.Log
import com.melvabex.common.util.AppUtil

object CommonLogUtil {
    fun i( str:Any){
        print(Log.INFO, str)
    }
    fun d( str:Any){
        print(Log.DEBUG, str)
    }
    fun v( str:Any){
        print(Log.VERBOSE, str)
    }
    fun w( str:Any){
        print(Log.WARN, str)
    }
    fun e( str:Any){
        print(Log.ERROR, str)
    }

    fun i(tag:String, str:Any){
        print(Log.INFO, str, tag)
    }
    fun d(tag:String, str:Any){
        print(Log.DEBUG, str, tag)
    }
    fun v(tag:String, str:Any){
        print(Log.VERBOSE, str, tag)
    }
    fun w(tag:String, str:Any){
        print(Log.WARN, str, tag)
    }
    fun e(tag:String, str:Any){
        print(Log.ERROR, str, tag)
    }

    /**
     * Untagged overloads fall back to the default tag, each message is converted with toString,
     * and a level outside the five handled ones is logged as an error.
     */
    private fun print(index: Int, str: Any, tag: String = "CommonLogUtil") {
        if (AppUtil.IsDebug()) {
            when (index) {
                Log.DEBUG -> Log.d(tag, str.toString())
                Log.VERBOSE -> Log.v(tag, str.toString())
                Log.ERROR -> Log.e(tag, str.toString())
                Log.WARN -> Log.w(tag, str.toString())
                Log.INFO -> Log.i(tag, str.toString())
                else -> Log.e(tag, str.toString())
            }
        }
    }
}
