/*
 * Draws one bottom tab item's background: a line across the full width at y = humpHeight, plus a
 * curved bump in the middle when the item is checked and both hump sizes are positive.
 * BottomNavigationView sets the sizes, colours and stroke width, then calls setChecked, which
 * triggers a redraw.
 */
package com.melvabex.tidalhealth.widget.btmnavi

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable

/**
 * 底部tab背景Drawable
 */

class BottomNavigationBackgroundDrawable : Drawable() {

    private val paint: Paint = Paint()
    private val backgroundPaint : Paint
    private var checked: Boolean = false
    var humpWidth: Float = 0f
    var humpHeight: Float = 0f
    var strokeWidth: Float = 1f
    var color: Int = Color.BLACK
    var backgroundColor: Int = Color.WHITE

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.isDither = true
    }

    override fun draw(canvas: Canvas) {
        val w = bounds.width()
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL
        canvas.drawLine(
            0f,
            humpHeight,
            w.toFloat(),
            humpHeight,
            backgroundPaint
        )
        // Style, colour and width are reapplied from the public fields on every draw, so changing
        // them takes effect on the next redraw.
        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.strokeWidth = strokeWidth

        if (checked && humpWidth > 0 && humpHeight > 0) {
            // The two lines leave a gap for the curve. For example, width 300 and humpWidth 60
            // leave x 120 to 180 open.
            canvas.drawLine(0f, humpHeight, (w - humpWidth) / 2f, humpHeight, paint)
            canvas.drawLine((w + humpWidth) / 2, humpHeight, w.toFloat(), humpHeight, paint)
            val path = Path()
            path.moveTo((w - humpWidth) / 2f, humpHeight)
            // At the curve's midpoint, y = humpHeight/4 + (strokeWidth - humpHeight)/2 +
            // humpHeight/4 = strokeWidth/2. The apex therefore sits half a stroke below the top
            // edge, and the stroke is not clipped.
            path.quadTo(
                w / 2f,
                strokeWidth - humpHeight,
                (w + humpWidth) / 2,
                humpHeight
            )
            // The fill closes the curve against its chord and paints the bump in the background
            // colour. The outline is then drawn over it.
            canvas.drawPath(path, backgroundPaint)
            canvas.drawPath(path, paint)
        } else {
            canvas.drawLine(0f, humpHeight, w.toFloat(), humpHeight, paint)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        // Alpha reaches only the stroke paint. The background paint keeps its own colour's alpha.
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getOpacity() = 0

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }
}
