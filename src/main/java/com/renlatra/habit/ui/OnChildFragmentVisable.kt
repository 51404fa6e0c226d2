/*
 * Declares one callback, scrollTo, which receives an integer position.
 */
package com.renlatra.habit.ui

interface OnChildFragmentVisable {
    fun scrollTo(pos:Int)
}
