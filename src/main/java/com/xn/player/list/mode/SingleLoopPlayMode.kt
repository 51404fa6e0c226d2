/*
 * Repeats the same index when auto is true; otherwise it wraps through 0..max like list looping.
 */
package com.xn.player.list.mode

/**
 * 单曲循环
 */
class SingleLoopPlayMode : IPlayMode {

    override fun hasNext(auto: Boolean, pos: Int, max: Int): Boolean {
        return true
    }

    override fun hasPrevious(auto: Boolean, pos: Int, max: Int): Boolean {
        return true
    }

    override fun next(auto: Boolean, pos: Int, max: Int): Int {
        return when {
            // With auto true, pos comes back unchanged; with auto false, max 4 and pos 4, the
            // result is 0.
            auto -> pos
            pos == max -> 0
            else -> pos + 1
        }
    }

    override fun previous(auto: Boolean, pos: Int, max: Int): Int {
        return when {
            auto -> pos
            pos == 0 -> max
            else -> pos - 1
        }
    }

}
