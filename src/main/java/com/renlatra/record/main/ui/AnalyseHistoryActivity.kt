/*
 * Shows a history analysis of periods: initView sets up permissions, the empty view and a year
 * picker popup, and initData asks the view model for data. initVMObserve turns each result into
 * average figures plus one inflated row per period, or into an error page whose retry repeats the
 * request. When the activity is opened with the extra type "export", the first layout of llContent
 * after data arrives is saved as a JPEG image.
 */
package com.renlatra.record.main.ui

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.util.BitmapUtil
import com.melvabex.common.util.CommonUtils
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.hjq.toast.ToastUtils
import com.renlatra.record.R
import com.renlatra.record.databinding.RecordActivityAnalyseHistoryBinding
import com.renlatra.record.main.repository.remote.resp.PeriodBean
import com.renlatra.record.main.vm.AnalyseHistoryActVM
import com.renlatra.record.main.widget.AnalyseProgressBar
import com.renlatra.record.main.widget.ListTextView
import com.renlatra.record.main.widget.RepeatView

import java.util.Date

/**
 *    desc   : 历史经期分析
 */
class AnalyseHistoryActivity : CommonVMTrackActivity<RecordActivityAnalyseHistoryBinding, AnalyseHistoryActVM>() {

    /**
     * True only for an export launch, and cleared after the first layout pass that follows loaded
     * data.
     */
    private var isExport = false

    val mPermission =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private val mEmptyView: QMUIEmptyViewCustom by lazy { QMUIEmptyViewCustom(this) }

    private val listTextView: ListTextView by lazy {
        ListTextView(this).apply {
            init(
                CommonUtils.dip2px(context, 10f).toInt(), 12f,
                ContextCompat.getColor(context, R.color.base_text_color_7878)
            ) { _, text ->
                binding.tvYear.text = text
                popuWindow.dismiss()
            }
        }
    }

    /**
     * Sized 80 by 116 dp; every dismissal, from the label, a chosen entry or onDestroy, runs
     * resetTvYear.
     */
    private val popuWindow: PopupWindow by lazy {
        PopupWindow(this).apply {
            contentView = listTextView
            width = CommonUtils.dip2px(contentView.context, 80f).toInt()
            height = CommonUtils.dip2px(contentView.context, 116f).toInt()
            isOutsideTouchable = false
            setBackgroundDrawable(ContextCompat.getDrawable(contentView.context,R.drawable.popuwindow_background))
            setOnDismissListener { resetTvYear() }
        }
    }

    override fun onDestroy() {
        popuWindow.dismiss()
        super.onDestroy()
    }

    /**
     * setBounds is needed because setCompoundDrawables draws with the drawable's own bounds, here
     * 48 by 48 pixels.
     */
    private fun resetTvYear() {
        val drawable1 =
            ContextCompat.getDrawable(this@AnalyseHistoryActivity,R.drawable.record_arrow_drop_down)
        drawable1?.setBounds(0, 0, 48, 48)
        binding.tvYear.setCompoundDrawables(null, null, drawable1, null)
        binding.tvYear.visibility = View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        checkEasyPermission(mPermission, 1234)
        binding.root.addView(mEmptyView, 2)
        isExport = intent != null && "export" == intent.getStringExtra("type")
        ImmersionBar.with(this).titleBar(findViewById(R.id.cl_root)).statusBarDarkFont(true, 0.2f).init()
        findViewById<TextView>(R.id.tv_topbar_title).text = "历史经期分析"

        listTextView.setList(
            arrayListOf(
                "2019",
                "2020",
                "2021",
                "2022",
                "2023",
                "2024",
                "2025",
                "2026"
            )
        )
        resetTvYear()
        // The label starts on the first year, 2019; resetTvYear above has already set the down
        // arrow and hidden it.
        binding.tvYear.text = listTextView.list[0]
        // A showing popup is dismissed; otherwise it opens 30 by 20 pixels below the label and the
        // arrow flips up.
        binding.tvYear.setOnClickListener {
            if (popuWindow.isShowing)
                popuWindow.dismiss()
            else {
                popuWindow.showAsDropDown(it, 30, 20)
                val drawable1 =
                    ContextCompat.getDrawable(this@AnalyseHistoryActivity,R.drawable.record_arrow_drop_up)
                drawable1?.setBounds(0, 0, 48, 48)
                binding.tvYear.setCompoundDrawables(null, null, drawable1, null)
            }
        }
    }

    override fun initVMObserve() {
        mViewModel.getPeriodDatas.observe(this) {
            mEmptyView.visibility = View.GONE
            binding.tvAvgJq.text = (it.averageDays ?: 0).toString()
            binding.tvAvgZq.text = (it.cycleDays ?: 0).toString()
            selectYear(it.list)
            // A new listener is added on every result and fires on later layouts, but isExport is
            // cleared after the first call, so only one save happens.
            binding.llContent.viewTreeObserver.addOnGlobalLayoutListener {
                if (isExport) {
                    saveLocal()
                }
                isExport = false
            }

        }
        mViewModel.handleErrorPage.observe(this) {
            mEmptyView.apply {
                show(it.pageType, it.errorStr) { mViewModel.getPeriodDatas() }
                visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        mViewModel.getPeriodDatas()
    }

    /**
     * Rows are rebuilt from scratch; a null or empty list leaves the history section empty.
     */
    private fun selectYear(list: MutableList<PeriodBean>?) {
        binding.llHistory.removeAllViews()
        list?.forEach {
            val item = LayoutInflater.from(this).inflate(R.layout.record_item_analyse_history, null, false)
            val date = item.findViewById<TextView>(R.id.tv_date)
            val progress = item.findViewById<AnalyseProgressBar>(R.id.apb_progress)
            val blood = item.findViewById<RepeatView>(R.id.rv_blood)
            // Drops the first five characters; a start of five or fewer characters gives empty
            // text, and a null start sets null text.
            date.text = it.periodStart?.let { start -> if (start.length > 5) start.substring(5) else "" }
            progress.progressText = if (it.averageDays != null) "${it.averageDays}天" else ""
            // Max is the larger of cycle and average days, with nulls counted as 0.
            progress.max = (it.cycleDays ?: 0).coerceAtLeast(it.averageDays ?: 0)
            it.averageDays?.let {
                // Progress never drops below an eighth of max in integer division: with cycle 28,
                // average 5 gives 40 > 28, so 5, while average 2 gives 16 ≤ 28, so 28 / 8 = 3.
                progress.progress = (if (it * 8 > progress.max) it else progress.max / 8)
                val bitmap = BitmapFactory.decodeResource(item.resources, R.mipmap.record_icon_analyse_history)
                blood.setBitmap(bitmap, it, 10)
            }
            binding.llHistory.addView(item)
        }
    }

    private fun saveLocal() {
        val bitmap = BitmapUtil.createBitmap(binding.llContent)
        // The file name carries the current time in milliseconds, so repeated exports write
        // separate files.
        BitmapUtil.saveBitmapToLocal(this, bitmap, "hgm${Date().time}.jpeg")
        hideProgressDialog()
        ToastUtils.show("导出成功，可在相册查看！")
    }

    override fun setPageName() = "历史经期分析"
}
