/*
 * Binds one question row: its author, its first answer, up to as many images as the image
 * container has children, its counts and its like state. Clicks open the detail screen or a user
 * center, toggle the like, or open a delete or report dialog. Each action goes through
 * KnowledgeRepository and observes the returned result with observeForever. Delete and like
 * results are handled only while the host activity is not finishing. initData(position, payloads)
 * must run before any click handler, because every handler reads the lateinit item.
 */
package com.renlatra.knowledge.ui.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.renlatra.base.ktx.image
import com.renlatra.base.span.CustomImageSpan
import com.renlatra.common.Session
import com.renlatra.common.User
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowQuestionListItemLayoutBinding
import com.renlatra.knowledge.repository.KnowledgeRepository
import com.renlatra.knowledge.ui.QuestionDetailActivity
import com.renlatra.knowledge.ui.dialog.KnowledgeBottomDeleteDialog
import com.renlatra.knowledge.ui.dialog.KnowledgeBottomReportDialog
import com.renlatra.knowledge.utils.KnowledgeUtils
import com.renlatra.knowledge.vo.QuestionVO
import com.renlatra.login.ui.LoginUtil
import com.renlatra.service.NavigationRoute
import com.renlatra.service.knowledge.CenterDeleteEvent
import com.renlatra.service.knowledge.KnowledgeChanger
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import com.xn.utils.XNLog
import com.xn.utils.XNSpan
import org.greenrobot.eventbus.EventBus

/**
 * type is nullable and is compared with -21, -22, -23 and -24 in several places to choose the
 * header layout, the trace source and whether profile navigation is allowed; listener supplies the
 * bound QuestionVO.
 */
@SuppressLint("SetTextI18n")
class QuestionListHolder(
    private val binding: KnowQuestionListItemLayoutBinding,
    private val type: Int?,
    private val listener: OnQuestionListListener
) : BaseViewHolder(binding.root) {

    /**
     * Assigned in initData; the row click set in init reads it, so a click before the first bind
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var item: QuestionVO
    private val repository: KnowledgeRepository by lazy { KnowledgeRepository() }
    /**
     * Created once per holder and reused across rebinds; the dialog hands back the id to delete,
     * and a successful delete notifies KnowledgeChanger, posts CenterDeleteEvent and shows a
     * toast.
     */
    private val mDeleteDialog by lazy {
        KnowledgeBottomDeleteDialog(itemView.context).setKnowledgeBottomDeleteListener { id, content ->
            id?.let {
                // The result is ignored when no activity can be found from the context or that
                // activity is finishing.
                repository.loadDelete(it).observeForever { result ->
                    KnowledgeUtils.getActivityFromContext(itemView.context)?.let { act ->
                        if (!act.isFinishing) {
                            if (result.isSuccessful) {
                                KnowledgeChanger.notifyDeleteChanged(id)
                                EventBus.getDefault().post(CenterDeleteEvent())
                                ToastUtils.show("删除成功")
                            } else {
                                ToastUtils.show(result.msg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-null questionTipOffs takes priority and is reported with tipOffType 2; otherwise key,
     * if present, is reported with tipOffType 1. The dialog's third value is passed on as the
     * reason.
     */
    private val mReportDialog by lazy {
        KnowledgeBottomReportDialog(itemView.context).setKnowledgeBottomReportListener { key, questionTipOffs, type ->
            if (questionTipOffs != null) {
                tipsOffs(2, questionTipOffs, type)
            } else {
                key?.let { tipsOffs(1, it, type) }
            }
        }
    }

    init {
        itemView.setOnClickListener {
            // Repeated taps on the same row are dropped before tracing or navigating.
            if (XNClickUtil.isOnDoubleClick(itemView)) return@setOnClickListener
            Trace.Builder("qa_list_click")
                .name("问答列表点击")
                .page("首页")
                .type("click")
                .param("QA id", item.id)
                .param("source",
                    when (type) {
                        -21 -> 0
                        -22 -> 1
                        else -> 2
                    }
                )
                .commit()
            QuestionDetailActivity.openQuestionInfo(itemView.context, item)
        }
    }

    /**
     * 举报
     */
    private fun tipsOffs(tipOffType: Int, id: String, reason: Int) {
        // Unlike delete and like, this result is shown without checking whether the activity is
        // finishing.
        repository.loadTipOffs(tipOffType, id, reason).observeForever {
            if (it.isSuccessful) {
                ToastUtils.show("谢谢支持，我们会尽快处理您的举报哦~")
            } else {
                ToastUtils.show(it.msg)
            }
        }
    }

    override fun initData(position: Int, payloads: List<Any>) {
        item = listener.getItem(position)

        // For any type except -23, including null, an anonymous author is replaced by a fixed name
        // and the default avatar, and the anonymous badge stays hidden. For -23 the real author is
        // always shown, and the badge marks anonymity.
        if (type != -23) {
            binding.ivQuestionAnonymous.visibility = View.GONE

            // Avatar and name listeners are set only in the non-anonymous branch, so a recycled
            // view can keep earlier listeners; toUserCenter rechecks item.isAnonymous, so those
            // listeners do nothing.
            if (item.isAnonymous) {
                binding.tvUserName.text = "匿名用户"
                Glide.with(itemView.context).load(R.drawable.base_ic_default_avatar_circle)
                    .into(binding.ivUserHead)
            } else {
                binding.tvUserName.text = item.userName
                Glide.with(itemView.context)
                    .load(item.userHead.image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.drawable.base_ic_default_avatar_circle)
                    .into(binding.ivUserHead)
                binding.ivUserHead.setOnClickListener { toUserCenter(item.userId) }
                binding.tvUserName.setOnClickListener { toUserCenter(item.userId) }
            }
        } else {
            binding.tvUserName.text = item.userName
            Glide.with(itemView.context)
                .load(item.userHead.image)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.base_ic_default_avatar_circle)
                .into(binding.ivUserHead)

            binding.ivQuestionAnonymous.visibility =
                if (item.isAnonymous) View.VISIBLE else View.GONE
        }

        binding.tvAnswerUserName.text = item.answers?.userName

        Glide.with(itemView.context)
            .load(item.answers?.userHead?.image)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.base_ic_default_avatar_circle)
            .into(binding.ivAnswerUserHead)
        binding.ivAnswerUserHead.setOnClickListener { toUserCenter(item.answers?.userId!!) }
        binding.tvAnswerUserName.setOnClickListener { toUserCenter(item.answers?.userId!!) }

        binding.tvQuestionTitle.text = item.title
        // The view is recycled, so the container and every slot are reset first. Each image then
        // makes its child at the same index visible. For example, with two images, children 0 and
        // 1 show and the third slot stays INVISIBLE, which keeps its space in the layout.
        binding.llImage.visibility = View.GONE
        binding.ivImg0.visibility = View.INVISIBLE
        binding.ivImg1.visibility = View.INVISIBLE
        binding.ivImg2.visibility = View.INVISIBLE
        item.images.let {
            if (it.isNotEmpty()) {
                binding.llImage.visibility = View.VISIBLE
                for (i in it.indices) {
                    binding.llImage.getChildAt(i).let { iv ->
                        iv.visibility = View.VISIBLE
                        Glide.with(itemView.context)
                            .load(it[i].image)
                            .placeholder(R.drawable.know_shape_news_img_bg)
                            .error(R.drawable.know_shape_news_img_bg)
                            .into(iv as ImageView)
                    }
                }
            }
        }

        // The answer text and its container are shown only when answers is non-null and its title
        // is non-empty; both other cases hide them.
        item.answers.let {
            if (it != null) {
                if (!TextUtils.isEmpty(it.title)) {
                    binding.tvAnswer.visibility = View.VISIBLE
                    binding.clAnswer.visibility = View.VISIBLE

                    // A good answer's title gets a leading space and is appended to the span
                    // builder together with a CustomImageSpan built from the answer tag drawable.
                    if (it.isGood) {
                        val tag: XNSpan = XNSpan().append(" " + it.title,
                            CustomImageSpan(itemView.context, R.drawable.know_ic_answer_tag, 2))
                        binding.tvAnswer.text = tag
                    } else {
                        binding.tvAnswer.text = it.title
                    }
                } else {
                    binding.tvAnswer.visibility = View.GONE
                    binding.clAnswer.visibility = View.GONE
                }
            } else {
                binding.tvAnswer.visibility = View.GONE
                binding.clAnswer.visibility = View.GONE
            }
        }

        binding.tvAnswerLookCount.text = KnowledgeUtils.lookCount(item.lookCount)
        binding.tvAnswerCount.text = KnowledgeUtils.lookCount(item.answerCount)

        // doFollow neither changes item nor calls this again, so the like label shown here changes
        // only when the row is bound again.
        updateAgreeInfo()
        binding.tvAnswerAgreeCount.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick(itemView)) return@setOnClickListener

            if (Session.isLogin) {
                doFollow(item)
            } else {
                LoginUtil.openShanYanLogin(itemView.context, 4)
            }
        }
        binding.ivQuestionMore.setOnClickListener {
            if (Session.isLogin) {
                XNLog.i("item userId = ${item.userId}    current userId = ${User.id}")
                // userId is an Int compared as text with User.id; a match means the viewer wrote
                // the question and gets the delete dialog, anyone else gets the report dialog.
                if (item.userId.toString() == User.id) {
                    mDeleteDialog.show(item.id)
                } else {
                    mReportDialog.show(item.id)
                }
            } else {
                LoginUtil.openShanYanLogin(itemView.context, 4)
            }
        }
    }

    override fun initData(position: Int) {
    }

    /**
     * Nothing happens for anonymous items or for types -23 and -24; the double-click check here is
     * the no-argument form, not the per-view one.
     */
    private fun toUserCenter(userId: Int) {
        if (item.isAnonymous) return
        if (type != -23 && type != -24) {
            if (XNClickUtil.isOnDoubleClick()) return
            NavigationRoute.goUserCenter(userId.toString())
        }
    }

    private fun updateAgreeInfo() {
        // Zero likes shows the fixed label instead of a formatted count; the left drawable
        // reflects whether the current user has liked.
        binding.tvAnswerAgreeCount.text =
            if (item.thumbsUpNum == 0) "赞" else KnowledgeUtils.lookCount(item.thumbsUpNum)
        binding.tvAnswerAgreeCount.setCompoundDrawablesWithIntrinsicBounds(
            if (item.thumbsUp) R.drawable.know_ic_pressed else R.drawable.know_ic_press,
            0,
            0,
            0
        )
    }

    private fun doFollow(item: QuestionVO) {
        // The request sends the inverse of the current state: 1 to like, 0 to remove a like.
        val thumbsUp = if (item.thumbsUp) 0 else 1
        repository.loadThumbsUp(item.id, null, thumbsUp)
            .observeForever {
                KnowledgeUtils.getActivityFromContext(itemView.context)?.let { act ->
                    if (!act.isFinishing) {
                        if (it.isSuccessful) {
                            // The change is broadcast with the toggled state, while item itself
                            // keeps the old value; the like trace fires only when a like was
                            // added.
                            KnowledgeChanger.notifyFollowChanged(item.id, !item.thumbsUp)

                            if (thumbsUp == 1) {
                                Trace.Builder("qa_like_click")
                                    .name("问答点赞")
                                    .page("问答")
                                    .type("click")
                                    .param("QA id", item.id)
                                    .commit()
                            }

                        } else {
                            ToastUtils.show(it.msg)
                        }
                    }
                }
            }
    }

    /**
     * Implemented by the adapter so the holder can fetch the item for the bound position.
     */
    interface OnQuestionListListener {
        fun getItem(position: Int): QuestionVO
    }
}
