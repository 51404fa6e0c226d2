/*
 * Adds the checked drawable state to an image view, so a state-list icon such as SelectorDrawable
 * shows its checked picture. Setting checked refreshes the drawable state, and
 * onCreateDrawableState merges state_checked in while the flag is true.
 */
package com.melvabex.tidalhealth.widget.btmnavi

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 底部tab图标
 */

class BottomNavigationImageView : AppCompatImageView {


    private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    var checked: Boolean = false
        set(value) {
            // Returning early on an unchanged value avoids a needless layout pass and state
            // refresh.
            if (value == isChecked()) return
            field = value
            requestLayout()
            refreshDrawableState()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot leaves room for mergeDrawableStates to append state_checked. That call
        // requires free space in the array.
        val drawableStates = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            View.mergeDrawableStates(drawableStates, CHECKED_STATE_SET)
        }
        return drawableStates
    }

    private fun isChecked() = checked
}
