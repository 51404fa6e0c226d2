/*
 * Validates a number typed into a bottom edit dialog and, if it is accepted, records it. Checks
 * run in order: numeric format, then weight bounds of 20 to 500 or temperature bounds of 35 to 40,
 * chosen by words in the title. The first failed check shows a toast and leaves the dialog open.
 * On success the dialog closes, the adapter refreshes the bean, and the view model receives the
 * formatted value for the fragment's selected date.
 */
package com.renlatra.record.main.ui

import com.melvabex.common.util.AppUtil
import com.hjq.toast.ToastUtils
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import com.renlatra.record.main.util.LocalDateUtil
import com.renlatra.record.main.widget.dialog.BottomEditDialog

import java.math.BigDecimal
import java.text.DecimalFormat

class EditDialogCommitListener internal constructor(
        private val title: String,
        private val healthBean: HealthBean?,
        private val fragment: MainRecordFragmentV3,
        private val healthBeanItem: HealthBeanItem?
) : BottomEditDialog.OnCommitClickListener {

    override fun onCommitClick(dialog: BottomEditDialog?, name: String) {
        if (!AppUtil.isNumeric(name)) {
            ToastUtils.show("请输入正确的数字格式")
            return
        }
        // Bounds are exclusive, so exactly 500 or 20 passes; a null parse counts as 0.0 and so
        // fails the lower check.
        if (title.contains("体重") && (AppUtil.parseDouble(name) ?: 0.0) > 500) {
            ToastUtils.show("体重不能超过500Kg")
            return
        }
        if (title.contains("体重") && (AppUtil.parseDouble(name) ?: 0.0) < 20) {
            ToastUtils.show("体重不能低于20Kg")
            return
        }
        if (title.contains("体温") && (AppUtil.parseDouble(name) ?: 0.0) > 40) {
            ToastUtils.show("体温不能超过40\u00b0C")
            return
        }
        if (title.contains("体温") && (AppUtil.parseDouble(name) ?: 0.0) < 35) {
            ToastUtils.show("体温不能低于35\u00b0C")
            return
        }
        dialog?.dismiss()
        val size = healthBean?.list?.size ?: 0
        if (size > 0) {
            // Only the first item is updated; with a null or empty list the value is still
            // submitted.
            healthBean?.list?.get(0)?.remake = name
        }
        if (name.length > 0) {
            // The pattern keeps at most two decimals and drops trailing zeros, e.g. "36.567"
            // becomes "36.57" and "60.0" becomes "60".
            val decimalFormat = DecimalFormat("###.##")
            val currentNumber = decimalFormat.format(BigDecimal(name))
            fragment.mAdapter?.notifyAppendOrReplaceItem(healthBean)
            fragment.mActivityViewModel?.requestAddSingleHealth(healthBean?.type.toString(),
                    LocalDateUtil.dateToStr_YMd(fragment.selectedDate),
                    currentNumber, healthBeanItem?.physiologicalStateId.toString())
        }
    }
}
