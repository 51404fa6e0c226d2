/*
 * Forwards ViewPager2 page events to optional lambdas, and an event with no lambda set is ignored.
 * The same-named functions that take a lambda act as setters, so onPageSelected { } inside a block
 * assigns the handler, and calling it again replaces the earlier one.
 */
package com.melvabex.common.base.adapter

import androidx.viewpager2.widget.ViewPager2

/**
 * @Description dsl ViewPage ChangeCallback
 */
class ViewPageChangeCallbackDSL : ViewPager2.OnPageChangeCallback() {
    var onPageScrollStateChanged: ((state: Int) -> Unit)? = null
    var onPageScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? =
        null
    var onPageSelected: ((position: Int) -> Unit)? = null

    override fun onPageScrollStateChanged(state: Int) {
        this.onPageScrollStateChanged?.invoke(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        this.onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        this.onPageSelected?.invoke(position)
    }

    /**
     * Overloads the override by parameter type: this one takes a lambda and only stores it.
     */
    fun onPageScrollStateChanged(call: ((state: Int) -> Unit)) {
        onPageScrollStateChanged = call
    }

    fun onPageScrolled(call: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
        onPageScrolled = call
    }

    fun onPageSelected(call: (position: Int) -> Unit) {
        onPageSelected = call
    }
}
