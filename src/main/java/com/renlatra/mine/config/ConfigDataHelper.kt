/*
 * Keeps the shared switch object; isOpenIm is true only when its im is 0, and null reads as false.
 */
package com.renlatra.mine.config

import com.renlatra.mine.vo.FunctionBlockSwitch

object ConfigDataHelper {
    var functionBlockSwitch: FunctionBlockSwitch? = null

    fun isOpenIm(): Boolean = functionBlockSwitch?.im == 0
}
