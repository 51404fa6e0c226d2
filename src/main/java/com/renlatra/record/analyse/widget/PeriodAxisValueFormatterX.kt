/*
 * Turns whole-number X values into the periodStart text of the matching bean, with its first five
 * characters dropped.
 */
package com.renlatra.record.analyse.widget

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseBean
import kotlin.math.abs

class PeriodAxisValueFormatterX(private val chartData: List<PeriodAnalyseBean>): IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val v = value.toInt()
        // Fractional positions such as 2.5 get no label.
        if (value -v != 0F) {
            return ""
        }
       // A negative value uses its absolute index, and an index past the end falls back to the
       // first bean, so chartData must not be empty.
       return if (abs(v) < chartData.size) chartData[abs(v)].periodStart.substring(5) else chartData[0].periodStart.substring(5)
    }
}
