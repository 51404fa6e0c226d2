/*
 * Displays the analysis of one menstrual period together with a scrollable bar chart of recent
 * periods, both read from JSON strings in the fragment arguments under "data" and "chartData".
 * initData creates the view model, shows the period from "data" and then builds the chart.
 * Selecting a bar reports its x to the hosting PeriodAnalyseActivity and reruns refreshData for
 * that bar's period. Each result the view model emits fills four indicator panels (start date,
 * duration, pain, flow) through setData with a type of 0 for normal, 1 for abnormal or 2 for no
 * record, and the summary tip chosen afterwards reads the duration and flow panels' state.
 */
package com.renlatra.record.analyse.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlatra.base.ktx.dp
import com.renlatra.record.analyse.local.PeriodAnalyseTipsBean
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseBean
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseResultBean
import com.renlatra.record.analyse.widget.PeriodAxisValueFormatter
import com.renlatra.record.analyse.widget.PeriodAxisValueFormatterX
import com.renlatra.record.analyse.widget.PeriodAxisValueFormatterY
import com.renlatra.record.analyse.widget.PeriodBarChartRenderer
import com.renlatra.record.databinding.AnalysePeriodFragmentBinding
import com.xn.framework.App
import com.xn.framework.ui.BaseFragment
import java.io.InputStreamReader
import kotlin.math.abs

class PeriodAnalyseFragment : BaseFragment() {
    /**
     * Nullable and assigned in initData; until then the safe call in refreshData skips the request
     * entirely.
     */
    private var mPeriodAnalyseVM: PeriodAnalyseVM? = null
    /**
     * Assigned in getCreateView; because it is lateinit, reading it before the view is created
     * throws.
     */
    private lateinit var mBinding: AnalysePeriodFragmentBinding

    companion object {
        /**
         * The bundle is expected to carry "data", a JSON PeriodAnalyseBean, and "chartData", a
         * JSON list of them.
         */
        fun getInstance(bundle: Bundle): PeriodAnalyseFragment {
            return PeriodAnalyseFragment().apply { arguments = bundle }
        }
    }

    override fun getCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        mBinding = AnalysePeriodFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        mPeriodAnalyseVM = ViewModelProvider(this)[PeriodAnalyseVM::class.java]
        //item头部信息和指标下分析结果文字信息
        arguments?.also {
            // displayChartData is reached only inside this block, so a bundle with "chartData" but
            // no "data" leaves the chart unbuilt.
            it.getString("data")?.let { content ->
                val data = Gson().fromJson(content, PeriodAnalyseBean::class.java)
                refreshData(data)
                displayChartData()
            }
        }
    }

    fun refreshData(periodAnalyseBean: PeriodAnalyseBean) {
        // Each call observes the LiveData returned for this periodId with the fragment as
        // lifecycle owner, so every emission redraws all panels and the tip.
        mPeriodAnalyseVM?.getPeriodAnalyseResultData(periodAnalyseBean.periodId)
            ?.observe(this, Observer {
                // A null payload makes every panel show "未记录" with state 2.
                val result = it.data
                // These four calls run before the state check and before displayAnalyseResult,
                // both of which read the panel states that these calls pass to setData.
                displayAnalyseDate(result)
                displayAnalyseDuration(result)
                displayAnalysePain(result)
                displayAnalyseFlow(result)
                mBinding.tvAnalyseResult.text = result?.title
                // The all-normal icon appears only when all four panels report state 0; the tip is
                // chosen the same way in both branches.
                if (mBinding.pvAnalyseFlow.state == 0 && mBinding.pvAnalysePain.state == 0 && mBinding.pvAnalyseDate.state == 0 && mBinding.pvAnalyseDuration.state == 0) {
                    mBinding.imgIconNormalAll.visibility = View.VISIBLE
                    displayAnalyseResult(result)
                } else {
                    mBinding.imgIconNormalAll.visibility = View.GONE
                    displayAnalyseResult(result)
                }
            })
    }

    private fun displayChartData() {
        arguments?.also {
            it.getString("chartData")?.let { content ->
                val chartData: List<PeriodAnalyseBean> =
                    Gson().fromJson(content, object : TypeToken<List<PeriodAnalyseBean>>() {}.type)
                mBinding.chart.setBarChartRenderer(PeriodBarChartRenderer(
                    requireContext(), mBinding.chart, mBinding.chart.animator,
                    mBinding.chart.viewPortHandler
                ))
                //基本配置
                mBinding.chart.description.isEnabled = false
                mBinding.chart.setDrawValueAboveBar(false)
                mBinding.chart.setPinchZoom(false)
                mBinding.chart.setDrawBarShadow(false)
                mBinding.chart.setDrawGridBackground(false)
                mBinding.chart.setHighlightFullBarEnabled(true)
                //x坐标配置
                mBinding.chart.xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    setDrawGridLines(false)
                    textColor = Color.parseColor("#B0B0B0")
                    textSize = 9f
                    // Caps the labels at 7 to match setVisibleXRangeMaximum(7f) below; with 3
                    // periods only 3 labels are drawn.
                    labelCount = if (chartData.size > 7) 7 else chartData.size
                    valueFormatter = PeriodAxisValueFormatterX(chartData)
                }
                //左y轴配置
                mBinding.chart.axisLeft.apply {
                    valueFormatter = PeriodAxisValueFormatterY()
                    setDrawGridLines(false)
                    textColor = Color.parseColor("#B0B0B0")
                    textSize = 9f
                    // Bars start from zero, so a bar's full height can be read directly against
                    // the 28 limit line.
                    axisMinimum = 0f
                }
                //右侧隐藏
                mBinding.chart.axisRight.isEnabled = false
                //缩放
                mBinding.chart.isScaleEnabled = false
                // 显示动画
                mBinding.chart.animateY(1000)
                //图表说明
                mBinding.chart.legend.isEnabled = false
                //图表分区线
                mBinding.chart.axisLeft.addLimitLine(LimitLine(28f).apply {
                    // The dashed reference line sits at 28 on the left axis, in the same units as
                    // each bar's total height, which equals cycleDays.
                    lineColor = Color.parseColor("#00C69E")
                    enableDashedLine(2f.dp, 2f.dp, 0f)
                })
                // 显示数据集
                val values = ArrayList<BarEntry>()
                // Each period becomes one stacked bar at x = its index. The lower segment is
                // averageDays and the upper segment fills the rest, so the total equals cycleDays.
                // For example, averageDays 5 and cycleDays 30 give [5, 25], while averageDays 999
                // gives [0, 30], an empty lower segment.
                chartData.forEachIndexed { index, periodAnalyseBean ->
                    val value1 =
                        if (periodAnalyseBean.averageDays == 999) 0f else periodAnalyseBean.averageDays.toFloat() //月经天数
                    val value2 = periodAnalyseBean.cycleDays.toFloat() - value1 //边框
                    values.add(BarEntry(index.toFloat(), floatArrayOf(value1, value2)))
                }
                // When the chart already has data, only the entries of the first data set are
                // swapped, so the colors, formatter and bar width set in the else branch are kept.
                if (mBinding.chart.data != null && (mBinding.chart.data as BarData).dataSetCount > 0) {
                    val set =
                        (mBinding.chart.data as BarData).getDataSetByIndex(0) as BarDataSet
                    set.values = values
                    (mBinding.chart.data as BarData).notifyDataChanged()
                    mBinding.chart.notifyDataSetChanged()
                } else {
                    val set = BarDataSet(values, null)
                    // The two colors apply in turn to the two stack segments: first the period
                    // days, then the rest of the cycle.
                    set.setColors(ColorTemplate.rgb("#00C4FF"), ColorTemplate.rgb("#A4EAFF"))
                    set.highLightAlpha = 255
                    set.valueFormatter = PeriodAxisValueFormatter(chartData)
                    val dataSets = ArrayList<IBarDataSet>()
                    dataSets.add(set)
                    val data = BarData(dataSets).apply {
                        setValueTextColor(Color.WHITE)
                        setValueTextSize(9f)
                        // With bars one x unit apart, a width of 0.6 leaves a gap of 0.4 between
                        // neighbours.
                        barWidth = 0.6f
                    }
                    mBinding.chart.data = data
                }

                mBinding.chart.apply {
                    setFitBars(true)
                    // At most 7 bars are visible at once; longer histories scroll horizontally.
                    setVisibleXRangeMaximum(7f)
                    invalidate()
                }
                // Scrolls to and highlights the newest bar, the last element of chartData; the
                // selection listener is registered only after this call.
                setCharSelectPosition(chartData.size - 1)
                mBinding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        h?.let {
                            // Entries were created at x = index, so the highlight x converts back
                            // to a chartData position; for example, x 2f selects chartData[2].
                            val index = it.x
                            (activity as PeriodAnalyseActivity).setIndicatorSelectPosition(index)
                            refreshData(chartData[index.toInt()])
                        }
                    }

                    override fun onNothingSelected() {

                    }
                })
            }

        }
    }

    /**
     * Public so the chart can be synced with an outside index, which serves both as the x to
     * scroll to and as the bar to highlight in data set 0, with -1 passed as the last argument.
     */
    fun setCharSelectPosition(index: Int) {
        mBinding.chart.moveViewToX(index.toFloat())
        mBinding.chart.highlightValue(index.toFloat(), 0, -1)
    }

    override fun initView(view: View) {
    }

    /**
     * "正常","偏少","偏多"
     */
    private fun displayAnalyseFlow(data: PeriodAnalyseResultBean?) {
        // Starts at 2, so a volumeText other than the three known values keeps state 2 while its
        // text is still shown.
        var type = 2
        mBinding.imgIconFlow.visibility = View.GONE
        // The content is volumeText as it stands; only a null result from this expression falls
        // back to 未记录.
        val content = data?.let {
            when (it.volumeText) {
                "正常" -> {
                    type = 0
                    mBinding.imgIconFlow.visibility = View.GONE
                }
                "偏少", "偏多" -> {
                    type = 1
                    mBinding.imgIconFlow.visibility = View.VISIBLE
                }

            }
            it.volumeText
        } ?: "未记录"
        mBinding.pvAnalyseFlow.setData("月经流量", content, type)
    }

    /**
     * "无痛","轻度","中度","重度"
     */
    private fun displayAnalysePain(data: PeriodAnalyseResultBean?) {
        // Follows the same scheme as flow: 无痛 gives 0, the three pain grades give 1 and show the
        // icon, and any other text keeps 2.
        var type = 2
        mBinding.imgIconPain.visibility = View.GONE
        val content = data?.let {
            when (it.dysmenorrheaText) {
                "无痛" -> {
                    type = 0
                    mBinding.imgIconPain.visibility = View.GONE
                }
                "轻度", "中度", "重度" ->
                    {
                        type = 1
                        mBinding.imgIconPain.visibility = View.VISIBLE
                    }
            }
            it.dysmenorrheaText
        } ?: "未记录"
        mBinding.pvAnalysePain.setData("疼痛程度", content, type)
    }

    /**
     * 3—7天：正常，
     * < 3 偏短
     * > 7 偏长
     */
    private fun displayAnalyseDuration(data: PeriodAnalyseResultBean?) {
        // This default of 1 is overwritten in every branch below; only a null data ends at 2.
        var type = 1
        mBinding.imgIconDuration.visibility = View.GONE
        val content = data?.let {
            when (it.periodAverageDays) {
                in 3 until 8 -> {
                    type = 0
                    mBinding.imgIconDuration.visibility = View.GONE
                    "${it.periodAverageDays}天"
                }
                // 999 is displayed as 进行中 and counted as normal, the same value the chart turns
                // into a zero-height lower segment.
                999 -> {
                    type = 0
                    mBinding.imgIconDuration.visibility = View.GONE
                    "进行中"
                }
                else -> {
                    type = 1
                    mBinding.imgIconDuration.visibility = View.VISIBLE
                    "${it.periodAverageDays}天"
                }

            }
        } ?: run {
            type = 2
            "未记录"
        }
        mBinding.pvAnalyseDuration.setData("月经时长", content, type)
    }

    /**
     * < 0:  提前
     * = 0: 准时
     * > 0: 延后
     */
    private fun displayAnalyseDate(data: PeriodAnalyseResultBean?) {
        var type = 1
        mBinding.imgIconDate.visibility = View.GONE
        val content = data?.let {
            when {
                // A positive periodStartDays shows as late and a negative one as early; for
                // example, -3 becomes 提前3天 through the absolute value.
                it.periodStartDays == 0 -> {
                    type = 0
                    mBinding.imgIconDate.visibility = View.GONE
                    "准时"
                }
                it.periodStartDays > 0 -> {
                    type = 1
                    mBinding.imgIconDate.visibility = View.VISIBLE
                    "延后${it.periodStartDays}天"
                }
                it.periodStartDays < 0 -> {
                    type = 1
                    mBinding.imgIconDate.visibility = View.VISIBLE
                    "提前${abs(it.periodStartDays)}天"
                }
                else -> {
                    // Required for the when to be used as a value; it yields empty text with state
                    // 0.
                    type = 0
                    ""
                }
            }
        } ?: run {
            type = 2
            "未记录"
        }
        mBinding.pvAnalyseDate.setData("月经开始日", content, type)
    }

    /**
     * Picks one of four tips at random from the bundled asset data/period_analyse_result.json,
     * reading and parsing the file again on every call.
     */
    private fun displayAnalyseResult(data: PeriodAnalyseResultBean?) {
        // Math.random() is in [0, 1), so index is 0 to 3, and every tip list in the asset needs at
        // least four entries or the lookup throws.
        val index = (Math.random() * 4).toInt()
        val inputStream = App.getContext().resources.assets.open("data/period_analyse_result.json")
        val tipsBean =
            Gson().fromJson(InputStreamReader(inputStream), PeriodAnalyseTipsBean::class.java)

        val tip = if (data == null) {
            tipsBean.noRecord[index]
        } else {
            // titleType chooses the tip group; any value not listed yields empty text.
            when (data.titleType) {
                0 -> tipsBean.noRecord[index]
                1 -> {
                    // Severe and then moderate pain take priority. Otherwise a duration problem is
                    // checked before flow, and light pain is the fallback. For example, pain 轻度
                    // with duration state 1 and periodAverageDays 2 gives a duration
                    // lessThanNormal tip.
                    if(data.dysmenorrheaText == "重度") tipsBean.dysmenorrhea.serious[index]
                    else if(data.dysmenorrheaText == "中度") tipsBean.dysmenorrhea.middle[index]
                    else{
                        // A duration state of 1 with periodAverageDays of 3 or more, such as 9,
                        // picks moreThanNormal.
                        if (mBinding.pvAnalyseDuration.state == 1) {
                            if(data.periodAverageDays < 3){
                                tipsBean.periodAbNormal.duration.lessThanNormal[index]
                            }else{
                                tipsBean.periodAbNormal.duration.moreThanNormal[index]
                            }
                        } else if (mBinding.pvAnalyseFlow.state == 1) {
                            // Any flow text other than 偏少, including 偏多, picks moreThanNormal.
                            if (data.volumeText == "偏少") tipsBean.periodAbNormal.flow.lessThanNormal[index]
                            else tipsBean.periodAbNormal.flow.moreThanNormal[index]
                        }else{
                            tipsBean.dysmenorrhea.light[index]
                        }
                    }
                }
                2 -> {
                    // Only moderate or severe pain produces a tip here; other pain text leaves the
                    // description empty.
                    if(data.dysmenorrheaText == "中度") tipsBean.dysmenorrhea.middle[index]
                    else if(data.dysmenorrheaText == "重度") tipsBean.dysmenorrhea.serious[index]
                    else ""
                }
                4 -> {
                    // Follows the same duration-then-flow order as type 1, but with no pain check
                    // and an empty fallback.
                    if (mBinding.pvAnalyseDuration.state == 1) {
                        if(data.periodAverageDays < 3){
                            tipsBean.periodAbNormal.duration.lessThanNormal[index]
                        }else{
                            tipsBean.periodAbNormal.duration.moreThanNormal[index]
                        }
                    } else if (mBinding.pvAnalyseFlow.state == 1) {
                        if (data.volumeText == "偏少") tipsBean.periodAbNormal.flow.lessThanNormal[index]
                        else tipsBean.periodAbNormal.flow.moreThanNormal[index]
                    } else ""
                }
                // Types 3 and 5 map straight to the light-pain and normal-duration lists.
                3 -> tipsBean.dysmenorrhea.light[index]
                5 -> tipsBean.periodNormal.durationNormal[index]
                else ->""
            }
        }
        mBinding.tvAnalyseDesc.text = tip
    }
}
