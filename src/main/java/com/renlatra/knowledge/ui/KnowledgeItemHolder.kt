/*
 * Binds one article row from its fragment's modules and opens the article in the web view on tap.
 * The click listener is set once and uses the last bound item; the tap is first traced through the
 * fragment's view model, then the web page opens.
 */
package com.renlatra.knowledge.ui

import android.view.View
import com.bumptech.glide.Glide
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowListItemLayoutBinding
import com.renlatra.knowledge.vo.KnowledgeVO
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.webview.IWebViewProvider
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.utils.XNClickUtil

/**
 * 百科文章条目：封面、标题、标签、阅读数；点击打开文章详情页
 */
class KnowledgeItemHolder(private val fragment: KnowledgeFragment, itemView: View) : BaseViewHolder(itemView) {
    private val binding = KnowListItemLayoutBinding.bind(itemView)
    private lateinit var item: KnowledgeVO

    init {
        itemView.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener
            fragment.mKnowledgeVM.trace(item)
            // The web view provider is looked up by route path; if none is found, the tap only
            // records the trace.
            HealthProvider.get<IWebViewProvider>("/webview/open")?.goWeb(item.url, title = item.title, source = "内容文章详情页")
        }
    }

    override fun initData(position: Int) {
        item = fragment.modules[position] as KnowledgeVO
        Glide.with(itemView.context).load(item.cover)
            .placeholder(R.drawable.know_shape_news_img_bg)
            .error(R.drawable.know_shape_news_img_bg)
            .into(binding.mKnowItemCoverImg)
        binding.mKnowItemTitleLabel.text = item.title
        binding.tvNewsTag.text = item.tagStr
        binding.tvNewsCount.text = item.watch
    }
}
