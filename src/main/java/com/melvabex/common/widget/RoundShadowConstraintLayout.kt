/*
 * Draws a rounded shadow shape and then a rounded background fill behind the layout's children on
 * every dispatchDraw. init must run before the first draw, because it creates the Path, Paint and
 * RectF objects that roundShadowDraw dereferences with !!. init also converts the four corner
 * radii from dp to pixels. Colours, alpha, blur radius and offsets are read again on each draw, so
 * changing them takes effect at the next invalidate.
 */
package com.melvabex.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 圆角阴影
 */
open class RoundShadowConstraintLayout : ConstraintLayout {

    /**
     * 阴影路径
     */
    private var shadowPath: Path? = null
    /**
     * Created in init and reused on every draw.
     */
    private var shadowPaint: Paint? = null
    private var shadowRect: RectF? = null

    /**
     * 阴影颜色
     */
    var shadowColor: Int = 0

    /**
     * 背景颜色
     */
    var bgdColor: Int = 0

    /**
     * 阴影Alpha值
     */
    var shadowAlpha: Float = 0f

    /**
     * 扩展阴影
     */
    var shadowRadius: Float = 0f

    /**
     * Pixel offsets that are passed to setShadowLayer and also reshape the shadow rectangle.
     */
    var offsetX: Float = 0f
    var offsetY: Float = 0f

    /**
     * 背景路径
     */
    private var backgroundPath: Path? = null
    private var backgroundPaint: Paint? = null
    private var backgroundRect: RectF? = null

    /**
     * Four x,y radius pairs with equal x and y, filled by init and shared by both paths.
     */
    private val radiusArray: FloatArray = FloatArray(8)

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    /**
     * Painting before super keeps the children on top of the shadow and background.
     */
    override fun dispatchDraw(canvas: Canvas) {
        roundShadowDraw(canvas)
        super.dispatchDraw(canvas)
    }

    /**
     * @param
     * 均代表[x,y]方向上的弧度
     */
    fun init(topLeftRadius: Float = 0f, topRightRadius: Float = 0f, bottomLeftRadius: Float = 0f, bottomRightRadius: Float = 0f) {
        // Example: 8dp at density 2.0 becomes 16px.
        val density = context.resources.displayMetrics.density

        radiusArray[0] = topLeftRadius * density
        radiusArray[1] = radiusArray[0]
        radiusArray[2] = topRightRadius * density
        radiusArray[3] = radiusArray[2]
        radiusArray[4] = bottomLeftRadius * density
        radiusArray[5] = radiusArray[4]
        radiusArray[6] = bottomRightRadius * density
        radiusArray[7] = radiusArray[6]

        shadowRect = RectF()
        shadowPath = Path()
        shadowPaint = Paint()

        backgroundRect = RectF()
        backgroundPath = Path()
        backgroundPaint = Paint()

        // 记得调用，否则没效果
        invalidate()
    }

    private fun roundShadowDraw(canvas: Canvas) {
        // Insetting by shadowRadius leaves room for the blur inside the view. A positive offset
        // shrinks both opposite sides by that amount and a negative one grows them by its size:
        // width 200, shadowRadius 10 and offsetX 5 give left 15 and right 185.
        shadowRect!!.set(shadowRadius, shadowRadius, (width - shadowRadius), (height - shadowRadius))
        if (offsetY > 0) {
            shadowRect!!.top += offsetY
            shadowRect!!.bottom -= offsetY
        } else if (offsetY < 0) {
            shadowRect!!.top -= Math.abs(offsetY)
            shadowRect!!.bottom += Math.abs(offsetY)
        }
        if (offsetX > 0) {
            shadowRect!!.left += offsetX
            shadowRect!!.right -= offsetX
        } else if (offsetX < 0) {
            shadowRect!!.left -= Math.abs(offsetX)
            shadowRect!!.right += Math.abs(offsetX)
        }
        shadowPaint!!.setAntiAlias(true)
        shadowPaint!!.setStyle(Paint.Style.FILL)

        shadowPaint!!.setColor(shadowColor)
        // setColor also sets alpha from the colour, so setAlpha must come after it. For example,
        // shadowAlpha 0.5 becomes 127.
        shadowPaint!!.setAlpha((shadowAlpha * 255).toInt())

        // The layout editor preview draws the shape without the blur layer.
        if (!isInEditMode) {
            shadowPaint!!.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor)
        }

        shadowPath!!.reset()
        shadowPath!!.addRoundRect(shadowRect!!, radiusArray, Path.Direction.CW)
        canvas.drawPath(shadowPath!!, shadowPaint!!)

        // Only the inset is applied here, without offsets, so the shifted shadow can show around
        // the background.
        backgroundRect!!.set(shadowRadius, shadowRadius, (width - shadowRadius), (height - shadowRadius))
        backgroundPaint!!.setAntiAlias(true)
        backgroundPaint!!.setStyle(Paint.Style.FILL)
        backgroundPaint!!.color = bgdColor

        backgroundPath!!.reset()
        backgroundPath!!.addRoundRect(backgroundRect!!, radiusArray, Path.Direction.CW)
        canvas.drawPath(backgroundPath!!, backgroundPaint!!)
    }

}
