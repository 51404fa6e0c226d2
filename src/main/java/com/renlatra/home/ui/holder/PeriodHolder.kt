/*
 * Asks the period view to refresh with the fragment manager once at construction; binding a
 * position does nothing.
 */
package com.renlatra.home.ui.holder

import androidx.fragment.app.FragmentManager
import com.renlatra.home.databinding.HomeV2PeriodItemLayoutBinding
import com.xn.recyclerview.core.adapter.BaseViewHolder

class PeriodHolder(binding: HomeV2PeriodItemLayoutBinding, fragmentManager : FragmentManager) : BaseViewHolder(binding.root) {
    override fun initData(position: Int) {

    }

    init {
        binding.mHomePeriodView.notifyDateChanged(fragmentManager)
    }
}
