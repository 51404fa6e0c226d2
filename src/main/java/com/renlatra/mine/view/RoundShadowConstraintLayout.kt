/*
 * Draws a rounded shadow and a rounded background behind a ConstraintLayout's children. The public
 * shadow and background fields are read again on every draw. init() sets the per-corner radii and
 * creates the rects, paths and paints that roundShadowDraw reuses. It must run before the first
 * draw, because those objects are dereferenced with !!.
 */
package com.renlatra.mine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

open class RoundShadowConstraintLayout : ConstraintLayout {
    //阴影
    var shadowColor: Int = 0
    /**
     * Treated as a fraction: it is multiplied by 255 to give the shadow paint's alpha, so 0.5
     * gives 127.
     */
    var shadowAlpha: Float = 0f
    var shadowRadius: Float = 0f
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    private var shadowRect: RectF? = null
    private var shadowPath: Path? = null
    private var shadowPaint: Paint? = null

    //背景
    var bgdColor: Int = 0
    private var backgroundRect: RectF? = null
    private var backgroundPath: Path? = null
    private var backgroundPaint: Paint? = null

    //圆角半径
    private val radiusArray = FloatArray(8)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    /**
     * Shadow and background are painted before super.dispatchDraw, so the children end up drawn
     * above them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        roundShadowDraw(canvas)  //绘制圆角阴影
        super.dispatchDraw(canvas)
    }

    /**
     * Radii are taken in dp and multiplied by display density. Each one is stored twice, as the x
     * and y radius, in the corner order Path.addRoundRect uses: top-left, top-right, bottom-right,
     * bottom-left. invalidate() then redraws with the new values.
     */
    fun init(
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        bottomRightRadius: Float = 0f
    ) {
        val density = context.resources.displayMetrics.density
        radiusArray[0] = topLeftRadius * density
        radiusArray[1] = topLeftRadius * density
        radiusArray[2] = topRightRadius * density
        radiusArray[3] = topRightRadius * density
        radiusArray[4] = bottomRightRadius * density
        radiusArray[5] = bottomRightRadius * density
        radiusArray[6] = bottomLeftRadius * density
        radiusArray[7] = bottomLeftRadius * density
        // 圆角阴影
        shadowRect = RectF()
        shadowPath = Path()
        shadowPaint = Paint()
        //圆角背景
        backgroundRect = RectF()
        backgroundPath = Path()
        backgroundPaint = Paint()
        invalidate()
    }

    /**
     * 绘制阴影
     */
    private fun roundShadowDraw(canvas: Canvas) {
        // Both shapes are inset by shadowRadius on every side, leaving room for the blur inside
        // the view's bounds.
        shadowRect!!.set(
            shadowRadius,
            shadowRadius,
            width.toFloat() - shadowRadius,
            height.toFloat() - shadowRadius
        )
        // A positive offset shrinks the rect on both sides of that axis and a negative one grows
        // it. With height 100, shadowRadius 10 and offsetY 5, top is 15 and bottom 85. With
        // offsetY -5, top is 5 and bottom 95.
        if (offsetY > 0) {
            shadowRect!!.top += offsetY
            shadowRect!!.bottom -= offsetY
        } else if (offsetY < 0) {
            shadowRect!!.top -= abs(offsetY)
            shadowRect!!.bottom += abs(offsetY)
        }
        if (offsetX > 0) {
            shadowRect!!.left += offsetX
            shadowRect!!.right -= offsetX
        } else if (offsetX < 0) {
            shadowRect!!.left -= abs(offsetX)
            shadowRect!!.right += abs(offsetX)
        }
        shadowPaint!!.isAntiAlias = true
        shadowPaint!!.style = Paint.Style.FILL
        shadowPaint!!.color = shadowColor
        //绘制阴影
        shadowPaint!!.alpha = (shadowAlpha * 255).toInt()
        // The shadow layer is skipped in the layout editor preview, where isInEditMode is true.
        // Otherwise the blur is shifted again by offsetX and offsetY.
        if (!isInEditMode) {
            shadowPaint!!.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor)
        }
        shadowPath!!.reset()
        shadowPath!!.addRoundRect(shadowRect!!, radiusArray, Path.Direction.CW)
        canvas.drawPath(shadowPath!!, shadowPaint!!)
        //绘制背景
        backgroundRect!!.set(
            shadowRadius,
            shadowRadius,
            width.toFloat() - shadowRadius,
            height.toFloat() - shadowRadius
        )
        backgroundPaint!!.isAntiAlias = true
        backgroundPaint!!.style = Paint.Style.FILL
        backgroundPaint!!.color = bgdColor
        backgroundPath!!.reset()
        backgroundPath!!.addRoundRect(backgroundRect!!, radiusArray, Path.Direction.CW)
        canvas.drawPath(backgroundPath!!, backgroundPaint!!)
    }
}
