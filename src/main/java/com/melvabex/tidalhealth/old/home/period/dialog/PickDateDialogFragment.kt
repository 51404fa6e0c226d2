/*
 * Bottom-sheet dialog that shows a date wheel limited to the range given in `setParams`, under the
 * given title. Confirm hands the selected year, month and day to the listener, and the dialog
 * closes only if the listener returns true. Cancel notifies the listener and always closes.
 * Because the range and title are read in `onViewCreated`, `setParams` must be called before the
 * view is created.
 */
package com.melvabex.tidalhealth.old.home.period.dialog

import com.renlatra.tree.ui.widget.BaseBottomDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.melvabex.tidalhealth.databinding.PickDateDialogBinding

import java.util.Calendar
import java.util.Date

class PickDateDialogFragment : BaseBottomDialogFragment() {

    /**
     * Without `setParams` the title is empty, and both range ends are the instant the dialog was
     * constructed.
     */
    private var title: String = ""
    private var startDate: Date = Date()
    private var endDate: Date = Date()

    fun setParams(title: String, startDate: Date, endDate: Date) {
        this.startDate = startDate
        this.endDate = endDate
        this.title = title
    }

    fun setOnPickDateListener(listener: OnPickDateListener) {
        this.listener = listener
    }

    interface OnPickDateListener {
        /**
         * Returning true closes the dialog; returning false keeps it open so the user can pick
         * again.
         */
        fun onPickDateCompleted(year: Int, month: Int, day: Int): Boolean
        fun onPickDateDismissed() {}
    }

    /**
     * When no listener is set, confirm never closes the dialog, but cancel still does.
     */
    private var listener: OnPickDateListener? = null


    private lateinit var binding: PickDateDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `binding` is assigned here and used by `onViewCreated`, so the lateinit is set before
        // any access.
        binding = PickDateDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mCancelImg.setOnClickListener {
            listener?.onPickDateDismissed()
            dismiss()
        }
        binding.mConfirmImg.setOnClickListener {
            val year = binding.mDateWheelLayout.selectedYear
            val month = binding.mDateWheelLayout.selectedMonth
            val day = binding.mDateWheelLayout.selectedDay
            if (listener?.onPickDateCompleted(year, month, day) == true) {
                dismiss()
            }
        }

        // One `Calendar` serves both range ends; each block sets its time before reading fields.
        val calendar = Calendar.getInstance()

        binding.mDateWheelLayout.run {
            setRange(
                DateEntity().apply {
                    calendar.time = startDate
                    year = calendar.get(Calendar.YEAR)
                    // `Calendar.MONTH` is zero-based, so March reads as 2 and becomes 3, which
                    // matches 1 to 12 month numbering.
                    month = calendar.get(Calendar.MONTH) + 1
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                }, DateEntity().apply {
                    calendar.time = endDate
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH) + 1
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                }
            )

            // Adds the Chinese year, month and day suffixes to the numbers shown on each wheel.
            setDateFormatter(object : DateFormatter {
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
        }

        binding.mTitleLabel.text = title
    }
}
