package com.renlatra.record.analyse.widget

import android.content.Context
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Renders the period chart's stacked bars (period days under the rest of the cycle) as the library draws bars.
 */
class PeriodBarChartRenderer(
    val context: Context,
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler)
