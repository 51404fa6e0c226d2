/*
 * Wraps one MediaPlayer at a time. play always tears down the previous one and prepares a fresh
 * one asynchronously. Its prepared, completion, buffering and error callbacks then change state
 * and notify listeners. Audio focus is requested when playback starts or resumes, and abandoned on
 * completion, on error and on every teardown. pause acts only from PLAYING and resume only from
 * PAUSED; calls in other states are ignored.
 */
package com.xn.player.media

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.xn.player.core.IAudioFocus
import com.xn.player.core.IPodPlayer
import com.xn.player.core.IPodPlayer.Companion.STATE_COMPLETED
import com.xn.player.core.IPodPlayer.Companion.STATE_ERROR
import com.xn.player.core.IPodPlayer.Companion.STATE_IDLE
import com.xn.player.core.IPodPlayer.Companion.STATE_PAUSED
import com.xn.player.core.IPodPlayer.Companion.STATE_PLAYING
import com.xn.player.core.IPodPlayer.Companion.STATE_PREPARING
import com.xn.player.core.IPodPlayer.Companion.STATE_STOPPED
import com.xn.player.core.PlayLog

/** [IPodPlayer] on android.media.MediaPlayer, holding audio focus while it plays. */
class PodMediaPlayer(context: Context) : IPodPlayer, IAudioFocus {

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val listeners = ArrayList<IPodPlayer.OnPlayListener>()
    private var player: MediaPlayer? = null

    override var state: Int = STATE_IDLE
        private set

    override val isPlaying: Boolean
        get() = state == STATE_PLAYING

    override fun play(path: String) {
        // Releases any earlier MediaPlayer first, so two sources never play at once.
        stopPlayer()
        state = STATE_PREPARING
        listeners.forEach { it.onPlayConnect() }
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener {
            // Focus is taken only once preparation finishes, not while the source is still
            // loading.
            requestAudioFocus()
            it.start()
            state = STATE_PLAYING
            PlayLog.d("play $path")
            listeners.forEach { l -> l.onPlayStart() }
        }
        mp.setOnCompletionListener {
            state = STATE_COMPLETED
            abandonAudioFocus()
            listeners.forEach { l -> l.onPlayCompleted() }
        }
        mp.setOnBufferingUpdateListener { _, percent -> listeners.forEach { l -> l.onPlayBufferingUpdated(percent) } }
        mp.setOnErrorListener { _, what, extra ->
            state = STATE_ERROR
            abandonAudioFocus()
            listeners.forEach { l -> l.onPlayError(what, "media error $what/$extra") }
            // Returning true marks the error as handled, so MediaPlayer doesn't also call the
            // completion listener.
            true
        }
        try {
            // setDataSource or prepareAsync can throw, such as for a bad path. The failure is
            // reported with code -1 and the exception's message, and state becomes ERROR.
            mp.setDataSource(path)
            mp.prepareAsync()
        } catch (e: Exception) {
            state = STATE_ERROR
            listeners.forEach { it.onPlayError(-1, e.message) }
        }
    }

    override fun pause() {
        if (state != STATE_PLAYING) return
        player?.pause()
        state = STATE_PAUSED
        listeners.forEach { it.onPlayPaused() }
    }

    override fun resume() {
        if (state != STATE_PAUSED) return
        requestAudioFocus()
        player?.start()
        state = STATE_PLAYING
        listeners.forEach { it.onPlayResumed() }
    }

    override fun stop() {
        // With no player, such as before play or after release, stop does nothing and fires no
        // event.
        if (player == null) return
        stopPlayer()
        state = STATE_STOPPED
        listeners.forEach { it.onPlayStopped() }
    }

    override fun release() {
        // Unlike stop, this notifies no listener, and it empties the listener list so the instance
        // starts over clean.
        stopPlayer()
        listeners.clear()
        state = STATE_IDLE
    }

    private fun stopPlayer() {
        player?.let {
            try {
                // MediaPlayer.stop throws IllegalStateException before preparation finishes, such
                // as during PREPARING. Catching it lets release still run.
                it.stop()
            } catch (e: IllegalStateException) {
                // not prepared yet
            }
            it.release()
        }
        player = null
        abandonAudioFocus()
    }

    override fun registerListener(listener: IPodPlayer.OnPlayListener) {
        // Duplicates are ignored, so a listener gets each event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun unregisterListener(listener: IPodPlayer.OnPlayListener) {
        listeners.remove(listener)
    }

    /**
     * The deprecated stream-based call passes no focus-change listener, so this class gets no
     * focus-change callbacks. Its callers ignore the request result it returns.
     */
    @Suppress("DEPRECATION")
    override fun requestAudioFocus(): Int =
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

    @Suppress("DEPRECATION")
    override fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(null)
    }
}
