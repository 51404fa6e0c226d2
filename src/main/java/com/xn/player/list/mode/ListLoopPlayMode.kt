/*
 * Computes list-loop navigation over indices 0..max, wrapping at both ends, so both directions are
 * always available.
 */
package com.xn.player.list.mode

/**
 * 列表循环
 */
class ListLoopPlayMode : IPlayMode {

    override fun hasNext(auto: Boolean, pos: Int, max: Int): Boolean {
        return true
    }

    override fun hasPrevious(auto: Boolean, pos: Int, max: Int): Boolean {
        return true
    }

    override fun next(auto: Boolean, pos: Int, max: Int): Int {
        return when {
            // Example: with max 4, pos 4 wraps to 0, and pos 2 gives 3.
            pos == max -> 0
            else -> pos + 1
        }
    }

    override fun previous(auto: Boolean, pos: Int, max: Int): Int {
        return when {
            // With max 4, pos 0 wraps back to 4.
            pos == 0 -> max
            else -> pos - 1
        }
    }

}
