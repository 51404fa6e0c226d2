/*
 * Labels the Y axis with whole numbers and leaves zero blank: 0 gives an empty label and 28.7
 * gives 28.
 */
package com.renlatra.record.analyse.widget

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class PeriodAxisValueFormatterY : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return if(value==0F) "" else value.toInt().toString()
    }
}
