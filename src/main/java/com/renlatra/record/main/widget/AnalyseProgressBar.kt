/*
 * Draws a progress bar with up to two labels on top of it. The white progressText is right-aligned
 * padding pixels before the end of the filled part. The gray label, max followed by 天, is
 * right-aligned padding pixels before the bar's end. Both paints are built lazily on first draw.
 * The current progress decides what appears: only progressText at max, only the max label at 0,
 * and both otherwise.
 */
package com.renlatra.record.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ProgressBar
import com.melvabex.common.util.CommonUtils

class AnalyseProgressBar: ProgressBar {
    val padding = 20
    /**
     * Assigning it does not redraw the bar by itself.
     */
    var progressText = ""

    private val progressPain: Paint by lazy {
        val mTextPain = Paint()
        val textToPx = CommonUtils.dip2px(context, 12f)
        mTextPain.color = Color.WHITE
        mTextPain.textSize = textToPx.toFloat()

        mTextPain
    }

    private val maxPain: Paint by lazy {
        val maxTextPain = Paint()
        val textToPx = CommonUtils.dip2px(context, 12f)
        maxTextPain.color = Color.parseColor("#A5A5A5")
        maxTextPain.textSize = textToPx.toFloat()

        maxTextPain
    }

    constructor(context: Context?): super(context)
    constructor(context: Context?, attr: AttributeSet): super(context, attr)
    constructor(context: Context?, attr: AttributeSet, style: Int): super(context, attr, style)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One Rect is reused, and the max label's bounds overwrite the progress text's, so y
        // centres on the max label.
        val rect = Rect()
        val maxTextStr = "${max}天"
        progressPain.getTextBounds(progressText, 0, progressText.length, rect)
        // Integer math: width 600, progress 30 and max 100 give 180, so a 40-pixel-wide text
        // starts at 180-40-20=120.
        val x = (width * progress / max) - rect.right- padding
        maxPain.getTextBounds(maxTextStr, 0, maxTextStr.length, rect)
        val maxX = width - rect.right- padding
        val y = height / 2 - rect.centerY()

        when(progress) {
            max -> {
                canvas.drawText(progressText, x.toFloat(), y.toFloat(), progressPain)
            }
            0 -> {
                canvas.drawText(maxTextStr, maxX.toFloat(), y.toFloat(), maxPain)
            }
            else -> {
                canvas.drawText(progressText, x.toFloat(), y.toFloat(), progressPain)
                canvas.drawText(maxTextStr, maxX.toFloat(), y.toFloat(), maxPain)
            }
        }
    }
}
