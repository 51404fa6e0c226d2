/*
 * Shows a bottom-sheet date wheel where the user picks a day from 2021-01-01 to the same calendar
 * day one year after today, and reports it to the listener. The caller uses show(id, position,
 * time) to store the record's id, list position and current date before the dialog opens. onCreate
 * builds the range and records its end in endData. onStart then reads mOccurTime and endData to
 * preset the wheel. The OK button sends the wheel's year, month and day back with the stored
 * position and id.
 */
package com.renlatra.record.main.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.melvabex.common.util.DateUtil
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.renlatra.record.R
import com.renlatra.record.databinding.PopupPregnantTimePickerBinding
import java.util.Calendar

/**
 * @description：编辑日期dialog
 */
class PregnantTimeDialog : QMUIBaseDialog {
    private val TAG = javaClass.simpleName
    private val activity: Activity
    private val listener: OnPregnantTimePickListener
    private var mPregnantId: Int? = null
    private var mOccurTime: String? = null
    private var mPosition: Int = 0
    /**
     * Lower bound kept as a string; it matches the wheel's first day set in onCreate and is
     * compared as text in onStart.
     */
    private var startData = "2021-01-01"
    /**
     * Set inside onCreate's range builder and read by onStart; it stays null until the dialog has
     * been created once.
     */
    private var endData: String? = null

    private val binding: PopupPregnantTimePickerBinding by lazy { PopupPregnantTimePickerBinding.inflate(activity.layoutInflater) }
    private val mCalendar: Calendar by lazy { Calendar.getInstance() }

    /**
     * Receives the picked day with 1-based months, the same form used to build the wheel range,
     * plus the position and id passed to show.
     */
    fun interface OnPregnantTimePickListener {
        fun onPicked(
            year: Int,
            month: Int,
            day: Int,
            position: Int,
            pregnantId: Int?
        )
    }

    constructor(activity: Activity, listener: OnPregnantTimePickListener) : super(
        activity,
        R.style.Dialog_Bottom
    ) {
        this.activity = activity
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
        // The wheel's end year is the current year plus one, so a device clock before 2020 would
        // put the end before the fixed 2021 start. For example, 2019 + 1 = 2020 < 2021, so the
        // dialog warns and closes.
        if (mCalendar[Calendar.YEAR] + 1 < 2021) {
            ToastUtils.show("手机当前日期有误，请检查")
            this.dismiss()
            return
        }

        binding.pregnantTimePickerDateWheel.setRange(DateEntity().apply {
            year = 2021
            month = 1
            day = 1
        }, DateEntity().apply {
            // Calendar.MONTH is zero-based while the wheel uses 1-based months, so March (2)
            // becomes 3.
            this.year = mCalendar[Calendar.YEAR] + 1
            this.month = mCalendar[Calendar.MONTH] + 1
            this.day = mCalendar[Calendar.DATE]
            // Set as a side effect here; Dialog runs onCreate before the first onStart, so onStart
            // sees a value.
            endData = DateUtil.yearMonthDayFormat(this.year, this.month, this.day)
        })

        binding.pregnantTimePickerDateWheel.setDateFormatter(object : DateFormatter {
            override fun formatYear(year: Int): String {
                return "${year}年"
            }

            override fun formatMonth(month: Int): String {
                return "${month}月"
            }

            override fun formatDay(day: Int): String {
                return "${day}日"
            }
        })
        binding.pregnantTimePickerClose.setOnClickListener {
            this.dismiss()
        }
        // Close only dismisses, while OK reports the selection together with the position and id
        // stored by show.
        binding.pregnantTimePickerOk.setOnClickListener {
            listener.onPicked(
                binding.pregnantTimePickerDateWheel.selectedYear,
                binding.pregnantTimePickerDateWheel.selectedMonth,
                binding.pregnantTimePickerDateWheel.selectedDay,
                mPosition,
                mPregnantId
            )
            this.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        // If no time was given or the range is not built, the wheel keeps its own default.
        if (endData == null || mOccurTime == null) {
            return
        }

        // Compared as plain strings and exclusive at both ends. A time equal to 2021-01-01 or to
        // the range end is not preset.
        if (mOccurTime!! <= startData || mOccurTime!! >= endData!!) {
            //日期超出范围
            return
        }

        val entity = DateEntity()
        try {
            // Expects "year-month-day"; a wrong number of parts or a non-numeric part closes the
            // dialog that is opening.
            val splits = mOccurTime?.split("-")
            if (splits == null || splits.size != 3) {
                this.dismiss()
                return
            }
            entity.year = splits[0].toInt()
            entity.month = splits[1].toInt()
            entity.day = splits[2].toInt()
        } catch (e: Exception) {
            this.dismiss()
            return
        }
        binding.pregnantTimePickerDateWheel.setDefaultValue(entity)
    }

    /**
     * Values are stored before show() because onStart reads them. On a reused dialog onCreate does
     * not run again, but onStart re-applies the new time on each show. A null position becomes 0.
     */
    fun show(pregnantInfoId: Int?, position: Int?, occurTime: String?) {
        this.mOccurTime = occurTime
        this.mPregnantId = pregnantInfoId
        this.mPosition = position ?: 0
        this.show()
    }

    private fun initWindow() {
        // Called after setContentView; gives a full-width sheet pinned to the bottom with no
        // window padding, and a transparent background so only the layout's own background shows.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window!!.attributes = lp
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
