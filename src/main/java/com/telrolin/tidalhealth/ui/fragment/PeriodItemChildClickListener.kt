/*
 * Handles a tap on a period row's switch. It stores the switch's new checked state on the bean,
 * saves the view model's whole period list as JSON in shared preferences, and posts that list
 * again so observers refresh. It then logs a record_phase_action tracking event for the tapped
 * phase.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telrolin.common.util.CommonLogUtil as LogUtil
import com.melvabex.common.util.SP as SharedPreferencesUtils
import com.telrolin.library_model.bean.PeriodInfoBean
import com.telrolin.tidalhealth.R
import com.melvabex.trackevent.DataFinderFactrory

class PeriodItemChildClickListener(private val dsl: PeriodDsl) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position) as PeriodInfoBean
        // PeriodItemBinder registers only the switch as a child view, so taps on other ids do
        // nothing here.
        if (view.id == R.id.switch_head) {
            item.checked = (view as SwitchCompat).isChecked
            val data =
                JSON.toJSONString(dsl.fragment.mViewModel.getPeriodInfoDatas.value)
            SharedPreferencesUtils.saveString(
                dsl.fragment.mActivity,
                SharedPreferencesUtils.SP_PERIOD_SELECTED_DATAS,
                data
            )

            LogUtil.d(data)

            // Posting the same list again notifies its observers. postValue delivers the update
            // asynchronously on the main thread.
            dsl.fragment.mViewModel.getPeriodInfoDatas.postValue(dsl.fragment.mViewModel.getPeriodInfoDatas.value)

            DataFinderFactrory.onEvent("record_phase_action", PeriodPhaseEventLambda(item))
        }
    }
}
