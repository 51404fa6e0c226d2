/*
 * Configures MPAndroidChart line charts and fills them with entries. Callers run an initChart
 * overload once to set touch, axis and legend styling, then call a setChartData overload. Every
 * setChartData call installs a new marker view. When the chart already holds a data set, only the
 * entries of its first set are swapped, so the colours, fill and zoom from the first call stay.
 */
package com.renlatra.record.analyse.widget

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.renlatra.record.R
import kotlin.math.abs

object LineChart {
    /**
     * Fixes the left Y axis to the range yMin..yMax, with labels at least span apart; for example
     * 0, 100, 20 gives a 0–100 axis with labels at least 20 apart.
     */
    fun initChart(chart:com.github.mikephil.charting.charts.LineChart
                  ,yMin:Float,yMax:Float,span:Float,labels:List<String>?){
        initChart(chart,yMin,yMax,span,labels,false)
    }
    /**
     * Lets the chart size the left Y axis from its data; the zero arguments are ignored because
     * auto is true.
     */
    fun initChart(chart:com.github.mikephil.charting.charts.LineChart
                    ,labels:List<String>?){
        initChart(chart,0F,0F,0F,labels,true)
    }
    private fun initChart(chart:com.github.mikephil.charting.charts.LineChart
                  ,yMin:Float,yMax:Float,span:Float,labels:List<String>?,auto:Boolean){
        val context = chart.context
        chart.setNoDataText("没有数据")
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.base_text_color_gray_a5a5))

        //Description，图表的描述，位于图表的右下角
        val description = Description()
        description.isEnabled = false //默认为true
        chart.description = description

        chart.setExtraBottomOffset(20f)     // 底部空出去offset单位个可用显示的像素

        //允许滑动操作
        chart.setTouchEnabled(true)
        //允许拖拽
        chart.setDragEnabled(true)
        //禁止缩放
        chart.setScaleEnabled(false)
        //只能x,y单独缩放
        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false);     // 双击屏幕是否缩放，停用双击缩放
        chart.setScaleXEnabled(false);               // 禁止X轴缩放
        //设置网格背景色
        chart.setDrawGridBackground(true)
        chart.setGridBackgroundColor(Color.WHITE)



        // 纵向滑动多于横向时交还父布局滚动，否则由图表处理
        var oldX = 0F
        var oldY = 0F
        // Each event is compared with the previous one, so the choice is made per move step: a
        // step of dx 3, dy 12 hands scrolling to the parent, while dx 12, dy 3 keeps it in the
        // chart. The first event is compared with 0, 0.
        chart.setOnTouchListener { v, event ->
            if (abs(event.x - oldX) < abs(event.y - oldY)) {
                chart.enableScroll()
            } else {
                chart.disableScroll()
            }
            oldX = event.x
            oldY = event.y
            // Returning false leaves the event to the chart's own drag and highlight handling.
            false
        }

        val xAxis = chart.xAxis

        xAxis.isEnabled = true
        //是否显示坐标轴上的刻度
        xAxis.setDrawLabels(true)
        xAxis.setDrawAxisLine(true)
        xAxis.axisLineColor = ContextCompat.getColor(context, R.color.base_window_bg_f2f2)
        xAxis.setDrawGridLines(false)
        xAxis.textColor = ContextCompat.getColor(context, R.color.base_text_color_gray_a5a5)
        xAxis.textSize = 9F
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Truncates the value to an index into labels: with [a, b, c], 1.0 gives b and 2.9 gives
        // c. An index outside the list throws and is caught, giving an empty label. When labels is
        // null, the index itself is shown.
        xAxis.valueFormatter = object:IAxisValueFormatter{
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return try {
                    labels?.get(value.toInt())?:value.toInt().toString()
                }catch (e:Exception){
                     ""
                }
            }
        }
        // A label step of at least 1 stops neighbouring labels from repeating the same truncated
        // index.
        xAxis.granularity = 1F // only intervals of 1
        xAxis.yOffset = 10F
        xAxis.xOffset = 10F

        val axisLeft = chart.axisLeft

        axisLeft.isEnabled = true
        axisLeft.setDrawLabels(true)
        axisLeft.setDrawAxisLine(true)
        axisLeft.setDrawGridLines(false)

        axisLeft.setDrawZeroLine(false)
        axisLeft.zeroLineColor = ContextCompat.getColor(context, R.color.base_window_bg_f2f2)
        axisLeft.enableGridDashedLine(10f, 10f, 0f)
        axisLeft.axisLineColor = ContextCompat.getColor(context, R.color.base_window_bg_f2f2)
        axisLeft.textColor = ContextCompat.getColor(context, R.color.base_text_color_gray_a5a5)
        axisLeft.textSize = 9F
        // In auto mode the axis bounds and granularity are not touched, so values from an earlier
        // fixed-range call on the same chart would remain.
        if(!auto){
            axisLeft.axisMinimum = yMin
            axisLeft.axisMaximum = yMax
            axisLeft.granularity = span
        }
        axisLeft.setLabelCount(6, false)

        val axisRight = chart.axisRight
        axisRight.isEnabled = false

        //图例标签
        val legend = chart.legend
        legend.isEnabled = false

        chart.invalidate()
    }

    /**
     * Draws one filled cubic curve in lineColor over fullDrawable; lineColor and
     * backgroundDrawable also style the marker shown on tap.
     */
    fun setChartData(chart: com.github.mikephil.charting.charts.LineChart
                     , values: List<Entry?>, lineColor: Int, fullDrawable: Int, backgroundDrawable: Int) {
        val context = chart.context
        val mv = HomeMarkerView(
            context,
            R.layout.analyse_chart_marker_view,
            lineColor,
            backgroundDrawable
        )
        mv.setChartView(chart)
        chart.marker = mv // Set the marker to the chart

        // Update path: the entries are replaced and both data and chart recompute, but a new
        // lineColor or fullDrawable is not applied.
        if (chart.data != null && (chart.data as LineData).dataSetCount > 0) {
            val set1 = (chart.data as LineData).getDataSetByIndex(0)
            (set1 as LineDataSet).values = values
            (chart.data as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
        }else{
            val set1 = LineDataSet(values, "")
            //曲线颜色
            set1.color = lineColor

            //线模式为圆滑曲线（默认折线）
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            //曲线宽度
            set1.lineWidth = 2f
            set1.circleColor = lineColor //设置“圆形”的颜色
            set1.circleRadius = 4f //设置“圆形”的大小
            set1.setDrawCircles(true) //是否绘制“圆形”
            set1.setDrawValues(false) //是否在拐点处显示数据

            //设置Highlight
            set1.isHighlightEnabled = true // 允许点击点后，展示辅助线
            // Highlighting stays on so a tap still shows the marker, while the crosshair lines are
            // made invisible.
            set1.highLightColor = Color.TRANSPARENT // 点击点后，显示x和y轴上的辅助线颜色

            //绘制填充图形
            set1.setDrawFilled(true)

            //设置填充背景
            set1.fillDrawable = ContextCompat.getDrawable(chart.context, fullDrawable)


            //数据集1
            val dataSets: ArrayList<ILineDataSet?> = ArrayList<ILineDataSet?>()
            dataSets.add(set1)
            val data = LineData(*dataSets.toTypedArray())

            // set data
            chart.setData(data)
            //按数据量缩放X轴，控制一屏可见的点数
            chart.zoom(values.size / 5F, 1F, 0F, 0F)

            // The zoom just before this scales X by values.size / 5, so about five points fit on
            // one screen: 20 entries give a 4x zoom, and the rest is reached by dragging.
            chart.invalidate()
        }
    }

    /**
     * Per-point colour variant: segments and circles take their colours from circleColors, and the
     * marker uses a different layout with textColor and backgroundDrawable.
     */
    fun setChartData(chart: com.github.mikephil.charting.charts.LineChart
                     , values: List<Entry?>,lineColors: ArrayList<Int>,circleColors: ArrayList<Int>, textColor: Int
                     , backgroundDrawable: Int) {
        val context = chart.context
        val mv= HomeMarkerView(
            context,
            R.layout.analyse_love_chart_marker_view,
            textColor,
            backgroundDrawable
        )

        mv.setChartView(chart)
        chart.marker = mv // Set the marker to the chart
        if (chart.data != null && (chart.data as LineData).dataSetCount > 0) {
            val set1 = (chart.data as LineData).getDataSetByIndex(0)
            (set1 as LineDataSet).values = values
            (chart.data as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
        }else{
            val set1 = LineDataSet(values, " ")
            set1.setDrawIcons(false)

            // Segments are coloured from the list by entry index, cycling when the list is shorter
            // than the entries.
            set1.colors = circleColors
            //曲线宽度
            set1.lineWidth = 2f
            set1.circleColors = circleColors //设置“圆形”的颜色
            set1.circleRadius = 4f //设置“圆形”的大小
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formSize = 15f
            set1.setDrawValues(false) //是否在拐点处显示数据
            set1.setDrawFilled(false)
            set1.setDrawCircles(true) //是否绘制“圆形”
            set1.isHighlightEnabled = true // 允许点击点后，展示辅助线
            set1.highLightColor = Color.TRANSPARENT // 点击点后，显示x和y轴上的辅助线颜色
            set1.setValueFormatter(DefaultValueFormatter(0))


            //数据集1
            val dataSets: ArrayList<ILineDataSet?> = ArrayList<ILineDataSet?>()
            dataSets.add(set1)
            val data = LineData(dataSets)

            // set data
            chart.setScaleXEnabled(true) // 允许X轴缩放
            chart.data = data
            chart.invalidate()
        }
    }
}
