/*
 * Debug logging for the player: d writes msg to Log.d under TAG while isDebug is true.
 */
package com.xn.player.core

import android.util.Log

class PlayLog {

    companion object {

        var isDebug = true

        var TAG = "PlayLog"

        fun d(msg: String) {
            if (isDebug) {
                Log.d(TAG, msg)
            }
        }
    }
}
