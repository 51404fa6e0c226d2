/*
 * Binds one category tag header, with its data fetched by position through the callback. The
 * view's text is set, and when its layout params support margins, the popular-content tag gets a
 * 24dp top margin and no bottom margin. Every other tag gets 12dp top and bottom margins, and all
 * tags get a 12dp left margin.
 */
package com.renlatra.knowledge.ui.holder

import android.view.ViewGroup
import com.renlatra.base.ktx.dp
import com.renlatra.knowledge.data.GossipCategoryTag
import com.renlatra.knowledge.databinding.KnowGossipCategoryTagLayoutBinding
import com.renlatra.knowledge.ui.ChatVM
import com.xn.recyclerview.core.adapter.BaseViewHolder

class GossipCategoryTagViewHolder(
    val binding: KnowGossipCategoryTagLayoutBinding,
    private val callback: (Int) -> GossipCategoryTag
) : BaseViewHolder(binding.root) {

    override fun initData(position: Int) {
        val data = callback.invoke(position)
        binding.gossipCategoryTag.text = data.tag
        if (binding.gossipCategoryTag.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = binding.gossipCategoryTag.layoutParams as ViewGroup.MarginLayoutParams
            if (data.tag == ChatVM.popularContent.tag) {
                params.setMargins(12.dp.toInt(), 24.dp.toInt(), 0, 0)
            } else {
                params.setMargins(12.dp.toInt(), 12.dp.toInt(), 0, 12.dp.toInt())
            }
        }
    }
}
