/*
 * Requests audio focus, returning an int result, and abandons it.
 */
package com.xn.player.core

interface IAudioFocus {

    fun requestAudioFocus(): Int

    fun abandonAudioFocus()

}
