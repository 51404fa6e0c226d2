/*
 * ImageSpan subclass that only changes drawing: other alignments go to ImageSpan, and the room
 * reserved in the line is still ImageSpan's.
 */
package com.renlatra.base.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/** An image in running text, drawn centred on the text line when verticalAlignment is ALIGN_CENTER (2). */
class CustomImageSpan(context: Context, @DrawableRes resourceId: Int, verticalAlignment: Int) :
    ImageSpan(context, resourceId, verticalAlignment) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (verticalAlignment != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
            return
        }
        val d = drawable
        val fm = paint.fontMetricsInt
        // y is the baseline, and (descent+ascent)/2 is the middle of the text relative to it; half
        // the image height is taken off to get the image top. For example, y=100, ascent=-30,
        // descent=10 and height 20 give 100-10-10=80.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
