/*
 * Shows analysed menstrual cycles: after the view model returns its calendar list, one tab per
 * cycle is built, labelled with the cycle's start and end dates, and a single fragment is hosted
 * with the last cycle and the whole list for its chart. The loading view wraps the content area
 * and switches between loading, done, empty and error; its retry runs the fetch again. Tab taps
 * refresh the fragment, and setIndicatorSelectPosition lets other code move the highlighted tab.
 * Trace events are sent on resume and on stop.
 */
package com.renlatra.record.analyse.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.util.AppTimeUtils
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ktx.init
import com.renlatra.record.R
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseBean
import com.renlatra.record.analyse.widget.NavigatorTitleView
import com.renlatra.record.databinding.AnalyseActivityPeriodBinding
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import java.text.SimpleDateFormat
import java.util.Date
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 *@description     月经分析
 */
@Route(path = "/record/period_analyse")
class PeriodAnalyseActivity : BaseActivity() {

    /**
     * Assigned in initData, so getTabCalendarData must not run before it or the lateinit access
     * throws.
     */
    private lateinit var mPeriodAnalyseVM: PeriodAnalyseVM
    lateinit var mBinding: AnalyseActivityPeriodBinding
    /**
     * Stays null until the first successful non-empty load, which is why the tab click handlers
     * use safe calls.
     */
    var periodAnalyseFragment: PeriodAnalyseFragment? = null

    /**
     * Neither format sets a locale, so both use the device defaults; dateFormatYMD parses
     * periodStart and dateFormatMD renders the tab label.
     */
    private val dateFormatMD: SimpleDateFormat by lazy { SimpleDateFormat("MM月dd日") }
    private val dateFormatYMD: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }

    override fun setContentView() {
        mBinding = AnalyseActivityPeriodBinding.inflate(layoutInflater)
        setContentView(mBinding.root, true)
    }

    override fun initView() {
        setMenuId(R.menu.period_record_menu)
        ImmersionBar.with(this).statusBarDarkFont(true, 1.0f).init()
        title = "月经分析"
        mBinding.mLoadingView.init()
        mBinding.mLoadingView.notifyDataChanged(LoadingView.State.done)
        // Registers flContent, the fragment container, as the content this loading view manages.
        mBinding.mLoadingView.setContentView(mBinding.flContent)
        mBinding.mLoadingView.setOnRetryListener {
            mBinding.mLoadingView.notifyDataChanged(LoadingView.State.ing)
            getTabCalendarData()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.item_history -> {
                ARouter.getInstance().build("/record/period_analyse_history").navigation()
            }
        }
        // Returns the base result even after handling the history item, so the base class still
        // sees the click.
        return super.onOptionsItemSelected(item)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPeriodAnalyseVM = ViewModelProvider(this).get(PeriodAnalyseVM::class.java)
        getTabCalendarData()
    }

    private fun getTabCalendarData() {
        // Each read of tabCalendarData is a new request with its own LiveData, so a retry fetches
        // again; an earlier LiveData does not emit again.
        mPeriodAnalyseVM.tabCalendarData.observe(this) {
            if (it.isSuccessful) {
                // An empty list must stop here, because initTabData reads data[data.size - 1] and
                // would throw on it.
                if (it.data.isNotEmpty()) {
                    mBinding.mLoadingView.notifyDataChanged(LoadingView.State.done)
                    initTabData(it.data)
                } else {
                    mBinding.mLoadingView.notifyDataChanged(LoadingView.State.empty)
                }
            } else {
                // The error state is what exposes the retry listener set in initView.
                mBinding.mLoadingView.notifyDataChanged(LoadingView.State.error)
                ToastUtils.show(it.msg)
            }
        }
    }

    private fun initTabData(data: List<PeriodAnalyseBean>) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return data.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = NavigatorTitleView(context, R.layout.analyse_navi_title_view)
                commonPagerTitleView.setTextSize(16)
                // The !! and parse fail with an exception if periodStart is not in yyyy-MM-dd
                // form.
                val formatMd = dateFormatMD.format(Date(dateFormatYMD.parse(data[index].periodStart.toString())!!.time))
                // Last day of the cycle: start date plus (cycleDays - 1) days
                val endDate = if(data[index].cycleDays>0){
                    // For cycleDays 28 this adds 27 * 86,400,000 = 2,332,800,000 ms, so the label
                    // ends 27 days after the start; zero or negative values fall back to the start
                    // date.
                    Date(dateFormatYMD.parse(data[index].periodStart.toString())!!.time + (data[index].cycleDays - 1).toLong() * 24 * 60 * 60 * 1000)
                }else{
                    Date(dateFormatYMD.parse(data[index].periodStart.toString())!!.time)
                }

                val formatMdTwo = dateFormatMD.format(endDate)
                val day = AppTimeUtils.judgeYYYYMMDD(AppTimeUtils.getStrByDate(endDate,
                    AppTimeUtils.YYYYMMDD_FORMAT), AppTimeUtils.getStrByDate(Date(), AppTimeUtils.YYYYMMDD_FORMAT))
                // When judgeYYYYMMDD returns -1 for the end date against today, the label ends
                // with 今天 instead of the date.
                commonPagerTitleView.text = "$formatMd-${if (day == -1) "今天" else formatMdTwo}"
                commonPagerTitleView.setOnClickListener {
                    // Highlights the tab, loads that cycle into the fragment and tells the
                    // fragment which chart position to mark.
                    mBinding.mTabLayout.onPageSelected(index)
                    periodAnalyseFragment?.refreshData(data[index])
                    periodAnalyseFragment?.setCharSelectPosition(index)
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is drawn under the tabs.
                return null
            }
        }
        mBinding.mTabLayout.navigator = commonNavigator
        // Starts on the last entry, matching the single cycle passed to the fragment as "data".
        mBinding.mTabLayout.onPageSelected(data.size - 1)

        val bundle = Bundle()
        bundle.putString("data", Gson().toJson(data[data.size - 1]))
        bundle.putString("chartData", Gson().toJson(data))
        periodAnalyseFragment= PeriodAnalyseFragment.getInstance(bundle)
        // replace, not add, so a later load swaps out the fragment already in fl_content.
        periodAnalyseFragment?.let {f->
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, f).commit()
        }
    }

    fun setIndicatorSelectPosition(x:Float){
        // The float is truncated, so 2.7 selects tab 2; the fragment is not refreshed here.
        mBinding.mTabLayout.onPageSelected(x.toInt())
    }

    override fun onResume() {
        super.onResume()
        Trace.Builder("menstrual_period_analysis_custom").type("custom").page("经期分析页面")
            .name("经期分析页面曝光").commit()
    }

    override fun onStop() {
        super.onStop()
        // Marks the page end, paired with the exposure event sent in onResume.
        Trace.Builder("menstrual_period_analysis_viewpage").type("pageEnd").page("经期分析页面")
            .name("经期分析页面曝光时长").commit()
    }
}
