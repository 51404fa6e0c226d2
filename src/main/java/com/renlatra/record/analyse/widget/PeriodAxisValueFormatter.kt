/*
 * Formats value labels on a period chart from a list of PeriodAnalyseBean, choosing the text by
 * the point's index in that list and by the tempAmp code.
 */
package com.renlatra.record.analyse.widget

import android.util.Log
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseBean

class PeriodAxisValueFormatter(private val chartData: List<PeriodAnalyseBean>) :IValueFormatter{
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        return ""
    }

    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?,
        tempAmp: Int,
        index: Int
    ): String {
        Log.e("PeriodAxis","$value ====$dataSetIndex====${entry?.data}")
       // index must fall inside chartData. For a bean whose averageDays is 999, tempAmp 0 gives an
       // empty label and any other code gives 进行中. Otherwise tempAmp 2 shows cycleDays, 0 shows
       // the value truncated (27.6 gives 27), and any other code shows nothing.
       return when(chartData[index].averageDays){
            999 ->{
                when(tempAmp){
                    0 ->""
                    else ->"进行中"
                }
            }
            else -> {
                when (tempAmp){
                    2 -> chartData[index].cycleDays.toString()
                    0 -> value.toInt().toString()
                    else -> ""
                }
            }
        }

    }
}
