/*
 * Placeholder holder for a loading question row that binds no data at any position.
 */
package com.renlatra.home.ui.holder.loading

import com.renlatra.home.databinding.HomeV2LoadingQuestionItemLayoutBinding
import com.xn.recyclerview.core.adapter.BaseViewHolder

class QuestionLoadingHolder(binding: HomeV2LoadingQuestionItemLayoutBinding) : BaseViewHolder(binding.root) {

    override fun initData(position: Int) {
    }
}
