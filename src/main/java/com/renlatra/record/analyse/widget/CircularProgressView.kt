/*
 * Draws a grey full ring and, over it, a coloured arc whose sweep follows shown, the value on
 * screen. setProgress clamps the target and animates shown toward it, invalidating on every frame
 * so onDraw repaints the arc.
 */
package com.renlatra.record.analyse.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top to progress percent (0..100); setProgress animates to it.
 */
class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * The 8 dp ring width converted to pixels.
     */
    private val stroke = 8 * resources.displayMetrics.density
    private val back = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.parseColor("#F2F2F2") }
    private val front = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND; color = Color.parseColor("#FF5064")
    }
    private val oval = RectF()
    /**
     * The value drawn right now. It lags behind progress while an animation runs.
     */
    private var shown = 0f

    /** The target progress, clamped to 0..100. */
    var progress = 0
        private set

    fun setProgress(progress: Int, animTime: Int) {
        this.progress = progress.coerceIn(0, 100)
        // Starts from shown, not from the old target, so a call made mid-animation continues from
        // what is on screen.
        ValueAnimator.ofFloat(shown, this.progress.toFloat()).apply {
            duration = animTime.toLong()
            addUpdateListener { shown = it.animatedValue as Float; invalidate() }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke, since a stroke is centred on its path and would otherwise be
        // clipped at the view's edges.
        oval.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(oval, 0f, 360f, false, back)
        // -90 degrees is the top. For example, shown 25 sweeps 360 × 25 / 100 = 90 degrees, a
        // quarter ring.
        canvas.drawArc(oval, -90f, 360f * shown / 100, false, front)
    }
}
