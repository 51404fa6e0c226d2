/*
 * Shows one cycle's ovulation test paper records in a list, or an empty or failure view when there
 * are none. The time argument is sent to PaperVM.getPaperPeriodList, and its mPaperInfos result
 * sets the empty state, the rows and the title passed to the host activity. The host later calls
 * onAddRecord and onRemoveItem. Both depend on state from a load: the cycle bounds and the
 * adapter.
 */
package com.renlatra.record.paper.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvabex.common.util.AppTimeUtils
import com.renlatra.record.R
import com.renlatra.record.databinding.PaperFragmentRecordBinding
import com.renlatra.record.paper.repository.remote.resp.PaperDetail
import com.renlatra.record.paper.repository.remote.resp.PaperInfos
import com.renlatra.record.paper.repository.remote.resp.RoundStateBean
import com.xn.framework.ui.BaseFragment

class PaperInfoFragment : BaseFragment() {
    private lateinit var binding: PaperFragmentRecordBinding
    private var mAdapter: PaperAdapter? = null
    private var mPaperListener: OnPaperListener? = null
    private var mCurrentTime = ""
    private var mCurrentDel = 0  //当前要删除的试纸的position
    /**
     * Bounds from the last response where both were non-empty. onAddRecord compares record dates
     * against them as strings.
     */
    private var mStartPeriod = ""
    private var mEndPeriod = ""
    private val mPaperViewModel: PaperVM by lazy {
        ViewModelProvider(this).get(PaperVM::class.java)
    }

    companion object {
        const val intentTime = "time"
        fun newInstance(
            time: String
        ): PaperInfoFragment {
            val bundle = Bundle()
            bundle.putString(intentTime, time)
            val fragment = PaperInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // The host activity must implement OnPaperListener, or this cast throws
            // ClassCastException. With any other context the listener stays null and its calls are
            // skipped.
            mPaperListener = context as OnPaperListener
        }
    }

    override fun getCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.paper_fragment_record, container, false)
    }

    override fun initView(view: View) {
        binding = PaperFragmentRecordBinding.bind(view)
        binding.mEmptyView.hide()
        initObserver()
    }

    /**
     * Converts each PaperDetail to a RoundStateBean and orders them by time string. The tip is
     * appended afterwards, so it always ends this list.
     */
    private fun initAdapter(data: ArrayList<PaperDetail>) {
        val paperDatas = ArrayList<RoundStateBean>()
        for (paperDetail in data) {
            val paperData = RoundStateBean()
            paperData.time = paperDetail.testTime
            paperData.id = paperDetail.id
            paperData.paperCode = paperDetail.paperCode
            paperData.splitTime()
            paperData.initPaperInfo()
            paperDatas.add(paperData)
        }
        //按日期升序排列
        if (paperDatas.size > 1) {
            paperDatas.sortBy { it.time }
        }
        addTipData(paperDatas)
        setPaperAdapter(paperDatas)
    }

    private fun setPaperAdapter(data: ArrayList<RoundStateBean>) {
        if (mAdapter == null) {
            // The adapter is built only once, with the delete listener attached. The clicked
            // position is stored so that a later onRemoveItem call removes that row.
            mAdapter = PaperAdapter(data).apply {
                setListener(object : PaperAdapter.OnItemClickListener {
                    override fun onDelClick(id: Long, position: Int) {
                        mCurrentDel = position
                        mPaperListener?.onShowDelete(id)
                    }
                })
            }
        } else {
            mAdapter!!.setNewData(data)
        }
        binding.rvPaper.adapter = mAdapter
    }

    //在列表末尾添加一条提示项
    private fun addTipData(datas: MutableList<RoundStateBean>) {
        val data = RoundStateBean()
        data.type = 2
        datas.add(data)
    }

    private fun showEmpty(show: Boolean, state: Int = 3) {
        if (show) {
            binding.rvPaper.visibility = View.GONE
            binding.csTitle.visibility = View.GONE
            binding.mEmptyView.visibility = View.VISIBLE
            binding.mEmptyView.show(state)
            // State 3 is the default no-records case. Any other state, such as the 0 passed for a
            // null response, shows the load-failure text.
            if (state == 3) {
                binding.mEmptyView.setDesc("当前周期没有排卵试纸记录")
            } else {
                binding.mEmptyView.setDesc("加载失败")
            }
        } else {
            binding.rvPaper.visibility = View.VISIBLE
            binding.csTitle.visibility = View.VISIBLE
            binding.mEmptyView.visibility = View.GONE
        }
    }

    override fun initData() {
        arguments?.run {
            // Falls back to a fixed date when the argument is missing. The reload button repeats
            // the same request.
            mCurrentTime = getString(intentTime) ?: "2021-10-01"
        }
        binding.rvPaper.layoutManager = LinearLayoutManager(context)
        binding.mEmptyView.setButton("重新加载") {
            mPaperViewModel.getPaperPeriodList(mCurrentTime)
        }
        mPaperViewModel.getPaperPeriodList(mCurrentTime)
    }

    private fun initObserver() {
        mPaperViewModel.mPaperInfos.observe(this, Observer { paperInfos ->
            if (paperInfos == null) {
                // A null result counts as a failed load, and the title is left unchanged.
                showEmpty(true, 0)
                return@Observer
            }
            if (paperInfos.ovulationPapers != null && paperInfos.ovulationPapers!!.size > 0) {
                showEmpty(false)
                initAdapter(paperInfos.ovulationPapers!!)
            } else {
                showEmpty(true)
            }
            // Runs for every non-null result, even an empty list, so the title follows the latest
            // cycle.
            handleTitle(paperInfos.periodStart, paperInfos.periodEnd)
        })
    }

    private fun handleTitle(periodStart: String?, periodEnd: String?) {
        // Both bounds are required. Otherwise a generic title is sent and the stored bounds keep
        // their earlier values.
        if (periodEnd.isNullOrEmpty() || periodStart.isNullOrEmpty()) {
            mPaperListener?.onReceiveTitle("试纸记录")
        } else {
            mStartPeriod = periodStart
            mEndPeriod = periodEnd
            mPaperListener?.onReceiveTitle(
                "${AppTimeUtils.getMDByStringDate(periodStart)}-${
                    AppTimeUtils.getMDByStringDate(
                        periodEnd
                    )
                }"
            )
        }
    }

    fun onAddRecord(addData: RoundStateBean?) {
        if (addData == null) return
        val dmy = addData.dmy
        //只添加当前周期内的试纸
        if (dmy < mStartPeriod || dmy > mEndPeriod) return
        // With no rows, a fresh list of the record plus the tip replaces inserting, and the empty
        // view is hidden.
        if (mAdapter == null || mAdapter!!.data.size == 0) {
            showEmpty(false)
            val list = ArrayList<RoundStateBean>()
            list.add(addData)
            addTipData(list)// 添加Tip
            setPaperAdapter(list)
            mAdapter?.let {
                it.notifyDataSetChanged()
            }
        } else {
            sortAdd(addData, mAdapter!!.data)
        }
    }

    fun onRemoveItem() {
        val adapter = mAdapter ?: return
        // The stored position may be stale, so the range check guards against a list that changed
        // since the click.
        if (mCurrentDel >= 0 && mCurrentDel < adapter.data.size) {
            adapter.remove(mCurrentDel)
        }
        binding.rvPaper.post {
            if (adapter.data.size == 1) {//只剩提示项时，清空并显示空视图
                adapter.data.clear()
                showEmpty(true)
            }
        }
    }

    /**
     * 按时间顺序把新记录插入列表
     */
    private fun sortAdd(
        addData: RoundStateBean, origin: List<RoundStateBean>
    ) {
        // Stays 0 when no row matches, so the record then goes to the front.
        var addIndex = 0
        for (index in origin.indices) {
            // The first row with an empty time ends the search, so the record is inserted before
            // it.
            if (origin[index].time.isEmpty()) {
                addIndex = index
                break
            }
            //当前要插入的日期 <= 已存在的日期，那么就插到他的前面
            if (origin[index].time.replace("T", " ") >= addData.time) {
                addIndex = index
                break
            }
        }
        mAdapter?.let {
            it.addData(addIndex, addData)
        }
    }
}
