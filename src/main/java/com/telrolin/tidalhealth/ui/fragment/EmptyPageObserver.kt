/*
 * Shows the fragment's empty view with each page type and error text it receives, and wires a
 * retry click that reloads the selected day.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.melvabex.common.bean.EmptyPageBean

internal class EmptyPageObserver(private val fragment: MainRecordFragmentV2) : Observer<EmptyPageBean> {
    override fun onChanged(pageBean: EmptyPageBean) {
        // When mEmptyView is null, nothing is shown.
        fragment.mEmptyView?.run fragment@{
            this.show(
                pageBean.pageType,
                pageBean.errorStr,
                View.OnClickListener { v ->
                    fragment.handleSelectDay(fragment.selectedDate) // 点击空页面时重新加载选中日期
                    // Period data is requested again only if none is held yet; otherwise the retry
                    // just reloads the day.
                    if (fragment.mPeriodDatas == null) {
                        fragment.mViewModel.getAllPeriodDatas()
                    }
                })
        }
    }
}
