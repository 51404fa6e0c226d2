/*
 * Shows the user's period records as a pull-to-refresh list with loading, empty and error states.
 * getData observes the view model's tabCalendarData and fills the base class's shared modules list
 * and adapter. onRefresh reruns the same path. mBinding and the empty view are set in
 * setContentView, and the view model is set in initData; getData needs both. The empty view's
 * button leaves this screen for the main route.
 */
package com.renlatra.record.analyse.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.base.ui.BaseSmartRefreshLayoutListActivity
import com.renlatra.record.R
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseBean
import com.renlatra.record.databinding.AnalyseActivityPeriodRecordsBinding
import com.renlatra.record.databinding.AnalyseItemPeriodRecordsBinding
import com.renlatra.record.databinding.AnalyseLayoutPeriodEmptyBinding
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace

/**
 * 经期分析-经期记录列表
 */
@Route(path = "/record/period_analyse_history")
class PeriodAnalyseRecordsActivity : BaseSmartRefreshLayoutListActivity<PeriodAnalyseBean>() {

    private lateinit var mBinding: AnalyseActivityPeriodRecordsBinding
    private lateinit var mPeriodAnalyseVM: PeriodAnalyseVM
    /**
     * Empty-state layout handed to the loading view. It is shown only when a successful response
     * has no records and no rows are loaded yet.
     */
    private lateinit var mEmptyViewBinding: AnalyseLayoutPeriodEmptyBinding

    override fun setContentView() {
        mBinding = AnalyseActivityPeriodRecordsBinding.inflate(layoutInflater)
        setContentView(mBinding.root, true)

        mEmptyViewBinding = AnalyseLayoutPeriodEmptyBinding.inflate(layoutInflater)
        mBinding.mLoadingView.setEmptyView(mEmptyViewBinding.root)
        // Opens the main route with key_action and key_tab extras, then calls finish so this list
        // does not stay on the back stack.
        mEmptyViewBinding.tvAddPeriodRecord.setOnClickListener {
            ARouter.getInstance()
                .build("/app/main")
                .withInt("key_action", 20001)//返回到首页
                .withInt("key_tab", 1)
                .navigation(this)
            finish()
        }
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return object : BaseViewHolder(
            LayoutInflater.from(this@PeriodAnalyseRecordsActivity)
                .inflate(R.layout.analyse_item_period_records, parent, false)
        ) {
            private lateinit var item: PeriodAnalyseBean
            var binding: AnalyseItemPeriodRecordsBinding
            override fun initData(position: Int) {
                // Reads from the shared modules list, which getData replaces in full before
                // calling notifyDataSetChanged.
                item = modules[position]
                // Only the separator changes: every hyphen in periodStart becomes a slash.
                binding.tvDate.text = item.periodStart.replace("-", "/")
                // An averageDays of 999 marks a period still in progress. Both columns then show
                // the in-progress label in light grey. Otherwise duration shows averageDays and
                // cycle shows cycleDays in dark grey.
                binding.tvDuration.text = if (item.averageDays == 999) "进行中" else "${item.averageDays}"
                binding.tvDuration.setTextColor(Color.parseColor(if (item.averageDays == 999) "#B0B0B0" else "#4A4A4A"))
                // The check is on averageDays, not cycleDays, so an in-progress row hides
                // cycleDays whatever its value.
                binding.tvCycle.text = if (item.averageDays == 999) "进行中" else "${item.cycleDays}"
                binding.tvCycle.setTextColor(Color.parseColor(if (item.averageDays == 999) "#B0B0B0" else "#4A4A4A"))
            }

            init {
                // Binds to the view inflated in the constructor call, so initData sets text
                // through the binding.
                binding = AnalyseItemPeriodRecordsBinding.bind(itemView)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Scoped to this activity, so the same instance is returned for as long as the activity's
        // ViewModelStore lives.
        mPeriodAnalyseVM = ViewModelProvider(this).get(PeriodAnalyseVM::class.java)
        getData()
    }

    private fun getData() {
        // Each call reads tabCalendarData again, and its getter calls the repository on every
        // read. So every call observes the LiveData from that request, tied to this activity's
        // lifecycle.
        mPeriodAnalyseVM.tabCalendarData.observe(this) { result: ResponseResult<List<PeriodAnalyseBean>> ->
            if (result.isSuccessful) {
                if (result.data.isNotEmpty()) {
                    smartRefresh.setRefreshEnable(true)
                    mBinding.mLoadingView.notifyDataChanged(LoadingView.State.done)
                    //判断是否正在下拉刷新
                    if (smartRefresh.isPullRefreshing) {
                        //结束下拉刷新
                        smartRefresh.finishRefresh(true)
                    }
                    modules.clear()
                    modules.addAll(result.data)
                    // Rows are shown in the reverse of the order the response lists them. The old
                    // rows are dropped, not merged.
                    modules.reverse()
                    adapter.notifyDataSetChanged()
                } else {
                    // An empty response keeps any rows already shown. Only with nothing loaded
                    // does the screen switch to the empty view and turn pull-to-refresh off.
                    if (modules.size == 0) {
                        smartRefresh.setRefreshEnable(false)
                        mBinding.mLoadingView.notifyDataChanged(LoadingView.State.empty)
                    }
                }
            } else {
                // Any failure ends a running pull-to-refresh; pull-to-refresh is disabled and the
                // error view appears only if the list is empty.
                if (smartRefresh.isPullRefreshing) {
                    smartRefresh.finishRefresh(false)
                }
                if (modules.size == 0) {
                    smartRefresh.setRefreshEnable(false)
                    mBinding.mLoadingView.notifyDataChanged(LoadingView.State.error)
                }
                // The toast appears on every failure, even when older rows stay visible.
                ToastUtils.show(result.msg)
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Refetches the whole list through the same observer path as the first load.
        getData()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true, 1f).init()
        setTitle("月经记录")
        smartRefresh.setRefreshEnable(true)
        // Only pull-to-refresh is offered; the list has no paging.
        smartRefresh.setLoadMoreEnable(false)
    }

    override fun onResume() {
        super.onResume()
        // Logs an exposure event on every resume, including returns from other screens.
        Trace.Builder("all_Period record_custom")
            .type("custom")
            .page("经期所有记录页面")
            .name("经期所有记录页面曝光")
            .commit()
    }
}
