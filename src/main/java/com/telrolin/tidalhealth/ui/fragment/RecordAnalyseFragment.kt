/*
 * Shows an analysis screen with two day counts and two line charts, weight and temperature, built
 * from the view model's analysis data. The first load, pull-to-refresh, the error page's retry and
 * both event bus subscribers all call getAnalyseDatas_2. Results come back only through the two
 * observers registered in init: analyseDatas fills the screen and hides the empty view, and
 * handleErrorPage shows it. EventBusEnabled returns true, which tells the base fragment that this
 * fragment takes part in the event bus.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.xn.utils.XNClickUtil as OnClickUtils
import com.telrolin.library_model.eventBus.EventAddedHealth
import com.renlatra.service.record.EventAddedPeriod
import com.telrolin.tidalhealth.R
import com.melvabex.tidalhealth.databinding.FragmentHomeAnalyseBinding
import com.renlatra.record.main.ui.AnalyseHistoryActivity
import com.renlatra.record.analyse.widget.LineChart
import com.telrolin.tidalhealth.viewmodel.MainHomeVM
import com.telrolin.trackevent.UMFactory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("弃用")
class RecordAnalyseFragment :
    CommonVMTrackFragment<FragmentHomeAnalyseBinding, MainHomeVM>() {

    override fun init(view: View) {
        //下拉刷新
        binding.srlContent.setColorSchemeColors(
            ContextCompat.getColor(
                mActivity,
                R.color.themeColor
            )
        )
        binding.srlContent.setOnRefreshListener {
            mViewModel.getAnalyseDatas_2()
            // The spinner is cleared right after the request starts, so it does not wait for the
            // data to arrive.
            binding.srlContent.isRefreshing = false
        }

        mEmptyView.setBackgroundColor(Color.WHITE)
        // The empty view is added as the first child of the root and is shown or hidden only
        // through its visibility.
        binding.root.addView(mEmptyView, 0)

        mViewModel.handleErrorPage.observe(this) {
            // The retry action in the error page requests the same analysis data again.
            mEmptyView.show(it.pageType, it.errorStr) {
                mViewModel.getAnalyseDatas_2()
            }
            mEmptyView.visibility = View.VISIBLE
        }

        mViewModel.analyseDatas.observe(this) {
            // Any new data, even null, hides the error overlay left from an earlier failure.
            mEmptyView.visibility = View.GONE
            binding.tvJqLength.text = it?.days?.toString()
            binding.tvSlzqLength.text = it?.cycleDays?.toString()

            // Each point's x value is its index in the list, 0, 1, 2 and so on, and dates1 holds
            // the label for the same index. A null value is plotted as 0. A date equal to today's
            // yyyy-MM-dd string is labelled "今天", and any other date is parsed from yyyy-MM-dd and
            // shown as MM/dd.
            val values1 = ArrayList<Entry>()
            val dates1: ArrayList<String> = ArrayList()
            var i = 0f
            it?.weight?.forEach { chart ->
                if (dateFormatYMD.format(Date()) == chart.date) {
                    dates1.add("今天")
                } else {
                    dates1.add(dateFormatMD.format(dateFormatYMD.parse(chart.date)))
                }

                values1.add(Entry(i, chart.value?.toFloat() ?: 0f))
                i++
            }

            // The axis labels are always set, but the line data is only set when there is at least
            // one point.
            LineChart.initChart(binding.mpWeight, dates1)
            if (values1.size != 0) {
                LineChart.setChartData(
                    binding.mpWeight,
                    values1,
                    ContextCompat.getColor(mActivity, R.color.chart_green_default),
                    R.drawable.shape_full_green_color,
                    R.drawable.shape_stroke_green_17dp
                )
            }

            // The counter is reset so that the temperature x values also start at 0.
            i = 0f
            val values = ArrayList<Entry>()
            val dates: ArrayList<String> = ArrayList()
            it?.temperature?.forEach { chart ->
                if (dateFormatYMD.format(Date()) == chart.date) {
                    dates.add("今天")
                } else {
                    dates.add(dateFormatMD.format(dateFormatYMD.parse(chart.date)))
                }
                values.add(Entry(i, chart.value?.toFloat() ?: 0f))
                i++
            }
            LineChart.initChart(binding.mpTemperature, dates)
            if (values.size != 0) {
                LineChart.setChartData(
                    binding.mpTemperature,
                    values,
                    ContextCompat.getColor(mActivity, R.color.chart_blue_default),
                    R.drawable.shape_full_blue_color,
                    R.drawable.shape_stroke_blue_17dp
                )
            }

            // Both click listeners are set again on each data emission, and each new one replaces
            // the one before it.
            binding.btCheckDetail.setOnClickListener {
                // A second tap that comes too soon is ignored.
                if (OnClickUtils.isOnDoubleClick()) return@setOnClickListener
                UMFactory.onEvent("More_Period")
                UMFactory.onEvent("More_Cycle")
                mActivity.mStartActivity(AnalyseHistoryActivity::class.java)
            }

            binding.btExportReport.setOnClickListener {
                if (OnClickUtils.isOnDoubleClick()) return@setOnClickListener
                UMFactory.onEvent("Export_Click")
                // This opens the same history screen as the details button, with an extra
                // type=export pair.
                mActivity.mStartActivity(AnalyseHistoryActivity::class.java, mutableListOf(
                    "type" to "export"))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getAnalyseDatas_2()
    }


    /**
     * Each subscriber runs on the main thread, and both of them reload the analysis data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: EventAddedHealth) {
        mViewModel.getAnalyseDatas_2()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: EventAddedPeriod) {
        mViewModel.getAnalyseDatas_2()
    }

    val mEmptyView: QMUIEmptyViewCustom by lazy { QMUIEmptyViewCustom(mActivity) }
    /**
     * Both formats use the default locale and are created on their first use.
     */
    val dateFormatMD: SimpleDateFormat by lazy { SimpleDateFormat("MM/dd") }
    val dateFormatYMD: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }


    override fun EventBusEnabled(): Boolean {
        return true
    }


}
