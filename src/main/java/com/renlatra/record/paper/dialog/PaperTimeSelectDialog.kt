/*
 * Shows a bottom-anchored date-and-time wheel picker and reports the chosen minute as text. A
 * caller builds the dialog through newInstance with an optional preset time string, attaches a
 * listener with setTimeSelectListener, and shows it. initView binds the layout and calls
 * initPicker, which reads the preset back from the arguments, limits the wheel range and sets the
 * unit labels. Pressing confirm formats the wheel values with getDateStr, passes that text to the
 * listener and closes the dialog.
 */
package com.renlatra.record.paper.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.melvabex.common.base.XBaseDialogFragment
import com.melvabex.common.util.AppTimeUtils
import com.renlatra.record.R
import com.renlatra.record.databinding.PaperDialogTimeSelectBinding

import java.util.Calendar
import java.util.Date

class PaperTimeSelectDialog : XBaseDialogFragment() {
    /**
     * Created once, on first use in initPicker; both range bounds are computed from this instant's
     * year.
     */
    private val cal by lazy { Calendar.getInstance() }
    /**
     * Preset time text from the "time" argument; empty means no preset was given.
     */
    private var mLastTime = ""
    /**
     * Optional; when null, confirming still closes the dialog but reports nothing.
     */
    private var mListener: OnTimeSelectListener? = null
    private lateinit var binding: PaperDialogTimeSelectBinding

    /**
     * Stores the preset under the "time" key that initPicker reads, and returns a new fragment
     * rather than the one this is called on.
     */
    fun newInstance(dateStr: String): PaperTimeSelectDialog {
        val args = Bundle()
        args.putString("time", dateStr)
        val fragment = PaperTimeSelectDialog()
        fragment.arguments = args
        return fragment
    }

    override fun getLayoutId(): Int = R.layout.paper_dialog_time_select

    override fun initView(root: View?) {
        // With no root view nothing is bound, so binding stays uninitialized and initPicker is not
        // reached.
        if (root == null) return
        binding = PaperDialogTimeSelectBinding.bind(root)
        binding.ivBack.setOnClickListener { dismiss() }
        binding.ivConfirm.setOnClickListener {
            mListener?.sure(
                getDateStr(
                    binding.pickerTime.selectedYear,
                    binding.pickerTime.selectedMonth,
                    binding.pickerTime.selectedDay,
                    binding.pickerTime.selectedHour,
                    binding.pickerTime.selectedMinute
                )
            )
            dismiss()
        }
        initPicker()
    }

    private fun initPicker() {
        // A missing argument becomes empty, which later makes the current time the default.
        mLastTime = arguments?.getString("time") ?: ""
        // Reused twice: first shifted to give the upper bound, then overwritten with the default
        // time, so the end entity must be built before instance.time is reassigned.
        val instance = Calendar.getInstance()
        //范围
        val start = DatimeEntity().apply {
            date = DateEntity().apply {
                // Lower bound is month 1, day 1 of the previous year at 00:00; with cal in year Y
                // the earliest choice is Y-1, month 1, day 1.
                year = cal[Calendar.YEAR] - 1
                month = 1
                day = 1
            }
            time = TimeEntity().apply {
                hour = 0
                minute = 0
            }
        }
        val end = DatimeEntity().apply {
            // Only year and month are changed, so the day of month stays today's; on day 20 of
            // year Y the end becomes day 20 of December Y+1 at 00:00.
            instance.run {
                set(Calendar.YEAR, cal[Calendar.YEAR] + 1)
                set(Calendar.MONTH, 11)
            }
            date = DateEntity().apply {
                year = instance[Calendar.YEAR]
                // Calendar months are zero-based, so the +1 gives the picker's 1 to 12 month.
                month = instance[Calendar.MONTH] + 1
                // Year, month and day are all taken from a calendar set to December of next year,
                // so the upper bound falls in December of next year.
                day = instance[Calendar.DATE]
            }
            time = TimeEntity().apply {
                hour = 0
                minute = 0
            }
        }
        binding.pickerTime.setRange(start, end)
        //默认值
        val time: Date = if (mLastTime.isEmpty()) Date() else AppTimeUtils.getDateByString(
            mLastTime
        ) ?: Date()
        // The default is the parsed preset, or now when the preset is empty or
        // AppTimeUtils.getDateByString yields null; loading it into instance splits it into
        // calendar fields.
        instance.time = time
        val current = DatimeEntity().apply {
            date = DateEntity().apply {
                year = instance[Calendar.YEAR]
                month = instance[Calendar.MONTH] + 1
                day = instance[Calendar.DATE]
            }
            this.time = TimeEntity().apply {
                // HOUR_OF_DAY gives 0 to 23, matching the 24-hour text that getDateStr produces.
                hour = instance[Calendar.HOUR_OF_DAY]
                minute = instance[Calendar.MINUTE]
            }
        }
        binding.pickerTime.setDefaultValue(current)
        //格式化
        binding.pickerTime.setDateFormatter(object : DateFormatter {
            override fun formatYear(year: Int): String {
                return year.toString() + "年"
            }

            override fun formatMonth(month: Int): String {
                return month.toString() + "月"
            }

            override fun formatDay(day: Int): String {
                return day.toString() + "日"
            }
        })
        binding.pickerTime.setTimeFormatter(object : TimeFormatter {
            override fun formatHour(hour: Int): String {
                return hour.toString() + "时"
            }

            override fun formatMinute(minute: Int): String {
                return minute.toString() + "分"
            }

            // Seconds are shown as the bare number with no suffix.
            override fun formatSecond(second: Int): String {
                return "$second"
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(mContext, R.style.bottom_style_dialog)
        val window = dialog.window
        if (window != null) {
            // requestFeature has to run before setContentView, because Android rejects feature
            // requests once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog.setContentView(getLayoutId())
        // Outside touches are ignored, so within the layout only the back icon and confirm close
        // it.
        dialog.setCanceledOnTouchOutside(false)
        if (window != null) {
            // Anchors the window to the bottom edge at full width and content height, dimming what
            // lies behind it by 0.55.
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.55f
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    override fun setTag() = "time_select"

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setTimeSelectListener(listener: OnTimeSelectListener): PaperTimeSelectDialog {
        this.mListener = listener
        return this
    }

    /**
     * 将选中的日期时间格式化为文本
     */
    fun getDateStr(year: Int, month: Int, day: Int, hour: Int, minute: Int): String {
        // Only hour and minute are zero-padded; e.g. (Y, 3, 7, 9, 5) gives "Y年3月7日 09:05", while
        // 14:30 stays as it is.
        return "${year}年${month}月${day}日 ${
            if (hour < 10) "0$hour" else hour
        }:${
            if (minute < 10) "0$minute" else minute
        }"
    }

    /**
     * Receives the getDateStr text once per confirm press.
     */
    interface OnTimeSelectListener {
        fun sure(dateStr: String)
    }
}
