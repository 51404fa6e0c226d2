/*
 * Holds the day card's loading placeholder; the binding supplies only the root view.
 */
package com.renlatra.home.ui.holder.loading

import com.renlatra.home.databinding.HomeV2LoadingPeriodItemLayoutBinding
import com.xn.recyclerview.core.adapter.BaseViewHolder

/**
 * Static placeholder for the day card; nothing changes per position.
 */
class PeriodLoadingHolder(binding: HomeV2LoadingPeriodItemLayoutBinding) : BaseViewHolder(binding.root) {

    override fun initData(position: Int) {
    }
}
