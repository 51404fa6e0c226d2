/*
 * Callers call setParams and setOnPickDateListener before showing. onViewCreated copies those
 * values into the layout, so changes made afterwards do not reach an open dialog. Cancel calls
 * onPickDateDismissed, then dismisses. Confirm passes the wheel's year, month and day to
 * onPickDateCompleted and dismisses only on true, so a listener can reject a date and keep the
 * dialog open. With no listener, confirm does nothing.
 */
package com.renlatra.tree.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.minoto.module.tree.databinding.TreeHolePickDateDialogBinding
import java.util.Calendar
import java.util.Date

/**
 * Bottom dialog with a year/month/day wheel between [minDate] and [maxDate]; confirm hands the
 * 1-based month to the listener and closes when it returns true.
 */
class PickDateDialogFragment : BaseBottomDialogFragment() {
    private var tips = ""
    /**
     * Both default to the moment the fragment was made, so without setParams the range is a single
     * day.
     */
    private var minDate = Date()
    private var maxDate = Date()
    private var listener: OnPickDateListener? = null
    private lateinit var binding: TreeHolePickDateDialogBinding

    interface OnPickDateListener {
        fun onPickDateCompleted(year: Int, month: Int, dayOfMonth: Int): Boolean
        /**
         * Has an empty default, so implementers only have to write onPickDateCompleted.
         */
        fun onPickDateDismissed() {}
    }

    fun setParams(tips: String, minDate: Date, maxDate: Date) {
        this.tips = tips
        this.minDate = minDate
        this.maxDate = maxDate
    }

    fun setOnPickDateListener(listener: OnPickDateListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TreeHolePickDateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mTitleLabel.text = tips
        binding.mCancelImg.setOnClickListener {
            listener?.onPickDateDismissed()
            dismiss()
        }
        binding.mConfirmImg.setOnClickListener {
            val wheel = binding.mDateWheelLayout
            if (listener?.onPickDateCompleted(wheel.selectedYear, wheel.selectedMonth, wheel.selectedDay) == true) {
                dismiss()
            }
        }
        binding.mDateWheelLayout.setRange(entity(minDate), entity(maxDate))
        // The wheel opens on maxDate, the latest allowed day.
        binding.mDateWheelLayout.setDefaultValue(entity(maxDate))
        binding.mDateWheelLayout.setDateFormatter(object : DateFormatter {
            // Numbers get the Chinese unit characters; for example, month 3 shows as "3月".
            override fun formatYear(year: Int) = "${year}年"
            override fun formatMonth(month: Int) = "${month}月"
            override fun formatDay(day: Int) = "${day}日"
        })
    }

    /**
     * Calendar months run 0 to 11 and the wheel's run 1 to 12. A Date in March has MONTH 2 and
     * becomes month 3.
     */
    private fun entity(date: Date) = DateEntity().apply {
        val c = Calendar.getInstance().apply { time = date }
        year = c[Calendar.YEAR]
        month = c[Calendar.MONTH] + 1
        day = c[Calendar.DAY_OF_MONTH]
    }
}
