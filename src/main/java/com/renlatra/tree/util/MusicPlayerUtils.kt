/*
 * Owns one shared player. The page sets player and forwards its own lifecycle calls here.
 */
package com.renlatra.tree.util

import android.content.Context
import android.media.MediaPlayer

/**
 * The tree hole's background player: pauses with the page and resumes when it comes back.
 */
object MusicPlayerUtils {
    var player: MediaPlayer? = null
    /**
     * Set only when onPause paused a player that was playing, so onResume never starts music the
     * user had stopped.
     */
    private var pausedByPage = false

    fun onResume(context: Context) {
        if (pausedByPage) player?.start()
        pausedByPage = false
    }

    fun onPause(context: Context) {
        player?.takeIf { it.isPlaying }?.let {
            it.pause()
            pausedByPage = true
        }
    }

    fun onDestroy() {
        // Nulled after release, so later calls do nothing until a new player is set.
        player?.release()
        player = null
        pausedByPage = false
    }
}
