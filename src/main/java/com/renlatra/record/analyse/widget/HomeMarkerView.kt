/*
 * The bubble is an MPAndroidChart MarkerView. The library calls refreshContent with the
 * highlighted entry before drawing, and the text is set before super, which measures and lays out
 * the marker, so the bubble fits the new text.
 */
package com.renlatra.record.analyse.widget

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.renlatra.record.R

/**
 * The bubble over a tapped chart point: the point's value (no trailing zeros) in textColor on backgroundDrawable.
 */
class HomeMarkerView(context: Context, layoutResource: Int, textColor: Int, backgroundDrawable: Int) :
    MarkerView(context, layoutResource) {
    private val tvMarker: TextView = findViewById(R.id.tv_marker)

    init {
        tvMarker.setTextColor(textColor)
        tvMarker.setBackgroundResource(backgroundDrawable)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val y = e?.y ?: 0f
        // Whole values drop the fraction: 36.0 shows "36" and 36.5 stays "36.5". A null entry
        // shows "0".
        tvMarker.text = if (y == y.toInt().toFloat()) y.toInt().toString() else y.toString()
        super.refreshContent(e, highlight)
    }
}
