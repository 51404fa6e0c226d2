/*
 * Shows a paged, refreshable list of LoveHistoryVO rows, each displaying the date and
 * physiologicalPeriod. LoveHistoryVM loads the pages, and pull-to-refresh, load-more and the
 * loading view's retry all route into it. Its history LiveData drives success and fail, which
 * merge results into modules and set the refresh footer and loading view state. An exposure trace
 * is sent on every resume.
 */
package com.renlatra.record.analyse.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ktx.init
import com.renlatra.base.ui.BaseSmartRefreshLayoutListActivity
import com.renlatra.record.R
import com.renlatra.record.analyse.vo.LoveHistoryVO
import com.renlatra.record.databinding.AnalyseLoveHistoryActivityBinding
import com.renlatra.record.databinding.AnalyseLoveHistoryItemBinding
import com.xn.framework.vo.Resource
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace

@Route(path = "/record/love_history")
class LoveHistoryActivity : BaseSmartRefreshLayoutListActivity<LoveHistoryVO>() {


    private lateinit var binding: AnalyseLoveHistoryActivityBinding

    override fun setContentView() {
        binding = AnalyseLoveHistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root, true);
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        setTitle("爱爱记录")
        binding.mLoadingView.init()
        // The view starts in done state with the refresh layout as content; retry switches to
        // loading and reloads the first page through onRefresh.
        binding.mLoadingView.notifyDataChanged(LoadingView.State.done)
        binding.mLoadingView.setContentView(binding.mSmartRefreshLayout)
        smartRefresh.setRefreshEnable(true)
        smartRefresh.setLoadMoreEnable(true)
        binding.mLoadingView.setOnRetryListener {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.ing)
            onRefresh()
        }
    }

    private lateinit var mLoveVM: LoveHistoryVM
    override fun initData(savedInstanceState: Bundle?) {
        mLoveVM = ViewModelProvider(this).get(LoveHistoryVM::class.java)
        mLoveVM.history.observe(this) {
            if (it.isSuccessful) {
                success(it.data)
            } else if (it.isFail) {
                fail(it)
            }
        }
        // Loads the first page without a pull gesture, which success treats as a replace because
        // no load-more is running.
        mLoveVM.getHistory()
    }

    private fun success(data: ArrayList<LoveHistoryVO>) {
        if (smartRefresh.isPullRefreshing) {
            smartRefresh.finishRefresh(true)
            modules.clear()
        }
        // Any result that is not a load-more replaces the list, which covers the first load and
        // retry as well as pull-to-refresh.
        if (!smartRefresh.isLoadMoreRefreshing) {
            modules.clear()
        }
        modules.addAll(data);
        adapter.notifyDataSetChanged()
        // On an empty result the load-more footer is not finished; otherwise it is told there is
        // no more data once hasNextPage is false.
        if (modules.size == 0) {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.empty)
        } else {
            smartRefresh.finishLoadMore(true, !mLoveVM.hasNextPage())
            binding.mLoadingView.notifyDataChanged(LoadingView.State.done)
        }
    }

    private fun fail(resource: Resource<ArrayList<LoveHistoryVO>>) {
        // The error screen appears only when nothing is listed; if rows are already shown they
        // stay, and only the toast reports the failure.
        if (modules.size == 0) {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
        }
        if (smartRefresh.isPullRefreshing) {
            smartRefresh.finishRefresh(false)
        }
        smartRefresh.finishLoadMore(false, !mLoveVM.hasNextPage())
        ToastUtils.show(resource.msg)
    }


    override fun onRefresh() {
        super.onRefresh()
        mLoveVM.pullToRefresh()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        mLoveVM.pullToUp()
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return object : BaseViewHolder(LayoutInflater.from(this).inflate(R.layout.analyse_love_history_item, parent, false)) {
            var binding: AnalyseLoveHistoryItemBinding = AnalyseLoveHistoryItemBinding.bind(itemView);
            private lateinit var item: LoveHistoryVO
            override fun initData(position: Int) {
                // Rows bind from modules by position, so they follow whatever success last put
                // into the list.
                item = modules[position] as LoveHistoryVO
                binding.tvDate.text = item.makeLoveDate
                binding.tvMode.text = item.physiologicalPeriod
            }
        }
    }

    override fun onResume() {
        super.onResume()

        Trace.Builder("all_love_record_custom")
            .name("爱爱所有记录页面曝光")
            .page("爱爱分析")
            .type("custom")
            .commit()
    }

}
