/*
 * Validates a number typed into BottomEditDialog for one health record and submits it. Checks run
 * in order: the text must be numeric, then weight must be 20–500 kg and temperature 35–40 °C,
 * chosen by whether title contains "体重" or "体温". Any failure shows a toast and returns with the
 * dialog still open. On success the dialog closes, the first list item gets setRemake(name), the
 * fragment's adapter is updated and the activity view model sends the type, selected date,
 * formatted value and state id.
 */
package com.melvabex.tidalhealth.record

import com.melvabex.common.util.AppUtil
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBeanItem
import com.melvabex.tidalhealth.util.guide.LocalDateUtil
import com.melvabex.tidalhealth.widget.dialog.BottomEditDialog
import com.hjq.toast.ToastUtils
import java.math.BigDecimal
import java.text.DecimalFormat

internal class EditDialogCommitListener(
    private val title: String,
    private val healthBean: HealthBean?,
    private val fragment: MainRecordFragmentV3,
    private val healthBeanItem: HealthBeanItem?
) :
    BottomEditDialog.OnCommitClickListener {
    override fun onCommitClick(dialog: BottomEditDialog?, name: String) {
        //保存一条身体数据
        if (!AppUtil.isNumeric(name)) {
            ToastUtils.show("请输入正确的数字格式")
            return
        }

        // A value parseDouble cannot read counts as 0.0, so for weight it is rejected by the lower
        // bound.
        if (title.contains("体重")) {
            if ((AppUtil.parseDouble(name)
                    ?: 0.0) > 500
            ) {
                ToastUtils.show("体重不能超过500Kg")
                return
            }
        }
        if (title.contains("体重")) {
            if ((AppUtil.parseDouble(name)
                    ?: 0.0) < 20
            ) {
                ToastUtils.show("体重不能低于20Kg")
                return
            }
        }

        if (title.contains("体温")) {
            if ((AppUtil.parseDouble(name)
                    ?: 0.0) > 40
            ) {
                ToastUtils.show("体温不能超过40°C")
                return
            }
        }
        if (title.contains("体温")) {
            if ((AppUtil.parseDouble(name)
                    ?: 0.0) < 35
            ) {
                ToastUtils.show("体温不能低于35°C")
                return
            }
        }

        dialog?.dismiss()
        if ((healthBean?.list?.size
                ?: 0) > 0
        ) {
            healthBean?.list?.get(0)?.setRemake(name)
        }
        if (name.isNotEmpty()) {
            // "###.##" keeps at most two decimals and drops trailing zeros, e.g. "36.500" gives
            // "36.5" and "60.126" gives "60.13".
            val df = DecimalFormat("###.##")
            val bigNum = BigDecimal(name)
            val pValue = df.format(bigNum)
            fragment.mAdapter?.notifyAppendOrReplaceItem(healthBean)
            // The string templates turn a null type or physiologicalStateId into the text "null".
            fragment.getMActivityViewModel()
                ?.requestAddSingleHealth(
                    "${healthBean?.type}",
                    LocalDateUtil.dateToStr_YMd(fragment.selectedDate),
                    pValue, "${healthBeanItem?.physiologicalStateId}"
                )
        }
    }
}
