/*
 * Binds the question header from the view model's current question and handles liking it. A like
 * tap sends the opposite of the current state; after success it updates the question in place,
 * redraws the count and notifies KnowledgeChanger. bindImages, shared with AnswerHolder, fills a
 * row's fixed image slots.
 */
package com.renlatra.knowledge.ui

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.renlatra.base.ktx.image
import com.renlatra.common.Session
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowAnswerListItemHeadLayoutBinding
import com.renlatra.knowledge.utils.KnowledgeUtils
import com.renlatra.knowledge.vo.QuestionVO
import com.renlatra.login.ui.LoginUtil
import com.renlatra.service.knowledge.KnowledgeChanger
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.utils.XNClickUtil

/**
 * 问答详情的头部：问题内容、图片、浏览数、回答数和点赞
 */
class QuestionHeaderHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = KnowAnswerListItemHeadLayoutBinding.bind(itemView)
    private val activity = KnowledgeUtils.getActivityFromContext(itemView.context) as QuestionDetailActivity

    override fun initData(position: Int) {
        // Leaves the header unchanged when no question has loaded yet.
        val item = activity.mQuestionDetailVM.question.value?.data ?: return
        binding.tvQuestionTitle.text = item.title
        bindImages(binding.llImage, item.images)
        binding.tvAnswerLookCount.text = "${KnowledgeUtils.lookCount(item.lookCount)}浏览"
        binding.tvAnswerCount.text = "${KnowledgeUtils.lookCount(item.answerCount)}回答"
        updateAgreeInfo(item)
        // The listener is replaced on each bind and captures this bind's question object.
        binding.tvAnswerAgreeCount.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick(itemView)) return@setOnClickListener
            if (!Session.isLogin()) {
                LoginUtil.openShanYanLogin(itemView.context, 4)
                return@setOnClickListener
            }
            // 点赞与取消点赞：成功后更新本页并通知列表
            val opsType = if (item.thumbsUp) 0 else 1
            activity.mQuestionDetailVM.loadThumbsUp(item.id, null, opsType, object : QuestionDetailVM.ThumbsUpCallback {
                override fun thumbsUpSucceed() {
                    item.thumbsUp = opsType == 1
                    // Adds or removes one like, never going below zero: 0 with an unlike stays 0.
                    item.thumbsUpNum = maxOf(0, item.thumbsUpNum + if (item.thumbsUp) 1 else -1)
                    updateAgreeInfo(item)
                    KnowledgeChanger.notifyFollowChanged(item.id, item.thumbsUp)
                }
            })
        }
    }

    private fun updateAgreeInfo(item: QuestionVO) {
        binding.tvAnswerAgreeCount.text =
            if (item.thumbsUpNum == 0) "赞" else KnowledgeUtils.lookCount(item.thumbsUpNum)
        binding.tvAnswerAgreeCount.setCompoundDrawablesWithIntrinsicBounds(
            if (item.thumbsUp) R.drawable.know_ic_pressed else R.drawable.know_ic_press, 0, 0, 0
        )
    }
}

/**
 * Fills up to three image slots of ll_image; a tap opens the image viewer at that image.
 */
internal fun bindImages(llImage: android.widget.LinearLayout, images: ArrayList<String>) {
    // Hidden when there are no images. With images, unused slots become INVISIBLE rather than
    // GONE, so they keep their place in the layout.
    llImage.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
    // Only as many images as the layout has child slots are shown; with three slots and five
    // images, the last two get no slot.
    for (i in 0 until llImage.childCount) {
        val iv = llImage.getChildAt(i) as ImageView
        iv.visibility = if (i < images.size) View.VISIBLE else View.INVISIBLE
        if (i >= images.size) continue
        Glide.with(iv.context).load(images[i].image)
            .placeholder(R.drawable.know_shape_news_img_bg)
            .error(R.drawable.know_shape_news_img_bg)
            .into(iv)
        // Passes the full image list and index i, not just the images shown in the slots.
        iv.setOnClickListener { QuestionImageViewPagerActivity.openImageViewPage(iv.context, images, i) }
    }
}
