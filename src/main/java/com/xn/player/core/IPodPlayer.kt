/*
 * The contract for a single-source audio player. Calls drive playback, state reports one of the
 * STATE_* constants, and each registered OnPlayListener gets the matching events. Progress comes
 * in milliseconds and buffering in percent.
 */
package com.xn.player.core

/** An audio player for one source at a time. */
interface IPodPlayer {

    /** One of the STATE_* values. */
    val state: Int

    val isPlaying: Boolean

    /** Plays path (file path or URL) from the start. */
    fun play(path: String)

    fun pause()

    fun resume()

    fun stop()

    fun release()

    fun registerListener(listener: OnPlayListener)

    fun unregisterListener(listener: OnPlayListener)

    interface OnPlayListener {
        fun onPlayStart()
        fun onPlayPaused()
        fun onPlayResumed()
        fun onPlayStopped()
        fun onPlayError(code: Int, msg: String?)
        fun onPlayCompleted()
        fun onPlayConnect()
        fun onPlayProgressUpdated(curMs: Int, durationMs: Int)
        fun onPlayBufferingUpdated(percent: Int)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PLAYING = 2
        const val STATE_PAUSED = 3
        const val STATE_STOPPED = 4
        const val STATE_COMPLETED = 5
        const val STATE_ERROR = 6
    }
}
