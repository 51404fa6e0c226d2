/*
 * Handles user toggles of the period head switch. It reports analytics, picking the event name by
 * whether the title contains 姨妈来了. It then asks the view model to refresh the period for the
 * selected date and sets the switch to the returned state.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.widget.CompoundButton
import com.renlatra.record.main.util.LocalDateUtil
import com.melvabex.trackevent.DataFinderFactrory
import com.quatatec.plus.statistic.plus.ProjectXNPlusAPI as TidalHealthXNPlusAPI
import com.telrolin.trackevent.UMFactory

internal class HeadSwitchListener(private val fragment: MainRecordFragmentV2) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) {  // 只处理用户手动切换，忽略代码调用setChecked
            return
        }
        val dateStr = LocalDateUtil.dateToStr_YMd(fragment.currentDate)
        fragment.isShowPeriodDatas()
        // The title text picks Period_Come or Period_Out; state carries the new checked value as
        // true or false.
        if (fragment.tv_head_title?.text.toString().contains("姨妈来了")) {
            UMFactory.onEvent("Period_Come", mapOf("state" to "$isChecked"))

        } else {
            UMFactory.onEvent("Period_Out", mapOf("state" to "$isChecked"))
        }
        // open is 1 when the switch is now checked and 0 otherwise, with the title text as name.
        DataFinderFactrory.onEvent("record_detail_mc") {
            put("name", "${fragment.tv_head_title?.text}")
            put("open", if (isChecked) "1" else "0")
        }
        TidalHealthXNPlusAPI.getInstance().onClick("set_mc_record", null)
        fragment.switch_head?.apply {
            // The button is still pressed here, so this listener is taken off while the result is
            // set; otherwise setting it would re-enter and report and refresh a second time.
            setOnCheckedChangeListener(null)
            // The Boolean returned by refreshPeriod, not the user's toggle, decides the final
            // checked state.
            this.isChecked =
                fragment.mViewModel.refreshPeriod(fragment.mActivity, fragment.selectedDate, fragment.switch_head!!, true)
            setOnCheckedChangeListener(this@HeadSwitchListener)
        }

    }
}
