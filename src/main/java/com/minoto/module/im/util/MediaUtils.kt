/*
 * Works out how many whole seconds an mp3 or m4a file lasts by preparing a MediaPlayer on it, and
 * releases the player on both the success path and the IOException path.
 */
package com.minoto.module.im.util

import android.media.MediaPlayer
import java.io.IOException

object MediaUtils {
    fun getMediaDuration(url: String?): Int {
        if (url?.endsWith(".mp3") == true || url?.endsWith(".m4a") == true) {
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(url)
                mediaPlayer.prepare()
                // Converts milliseconds to whole seconds and drops the remainder, so 2999 ms gives
                // 2.
                val duration: Int = mediaPlayer.duration / 1000
                mediaPlayer.release()
                return duration
            } catch (e: IOException) {
                e.printStackTrace()
                mediaPlayer.release()
            }
        }
        return 0
    }
}
