/*
 * Logs debug messages under the tag SmartRefresh only while debug is true.
 */
package com.xn.recyclerview.core

import android.util.Log

class SRLog {
    companion object {
        var debug: Boolean = false

        fun d(msg: String) {
            if (debug) Log.d("SmartRefresh", msg)
        }
    }
}
