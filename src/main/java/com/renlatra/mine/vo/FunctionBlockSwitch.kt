/*
 * Serializable flag holder; im defaults to 1 when not set.
 */
package com.renlatra.mine.vo

import java.io.Serializable

class FunctionBlockSwitch : Serializable {
    var im = 1
}
