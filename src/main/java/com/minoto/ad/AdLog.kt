/*
 * Logs under the AdLog tag only while isDebug, false by default, is true.
 */
package com.minoto.ad

import android.util.Log

class AdLog {
    companion object {
        var isDebug = false

        // 打印
        fun log(msg: String) {
            if (isDebug)
                Log.d("AdLog", msg)
        }
    }
}
