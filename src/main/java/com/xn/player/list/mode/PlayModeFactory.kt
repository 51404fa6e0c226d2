/*
 * Maps an integer mode code to a new play-mode instance on each call; unknown codes fall back to
 * single loop.
 */
package com.xn.player.list.mode

/**
 * 播放模式工厂
 */
object PlayModeFactory {

    // 1: 单曲循环, 2: 列表循环, 3: 随机播放, 其他: 单曲循环
    fun create(mode: Int): IPlayMode {
        return when (mode) {
            2 -> ListLoopPlayMode()
            3 -> RandomPlayMode()
            1 -> SingleLoopPlayMode()
            else -> SingleLoopPlayMode()
        }
    }

}
