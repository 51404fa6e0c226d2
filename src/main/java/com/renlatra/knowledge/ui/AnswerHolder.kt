/*
 * Binds one answer row of the question detail list, reading the answer from the host
 * QuestionDetailActivity's modules and sending reports and likes through its view model. Listeners
 * are set once in init and act on the last bound answer, so initData must run before any tap.
 */
package com.renlatra.knowledge.ui

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renlatra.base.ktx.image
import com.renlatra.base.span.CustomImageSpan
import com.renlatra.common.Session
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowAnswerListItemLayoutBinding
import com.renlatra.knowledge.ui.dialog.KnowledgeBottomReportDialog
import com.renlatra.knowledge.utils.KnowledgeUtils
import com.renlatra.knowledge.vo.AnswerVO
import com.renlatra.login.ui.LoginUtil
import com.renlatra.service.NavigationRoute
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.utils.XNClickUtil
import com.xn.utils.XNSpan

/**
 * 问答详情的一条回答：作者、内容（最佳回答带标记）、图片、点赞；更多按钮举报该回答
 */
class AnswerHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = KnowAnswerListItemLayoutBinding.bind(itemView)
    /**
     * Requires the row's context to resolve to a QuestionDetailActivity; the cast throws for any
     * other host.
     */
    private val activity = KnowledgeUtils.getActivityFromContext(itemView.context) as QuestionDetailActivity
    private lateinit var item: AnswerVO

    /**
     * Created on the first report tap. The listener passes 2, the answer id and the chosen type to
     * loadTipOffs, and a null id sends nothing.
     */
    private val mReportDialog by lazy {
        KnowledgeBottomReportDialog(itemView.context).setKnowledgeBottomReportListener { _, anId, type ->
            anId?.let { activity.mQuestionDetailVM.loadTipOffs(2, it, type) }
        }
    }

    init {
        binding.ivUserHead.setOnClickListener { toUserCenter() }
        binding.tvUserName.setOnClickListener { toUserCenter() }
        binding.ivQuestionMore.setOnClickListener {
            // Reporting needs an account, so logged-out users get the login page instead.
            if (Session.isLogin()) mReportDialog.show(item.questionId, item.id)
            else LoginUtil.openShanYanLogin(itemView.context, 4)
        }
        binding.tvAnswerLookCount.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick(itemView)) return@setOnClickListener
            if (!Session.isLogin()) {
                LoginUtil.openShanYanLogin(itemView.context, 4)
                return@setOnClickListener
            }
            // Captured now because the holder may be rebound to another answer before the reply
            // arrives.
            val answer = item
            // opsType is 1 when the answer is not yet liked; on success, isPressed becomes opsType
            // == 1.
            val opsType = if (answer.isPressed) 0 else 1
            activity.mQuestionDetailVM.loadThumbsUp(answer.questionId, answer.id, opsType, object : QuestionDetailVM.ThumbsUpCallback {
                override fun thumbsUpSucceed() {
                    answer.isPressed = opsType == 1
                    // The count moves by one and never drops below zero: 0 with an unlike stays 0,
                    // and 3 with a like becomes 4.
                    answer.pressCount = maxOf(0, answer.pressCount + if (answer.isPressed) 1 else -1)
                    // Redraws only if this holder still shows the same answer, so a recycled row
                    // does not get another answer's count.
                    if (answer === item) updatePress()
                }
            })
        }
    }

    override fun initData(position: Int) {
        item = activity.modules[position] as AnswerVO
        binding.tvUserName.text = item.userName
        Glide.with(itemView.context).load(item.userHead.image)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.base_ic_default_avatar_circle)
            .into(binding.ivUserHead)
        binding.tvQuestionTitle.text = if (item.isGood) {
            XNSpan().append(" " + item.title, CustomImageSpan(itemView.context, R.drawable.know_ic_answer_tag, 2))
        } else item.title
        bindImages(binding.llImage, item.images)
        updatePress()
    }

    private fun updatePress() {
        // Zero likes shows 赞 instead of a number.
        binding.tvAnswerLookCount.text = if (item.pressCount == 0) "赞" else KnowledgeUtils.lookCount(item.pressCount)
        binding.tvAnswerLookCount.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isPressed) R.drawable.know_ic_pressed else R.drawable.know_ic_press, 0, 0, 0
        )
    }

    private fun toUserCenter() {
        if (XNClickUtil.isOnDoubleClick()) return
        NavigationRoute.goUserCenter(item.userId.toString())
    }
}
