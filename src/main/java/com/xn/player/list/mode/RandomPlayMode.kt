/*
 * Picks a random index in 0..max for both next and previous, ignoring pos and auto.
 */
package com.xn.player.list.mode

/**
 * 随机播放
 */
class RandomPlayMode : IPlayMode {

    override fun hasNext(auto: Boolean, pos: Int, max: Int): Boolean {
        return true
    }

    override fun hasPrevious(auto: Boolean, pos: Int, max: Int): Boolean {
        return true
    }

    override fun next(auto: Boolean, pos: Int, max: Int): Int {
        // The result may equal pos; a negative max leaves the range empty, and random() then
        // throws.
        return (0..max).random()
    }

    override fun previous(auto: Boolean, pos: Int, max: Int): Int {
        return next(auto, pos, max)
    }

}
