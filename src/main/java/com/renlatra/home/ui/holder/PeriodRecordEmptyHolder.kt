/*
 * Holds the empty period-record row and, once when the holder is built, calls notifyDateChanged on
 * its view with the fragment manager.
 */
package com.renlatra.home.ui.holder

import androidx.fragment.app.FragmentManager
import com.renlatra.home.databinding.HomeV2PeriodRecordEmptyItemLayoutBinding
import com.xn.recyclerview.core.adapter.BaseViewHolder

class PeriodRecordEmptyHolder(binding: HomeV2PeriodRecordEmptyItemLayoutBinding, fragmentManager: FragmentManager) :
    BaseViewHolder(binding.root) {
    /**
     * Nothing changes per position, because all setup runs once in init.
     */
    override fun initData(position: Int) {
    }

    init {
        binding.mHomePeriodEmptyView.notifyDateChanged(fragmentManager)
    }
}
