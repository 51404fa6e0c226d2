/*
 * Makes the pager ignore touch entirely, so pages move only when code sets the current item.
 */
package com.renlatra.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager the user cannot swipe; pages change only through currentItem / setCurrentItem. */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Returning false here and in onTouchEvent means the pager never claims a drag, so touches go
     * only to the page's own children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
