/*
 * Shows a bottom sheet with two wheel pickers, one for the mode list and one for the hour list
 * taken from PregnantAlertParams, and reports both selected positions when OK is tapped. Default
 * positions from setDefaultStartIndex are read in onCreate, so they must be set before the dialog
 * is first shown.
 */
package com.renlatra.record.main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.renlatra.record.R
import com.renlatra.record.databinding.PopupPregnantAlertPickerBinding

class PregnantAlertDialog(private val params: PregnantAlertParams) :
    QMUIBaseDialog(params.activity, R.style.Dialog_Bottom) {
    /**
     * Inflated on first access in onCreate, using the activity's inflater.
     */
    private val binding by lazy { PopupPregnantAlertPickerBinding.inflate(params.activity.layoutInflater) }
    private var defaultModeIndex: Int = 0
    private var defaultHourIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
        // 初始化模式
        binding.pregnantAlertPickerWheelMode.setData(params.modeData)
        // Empty data gives -1 and skips setDefaultPosition; a default past the end falls back to
        // 0, so three modes with a default of 5 select position 0. A negative default also fails
        // the > -1 check.
        val index = if (params.modeData.isEmpty()) {
            -1
        } else {
            if (params.modeData.size <= defaultModeIndex) {
                0
            } else {
                defaultModeIndex
            }
        }
        if (index > -1) {
            binding.pregnantAlertPickerWheelMode.setDefaultPosition(index)
        }
        // 初始化小时
        binding.pregnantAlertPickerWheelHour.setData(params.hourData)
        val hourIndex = if (params.hourData.isEmpty()) {
            -1
        } else {
            if (params.hourData.size > defaultHourIndex) {
                defaultHourIndex
            } else {
                0
            }
        }
        if (hourIndex > -1) {
            binding.pregnantAlertPickerWheelHour.setDefaultPosition(hourIndex)
        }

        binding.pregnantAlertPickerClose.setOnClickListener { dismiss() }
        // Passes the wheels' current positions, not their strings, to the listener, then
        // dismisses; with no listener it only dismisses.
        binding.pregnantAlertPickerOk.setOnClickListener {
            params.onPickListener?.onPicked(
                binding.pregnantAlertPickerWheelMode.currentPosition,
                binding.pregnantAlertPickerWheelHour.currentPosition
            )
            dismiss()
        }
    }

    private fun initWindow() {
        // Zero decor padding, full width and wrap-content height let the sheet span the screen
        // edge to edge at the bottom.
        val window = this.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
    }

    /**
     * dayIndex becomes the mode wheel's default.
     */
    fun setDefaultStartIndex(dayIndex: Int, hourIndex: Int): PregnantAlertDialog {
        this.defaultHourIndex = hourIndex
        this.defaultModeIndex = dayIndex
        return this
    }

    fun interface OnPregnantAlertPickListener {
        fun onPicked(selectedModeIndex: Int, selectedHourIndex: Int)
    }
}
