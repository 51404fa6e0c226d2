/*
 * A ViewGroup that creates every child from the adapter as soon as adapter is set, then places
 * them in wrapping rows. onMeasure and onLayout apply the same wrapping rule. They must change
 * together, or the measured height and the placement will disagree.
 */
package com.renlatra.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Lays the adapter's tag views out in rows, wrapping to a new row when one is full.
 */
class MineTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * The space between tags and between rows is 8 dp in pixels, for example 16 px at density 2.
     */
    private val gap = (8 * resources.displayMetrics.density).toInt()

    var adapter: BaseAdapter? = null
        set(value) {
            field = value
            // Old tags are removed first. No views are recycled, and changes to the adapter are
            // not seen until adapter is set again.
            removeAllViews()
            value?.let { for (i in 0 until it.count) addView(it.getView(i, null, this)) }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // Wraps only when the row already holds a tag, so a tag wider than the row still gets
            // a row to itself. With width 300 and gap 16, tags of 120 and 120 bring x to 272. A
            // third tag of 100 would reach 372, so it starts a new row.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                height += rowHeight + gap
                x = 0
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The last row is added here because the loop adds a row's height only when it wraps. No
        // children give just the padding.
        height += rowHeight + paddingTop + paddingBottom
        // The width always takes the full size from the spec, whatever the tags need.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Same test as in onMeasure, with x counted from the left padding.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
