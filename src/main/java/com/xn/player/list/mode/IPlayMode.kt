/*
 * Each answer comes only from the auto, pos and max passed in, and next and previous return the
 * new index.
 */
package com.xn.player.list.mode

/**
 * How a play list moves on. pos is the current index, max the last valid index; auto = the step
 * comes from a finished track, not from the user.
 */
interface IPlayMode {
    fun hasNext(auto: Boolean, pos: Int, max: Int): Boolean

    fun hasPrevious(auto: Boolean, pos: Int, max: Int): Boolean

    fun next(auto: Boolean, pos: Int, max: Int): Int

    fun previous(auto: Boolean, pos: Int, max: Int): Int
}
