/*
 * Draws one bitmap repeated count times in a grid that wraps to new rows, with padding pixels
 * between copies. setBitmap stores the values and requests layout. onMeasure then sizes the view
 * and derives its height from the row count. onDraw walks rows and columns until count copies are
 * drawn. Both the row count and the copies per row are computed from the width inside the view's
 * own padding.
 */
package com.renlatra.record.main.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class RepeatView: View {
    private var drawable: Bitmap? = null
    /**
     * setBitmap stores 0 here for any value above 1000.
     */
    private var count = 0
    /**
     * The gap between copies, separate from the view's own padding fields.
     */
    private var padding = 0

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int):super(context, attrs, defStyle)

    fun setBitmap(drawable: Bitmap, count: Int = 1, padding: Int = 5) {
        this.drawable = drawable
        this.count = if(count > 1000) {
            0
        }else {
            count
        }
        this.padding = padding
        requestLayout()
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val specWidthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val specWidthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val specHeightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val specHeightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        var width = 0
        var height = 0

        when (specWidthMode) {
            MeasureSpec.UNSPECIFIED -> {
                // Fits count copies and count-1 gaps, with no view padding: a 40-pixel bitmap,
                // padding 5 and count 3 give 45*3-5=130.
                width = (drawable!!.width + padding) * this.count - padding
            }
            MeasureSpec.AT_MOST -> {
                width = (drawable!!.width + padding) * this.count - padding
            }
            MeasureSpec.EXACTLY -> {
                width = specWidthSize
            }
        }

        when (specHeightMode) {
            MeasureSpec.UNSPECIFIED -> {
                // The height is derived from the width chosen above, so the width branch must run
                // first.
                height = specHeight(width)
            }
            MeasureSpec.AT_MOST -> {
                height = specHeight(width)
            }
            MeasureSpec.EXACTLY -> {
                height = specHeightSize
            }
        }

        setMeasuredDimension(width, height)
    }


    private fun specHeight(w: Int): Int {
        var height = 0
        if (drawable != null) {
            // Example: width 130, a 40x40 bitmap, padding 5 and count 3 give 2 rows and a height
            // of 2*45-5=85, plus top and bottom padding.
            val width: Int = w - paddingLeft - paddingRight
            height =
                lineSum(width, (drawable!!.width + padding) * count) * (drawable!!.height + padding) - padding + paddingTop + paddingBottom
        }
        return height
    }


    override fun onDraw(canvas: Canvas?) {

        if (drawable != null) {
            val sum: Int = lineSum(width - paddingLeft - paddingRight, (drawable!!.width + padding) * count)
            val lineCount: Int = lineCount(width - paddingLeft - paddingRight)
            var curSum = 0
            var curCount: Int
            // Both counters are 1-based after their post-increment, which is why each index and
            // offset subtracts 1.
            while (curSum++ < sum) {
                curCount = 0
                while (curCount++ < lineCount) {
                    // This is the zero-based index of the copy about to be drawn. Reaching count
                    // ends the whole draw, so the last row may be only partly filled.
                    if (((curSum - 1) * lineCount + curCount - 1) == count) {
                        return
                    }
                    canvas?.drawBitmap(
                        drawable!!,
                        (paddingLeft + (curCount - 1) * (drawable!!.width + padding)).toFloat(),
                        (paddingTop + (curSum - 1) * (drawable!!.height + padding)).toFloat(),
                        null
                    )
                }
            }
        }
    }

    /**
     * 计算绘制总行数 。 w ：可绘制的总宽度
     */
    private fun lineSum(w: Int, currentW: Int): Int {
        var sum = 0
        if (drawable != null) {
            // A zero width, as before layout, gives one row. Otherwise, with w 130, currentW 135
            // and a 45-pixel step, there is 1 full row and 40 leftover pixels, so (135+40)/130+1
            // gives 2.
            if (w == 0) {
                sum = 1
            } else {
                //总行数 = (总宽度 + 整行数 * 每行剩余宽度) / 可绘制的宽度 + 1
                sum = (currentW + currentW / w * (w % (drawable!!.width + padding))) / w+ 1
            }
        }
        return sum
    }

    /**
     * 整行可绘制个数
     */
    private fun lineCount(w: Int): Int {
        var sum = 0
        if (drawable != null) {
            // A zero width counts as one copy per row. Otherwise the result is w divided by one
            // bitmap-plus-gap step, rounded down, so 130/45 gives 2.
            if (w == 0) {
                sum = 1
            } else {
                sum = w /  (drawable!!.width + padding)
            }
        }
        return sum
    }

}
