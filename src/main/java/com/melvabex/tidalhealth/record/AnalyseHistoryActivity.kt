/*
 * Shows a history of period analyses. On start it requests storage permissions, adds an
 * empty/error view, reads from the intent whether it was opened for export, and asks the view
 * model for period data. When data arrives, the summary averages are filled in and one row per
 * period is inflated into llHistory. In export mode, the next layout pass captures the content
 * area as a bitmap and saves it. A lazily built popup holding listTextView changes tvYear's text,
 * and its dismiss listener restores the arrow icon; error pages reuse the empty view with a retry
 * that fetches again.
 */
package com.melvabex.tidalhealth.record

import android.Manifest
import android.annotation.SuppressLint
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
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.ActivityAnalyseHistoryBinding
import com.melvabex.tidalhealth.widget.AnalyseProgressBar
import com.melvabex.tidalhealth.widget.ListTextView
import com.melvabex.tidalhealth.widget.RepeatView
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.hjq.toast.ToastUtils
import com.renlatra.record.main.repository.remote.resp.PeriodBean
import java.util.Date
import kotlin.collections.arrayListOf

class AnalyseHistoryActivity :
    CommonVMTrackActivity<ActivityAnalyseHistoryBinding, AnalyseHistoryActVM>() {

    /**
     * True only when the launching intent's "type" extra equals "export"; it is cleared after the
     * first layout that follows loaded data, so the capture runs once.
     */
    private var isExport = false

    @SuppressLint("InlinedApi")
    val mPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun initView(savedInstanceState: Bundle?) {
        checkEasyPermission(mPermission, 1234)
        binding.root.addView(mEmptyView, 2)
        isExport = intent?.getStringExtra("type") == "export"

        ImmersionBar.with(this)
            .titleBar(findViewById<View>(R.id.cl_root))
            .statusBarDarkFont(true, 0.2f)
            .init()
        val titleView: TextView = findViewById(R.id.tv_topbar_title)
        titleView.text = "历史经期分析"

        // The year list is fixed, and index 0 ("2019") is the text shown first.
        listTextView.setList(arrayListOf("2019", "2020", "2021", "2022", "2023", "2024", "2025", "2026"))
        resetTvYear()
        binding.tvYear.text = listTextView.list[0]
        binding.tvYear.setOnClickListener {
            // Tapping toggles the popup; showing it swaps in the up arrow, and dismissing it goes
            // through the dismiss listener, which puts the down arrow back.
            if (popuWindow.isShowing) {
                popuWindow.dismiss()
            } else {
                popuWindow.showAsDropDown(it, 30, 20)
                val drawable= ContextCompat.getDrawable(this,R.drawable.arrow_drop_up);
                // setCompoundDrawables draws nothing for a drawable without bounds, so 48x48 px is
                // set explicitly.
                drawable?.setBounds(0,0,48,48)
                binding.tvYear.setCompoundDrawables(null,null,drawable,null)
            }
        }
    }

    override fun initVMObserve() {
        mViewModel.getPeriodDatas.observe(this) {
            mEmptyView.visibility = View.GONE
            // Null averages are shown as "0".
            binding.tvAvgJq.text = "${it.averageDays ?: 0}"
            binding.tvAvgZq.text = "${it.cycleDays ?: 0}"
            selectYear(it.list)

            // The listener waits until the freshly inflated rows are laid out, so the bitmap
            // includes them; it is added on every emission and never removed, so it keeps firing
            // on later layouts, and resetting isExport keeps saveLocal from running again.
            binding.llContent.viewTreeObserver.addOnGlobalLayoutListener {
                if (isExport) {
                    saveLocal()
                }
                isExport = false
            }
        }

        mViewModel.handleErrorPage.observe(this) {
            // The retry action fetches the same period data again; success then hides this view.
            mEmptyView.show(it.pageType, it.errorStr) {
                mViewModel.getPeriodDatas()
            }
            mEmptyView.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        mViewModel.getPeriodDatas()
    }

    @SuppressLint("SetTextI18n")
    private fun selectYear(list: MutableList<PeriodBean>?) {
        // Old rows are cleared so that a repeated emission replaces the list instead of appending
        // to it.
        binding.llHistory.removeAllViews()
        list?.forEach {
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.item_analyse_history, null, false)
            val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
            val progress = itemView.findViewById<AnalyseProgressBar>(R.id.apb_progress)
            val repeatView = itemView.findViewById<RepeatView>(R.id.rv_blood)
            // The first five characters are dropped, e.g. "2023-05-14" becomes "05-14"; a string
            // of length 5 or less gives empty text, and a null start leaves the text null.
            tvDate.text = it.periodStart?.let { date ->
                if (date.length > 5) {
                    date.substring(5)
                } else {
                    ""
                }
            }

            progress.setProgressText(if (it.averageDays != null) "${it.averageDays}天" else "")

            // The bar's max is the larger of cycle days and average days, with null counted as 0.
            progress.max = maxOf(it.cycleDays ?: 0, it.averageDays ?: 0)
            // Progress is kept at no less than one eighth of max so that short periods stay
            // visible: with max 28 and days 3, 3*8=24 is not above 28, so progress is 28/8 = 3;
            // with days 5, 40 > 28, so progress is 5.
            it.averageDays?.let { days ->
                progress.progress = if (days * 8 > progress.max) days else progress.max / 8

                val bitmap =
                    BitmapFactory.decodeResource(itemView.resources, R.mipmap.icon_analyse_history)
                repeatView.setBitmap(bitmap, days, 10)
            }
            binding.llHistory.addView(itemView)
        }
    }

    private val mEmptyView by lazy {
        QMUIEmptyViewCustom(this)
    }

    private fun saveLocal() {
        // The capture is of llContent as drawn, and the file name appends current epoch millis so
        // that repeated exports don't share a name.
        val bitmap = BitmapUtil.createBitmap(binding.llContent)
        BitmapUtil.saveBitmapToLocal(this, bitmap, "quatatec" + Date().time + ".jpeg")
        hideProgressDialog()
        ToastUtils.show("导出成功，可在相册查看！")
    }

    /**
     * Selecting an item sets tvYear's text and dismisses the popup, which triggers resetTvYear
     * through the dismiss listener.
     */
    private val listTextView by lazy {
        ListTextView(this).also {
            it.init(
                CommonUtils.dip2px(it.context, 10f)
                    .toInt(),
                12F,
                ContextCompat.getColor(it.context, R.color.base_text_color_7878)
            ) { _, string ->
                binding.tvYear.text = string
                popuWindow.dismiss()
            }
        }
    }

    /**
     * Its content is listTextView, so first access also builds the list; 80x116 dp are converted
     * to pixels for the size.
     */
    private val popuWindow: PopupWindow by lazy {
        PopupWindow(this).also {
            it.contentView = listTextView
            it.width = CommonUtils.dip2px(it.contentView.context, 80f)
                .toInt()
            it.height = CommonUtils.dip2px(it.contentView.context, 116f)
                .toInt()
            it.isOutsideTouchable = false
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    it.contentView.context,
                    R.drawable.popuwindow_background
                )
            )

            it.setOnDismissListener {
                resetTvYear()
            }
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the popup window isn't left attached to a destroyed
        // activity; this also creates the lazy popup if it was never opened.
        popuWindow.dismiss()
        super.onDestroy()
    }

    private fun resetTvYear() {
        val drawable= ContextCompat.getDrawable(this,R.drawable.arrow_drop_down);
        drawable?.setBounds(0,0,48,48)
        binding.tvYear.setCompoundDrawables(null,null,drawable,null)
        // After restoring the down arrow, tvYear is hidden, which happens at startup and after
        // every dismissal.
        binding.tvYear.visibility=View.GONE
    }

    override fun setPageName(): String {
        return "历史经期分析"
    }
}
