/*
 * Holds the pregnant row and calls notifyDateChanged on its view once, at creation, with the
 * fragment manager.
 */
package com.renlatra.home.ui.holder

import androidx.fragment.app.FragmentManager
import com.renlatra.home.databinding.HomeV2PregnantItemLayoutBinding
import com.xn.recyclerview.core.adapter.BaseViewHolder

class PregnantHolder(val binding: HomeV2PregnantItemLayoutBinding, val fragmentManager: FragmentManager) :
    BaseViewHolder(binding.root) {
    /**
     * Binding per position is empty, so a recycled holder is not refreshed.
     */
    override fun initData(position: Int) {
    }

    init {
        binding.mHomePregnantView.notifyDateChanged(fragmentManager)
    }
}
