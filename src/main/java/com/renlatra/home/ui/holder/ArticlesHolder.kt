/*
 * Binds one home-feed row: an area title above a horizontal strip of article cards. initData takes
 * the area from the listener, moves locked articles to the front and attaches the inner adapter.
 * That adapter's count, its cells and the item decoration all read the shared articlesArea field,
 * so the field must be set before the strip lays out. Tapping an unlocked card opens its URL
 * through the web view provider. Tapping a locked one loads a reward ad, and the reward callback
 * unlocks, stores and opens the article, then refreshes the card.
 */
package com.renlatra.home.ui.holder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.renlatra.base.ktx.dp
import com.renlatra.home.databinding.HomeArticleItemLayoutBinding
import com.renlatra.home.databinding.HomeV2ArticlesItemLayoutBinding
import com.renlatra.home.repository.local.HomeSP
import com.renlatra.home.vo.ArticleVO
import com.renlatra.home.vo.ArticlesHomeVO
import com.renlatra.knowledge.R
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.webview.IWebViewProvider
import com.minoto.ad.OnRewardAdListener
import com.minoto.ad.RewardAd
import com.xn.recyclerview.core.adapter.BaseListAdapter
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil

class ArticlesHolder(
    val binding: HomeV2ArticlesItemLayoutBinding,
    private val listener: OnArticlesAreaListener
) :
    BaseViewHolder(binding.root) {
    lateinit var articlesArea: ArticlesHomeVO

    interface OnArticlesAreaListener {
        fun getItem(position: Int): ArticlesHomeVO
    }

    init {
        binding.mArticlesRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.mArticlesRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // A when takes the first matching branch, so with one article, position 0 gets
                // only the 12dp left inset and never the 12dp right one. With three articles the
                // insets are left 12, then left 8, then left 8 and right 12.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.left = 12F.dp.toInt()
                    }

                    articlesArea.list.size - 1 -> {
                        outRect.left = 8F.dp.toInt()
                        outRect.right = 12F.dp.toInt()
                    }

                    else -> {
                        outRect.left = 8F.dp.toInt()
                    }
                }
            }
        })
    }

    private val articleAdapter = object : BaseListAdapter() {
        // The count is read from articlesArea on every call, so it follows whichever area was
        // bound last.
        override fun getItemViewCount() = articlesArea.list.size
        override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return Holder(
                HomeArticleItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        inner class Holder(val articleBinding: HomeArticleItemLayoutBinding) :
            BaseViewHolder(articleBinding.root) {
            private lateinit var item: ArticleVO

            init {
                articleBinding.root.setOnClickListener {
                    if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener

                    if (item.isLock) {
                        // The cell's adapter position doubles as the index into articlesArea.list,
                        // since the adapter maps positions straight onto that list.
                        loadVideoAd(
                            item,
                            bindingAdapterPosition,
                            articleBinding.imgLock
                        )
                    } else {
                        goArticleDetail(item.articleUrl, item.title)
                    }
                }
            }

            override fun initData(position: Int) {
                val vo = articlesArea.list[position]
                item = vo

                Glide.with(articleBinding.imgIcon.context)
                    .load(vo.icon)
                    .placeholder(R.drawable.know_shape_news_img_bg)
                    .error(R.drawable.know_shape_news_img_bg)
                    .into(articleBinding.imgIcon)
                articleBinding.imgLock.isVisible = vo.isLock
                articleBinding.tvTitle.text = vo.title
                // The row title is set from the area each time an inner card binds.
                binding.tvTitle.text = articlesArea.title
            }
        }
    }

    override fun initData(position: Int) {
        articlesArea = listener.getItem(position)

        // sortBy orders false before true, so locked articles come first. Because it is stable, it
        // keeps the order within each group: open A, locked B, open C becomes B, A, C. Lists of
        // zero or one item are left alone.
        listener.getItem(position).list.let {
            if (it.size>1){
                it.sortBy {
                    !it.isLock
                }
            }

        }

        // Setting the adapter again on each bind makes the strip rebuild from the newly bound
        // area.
        binding.mArticlesRecyclerView.adapter = articleAdapter

    }

    /**
     * 观看激励广告
     */
    fun loadVideoAd(item: ArticleVO, position: Int, lockView: ImageView) {
        // The click trace below is committed right after load() is called, whatever the ad
        // outcome.
        RewardAd.Builder()
            .position("ad_pos_health_home")
            .source("midas")
            .listener(object : OnRewardAdListener {
                override fun onSendReward() {
                    lockView.isVisible = false
                    HomeSP.putBoolean(item.id, false)

                    // 更新当前文章解锁状态
                    item.isLock = false
                    // Writes the unlocked item back at the tapped index; notifyItemChanged below
                    // rebinds that card so its lock icon stays hidden.
                    articlesArea.list[position] = item

                    goArticleDetail(item.articleUrl, item.title)

                    articleAdapter.notifyItemChanged(position)

                    Trace.Builder("article_unlock_custom")
                        .name("文章解锁成功上报")
                        .page("首页")
                        .param("name", item.title)
                        .type("custom")
                        .commit()
                }

                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    // A failed ad only shows a toast, and the article stays locked.
                    ToastUtils.show("请检查网络")
                }

            })
            .load()

        Trace.Builder("article_unlock_click")
            .name("文章解锁点击")
            .page("首页")
            .param("name", item.title)
            .type("click")
            .commit()
    }

    private fun preLoadAd() {
        // Preloads the ad position only when at least one article in the area is still locked.
        val list = articlesArea.list.filter { it.isLock }
        if (list.isNotEmpty()) {
            RewardAd.preload("ad_pos_health_home")
        }
    }

    fun goArticleDetail(articleUrl: String, title: String) {
        // If the route lookup returns null, nothing opens.
        HealthProvider.get<Any>("/webview/open")?.let { (it as IWebViewProvider).goWeb(articleUrl, title,"内容文章详情页")
        }
    }
}
