/*
 * These string keys name the mine and period flags. Their values must stay unique.
 */
package com.renlatra.mine

class MineConstants {
    companion object {
        const val PERIOD_IS_SETTED = "period_is_setted"

        const val MINE_IS_PRESSED = "period_is_pressed"
        const val MINE_IS_TODAY = "period_is_today"
    }
}
