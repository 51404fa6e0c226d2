/*
 * Holds the pregnancy row and, once at construction, calls notifyDateChanged on its view with the
 * supplied fragment manager.
 */
package com.renlatra.home.ui.holder

import androidx.fragment.app.FragmentManager
import com.renlatra.home.databinding.HomeV2PregnancyItemLayoutBinding
import com.xn.recyclerview.core.adapter.BaseViewHolder

class PreparationHolder(private val pregnancyBinding: HomeV2PregnancyItemLayoutBinding, private val fragmentManager: FragmentManager) : BaseViewHolder(pregnancyBinding.root) {

    /**
     * Left empty, so rebinding to another position changes nothing.
     */
    override fun initData(position: Int) {
    }

    init {
        pregnancyBinding.mHomePregnancyView.notifyDateChanged(fragmentManager)
    }
}
