/*
 * Shows an analysis screen with two day counts and weight and temperature line charts, filled from
 * the AnalyseVM view model. getAnalyseDatas_2 is requested from initData, pull-to-refresh, the
 * error page's retry and each EventAddedPeriod event. Results come back through two observers.
 * analyseDatas redraws the counts and charts and hides the error page. handleErrorPage shows the
 * error page. The error view is created lazily and inserted into the root layout once, in
 * initView, before either observer fires.
 */
package com.renlatra.record.main.ui

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.mine.MineManager
import com.renlatra.record.R
import com.renlatra.record.analyse.widget.LineChart
import com.renlatra.record.databinding.RecordActivityAnalyseBinding
import com.renlatra.record.main.vm.AnalyseVM
import com.renlatra.service.record.EventAddedPeriod
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnalyseActivity : CommonVMTrackActivity<RecordActivityAnalyseBinding, AnalyseVM>() {

    private val mEmptyView by lazy { QMUIEmptyViewCustom(this) }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(
            this
        )
            .titleBar(findViewById(R.id.topbar))
            .statusBarDarkFont(true, 0.2f) //改变状态栏字体颜色为黑色
            .init()
        findViewById<TextView>(R.id.tv_topbar_title).setText("分析")
        //刷新配置.
        binding.srlContent.setColorSchemeColors(
            ContextCompat.getColor(this, com.renlatra.record.R.color.themeColor)
        )
        // The spinner is cleared right after the request is made, so it stops before new data
        // arrives; results show up later through the analyseDatas observer.
        binding.srlContent.setOnRefreshListener {
            //刷新结果
            mViewModel.getAnalyseDatas_2()
            //停止刷新动画
            binding.srlContent.isRefreshing = false
        }

        //错误页配置
        mEmptyView.setBackgroundColor(Color.WHITE);
        // Added at index 0 of the root, so it is the first child. Its visibility is then switched
        // by the two observers rather than the view being added or removed.
        binding.root.addView(mEmptyView, 0)
        //错误页显示
        mViewModel.handleErrorPage.observe(this) {
            // The retry callback repeats the same request as pull-to-refresh, so a successful
            // retry hides this page through the analyseDatas observer.
            mEmptyView.show(it.pageType, it.errorStr) {
                //错误页重试
                mViewModel.getAnalyseDatas_2()
            }
            mEmptyView.visibility = View.VISIBLE
        }

        // The cycle section is hidden only when MineManager.model equals 3. This is checked once
        // here, not on later data updates.
        binding.analyseCycle.visibility = if (MineManager.model == 3) View.GONE else View.VISIBLE

        mViewModel.analyseDatas.observe(this) {

            // Any emission, even a null one, hides the error page. With null, both charts are
            // initialized with no labels and no data.
            mEmptyView.visibility = View.GONE

            binding.tvJqLength.text = it?.days?.toString()
            binding.tvSlzqLength.text = it?.cycleDays?.toString()
            val chart1 = ArrayList<Entry>()
            val chart1_x = ArrayList<String>()
            // X labels and entries are built in the same loop, so label i belongs to the point at
            // x = i. A point dated today is labelled "今天", any other date is reformatted from
            // yyyy-MM-dd to MM/dd, and a null value is plotted as 0.
            it?.weight?.forEachIndexed { index, item ->
                if (dateFormatYMD.format(Date()) == item.date) {
                    chart1_x.add("今天")
                } else {
                    chart1_x.add(dateFormatMD.format(dateFormatYMD.parse(item.date)))
                }

                chart1.add(Entry(index.toFloat(), item.value?.toFloat() ?: 0f))
            }
            //体重
            LineChart.initChart(binding.mpWeight, chart1_x)
            // With an empty list the chart is only initialized with its (empty) labels and no data
            // set is attached.
            if (chart1.size != 0) {
                LineChart.setChartData(
                    binding.mpWeight,
                    chart1,
                    ContextCompat.getColor(this, R.color.chart_green_default),
                    R.drawable.analyse_shape_full_green_color,
                    R.drawable.analyse_shape_stroke_green_17dp,
                );
            }
            //体温
            val chart2 = ArrayList<Entry>()
            val chart2_x = ArrayList<String>()
            // Same labelling and null-to-zero rule as the weight chart, applied to temperature.
            it?.temperature?.forEachIndexed { index, item ->
                if (dateFormatYMD.format(Date()) == item.date) {
                    chart2_x.add("今天")
                } else {
                    chart2_x.add(dateFormatMD.format(dateFormatYMD.parse(item.date)))
                }
                chart2.add(Entry(index.toFloat(), item.value?.toFloat() ?: 0f))
            }
            LineChart.initChart(binding.mpTemperature, chart2_x)
            if (chart2.size != 0) {
                LineChart.setChartData(
                    binding.mpTemperature,
                    chart2,
                    ContextCompat.getColor(this, R.color.chart_blue_default),
                    R.drawable.analyse_shape_full_blue_color,
                    R.drawable.analyse_shape_stroke_blue_17dp,
                );
            }
            //查看详情
            binding.btCheckDetail.setOnClickListener { view ->
                if (!XNClickUtil.isOnDoubleClick()) {
                    mStartActivity(AnalyseHistoryActivity::class.java)
                }
            }
            binding.btExportReport.setOnClickListener { view ->
                if (!XNClickUtil.isOnDoubleClick()) {
                    // Opens the same history screen as the detail button, adding the extra "type"
                    // = "export".
                    mStartActivity(
                        AnalyseHistoryActivity::class.java,
                        mutableListOf(
                            Pair("type", "export")
                        )
                    )
                }
            }
        }
    }


    val mPermission: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )


    /**
     * Both formats use the default locale and are created on first use. They are only used inside
     * the main-thread observer.
     */
    private val dateFormatMD by lazy { SimpleDateFormat("MM/dd") }
    private val dateFormatYMD by lazy { SimpleDateFormat("yyyy-MM-dd") }

    override fun initData() {
        mViewModel.getAnalyseDatas_2()
    }

    //region 埋点配置
    override fun setPageName(): String {
        return "分析"
    }

    /**
     * The exposure event is committed on every resume, so each return to this page is counted
     * again.
     */
    override fun onResume() {
        super.onResume()
        Trace.Builder("health_analysis_custom").name("健康分析页面曝光").page("记录").type("custom")
            .commit()
    }
    //endregion

    // region //EventBus
    /**
     * 数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: EventAddedPeriod) {
        // Runs on the main thread and reloads the analysis whenever an EventAddedPeriod is posted.
        mViewModel.getAnalyseDatas_2()
    }

    override fun EventBusEnabled(): Boolean {
        return true
    }
    //endregion
}
