/*
 * Shows a horizontally scrolling row of expert cards inside one item of an outer list. On each
 * bind, the row's data is fetched by position through the callback, copied into a list shared with
 * the inner adapter, sorted by weight and redrawn. Each card shows the expert's avatar, name,
 * specialty, certification, online status and a lock icon. A tap is logged and traced, then sends
 * the user to login, to their own profile, straight into a chat, or first through a reward ad that
 * unlocks the chat.
 */
package com.renlatra.knowledge.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renlatra.base.ktx.image
import com.renlatra.common.Session
import com.renlatra.common.User
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.knowledge.R
import com.renlatra.knowledge.data.EmotionalList
import com.renlatra.knowledge.databinding.KnowEmotionalListItemLayoutBinding
import com.renlatra.knowledge.databinding.KnowEmotionalListLayoutBinding
import com.renlatra.knowledge.repository.remote.resp.EmotionalResp
import com.renlatra.knowledge.ui.weight.RecyclerViewDividerItemDecoration
import com.renlatra.login.ui.LoginUtil
import com.renlatra.service.NavigationRoute
import com.renlatra.service.im.IMCountSP
import com.renlatra.service.im.IMRouteUtils
import com.minoto.ad.OnRewardAdListener
import com.minoto.ad.RewardAd
import com.xn.recyclerview.core.adapter.BaseListAdapter
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import com.hjq.toast.ToastUtils

@SuppressLint("NotifyDataSetChanged")
class EmotionalViewHolder(
    binding: KnowEmotionalListLayoutBinding,
    private val callback: (Int) -> EmotionalList
) : BaseViewHolder(binding.root) {

    /**
     * The inner adapter is handed this same list instance, so clearing and refilling it here
     * changes what the adapter displays, and the adapter must be notified after each change.
     */
    private val emotionalList = mutableListOf<EmotionalResp>()
    private var mEmotionalListAdapter: EmotionalListAdapter? = null

    init {
        mEmotionalListAdapter = EmotionalListAdapter(emotionalList)
        binding.expertRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.expertRecyclerView.adapter = mEmotionalListAdapter
        binding.expertRecyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                LinearLayoutManager(binding.root.context),
                0,
                0f,
                0f,
                8f,
                0f
            )
        )
    }

    /**
     * If the row's emotionalList is null, nothing is cleared, so this recycled holder keeps
     * showing the cards from its previous binding.
     */
    override fun initData(position: Int) {
        val dataBean = callback.invoke(position)
        val list = dataBean.emotionalList
        list?.let {
            emotionalList.clear()
            emotionalList.addAll(it)
            // Sorts by weights in descending order, with null treated as 0; for example, weights
            // 3, null, 7 become 7, 3, null.
            emotionalList.sortWith { a: EmotionalResp, b: EmotionalResp ->
                (b.weights ?: 0) - (a.weights ?: 0)
            }
            mEmotionalListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The constructor list is the outer emotionalList instance, so the count and every bind read
     * the current sorted contents.
     */
    inner class EmotionalListAdapter(private val emotionalList: List<EmotionalResp>) :
        BaseListAdapter() {
        override fun getItemViewCount(): Int {
            return emotionalList.size
        }

        override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return ExpertViewHolder(
                KnowEmotionalListItemLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        /**
         * Loads a reward ad for the tapped card; position is the one captured when that card was
         * bound, and it indexes the shared list when the reward arrives.
         */
        private fun loadChatVideoAd(context: Context, position: Int) {
            RewardAd.Builder()
                .position("ad_pos_emotional_list")
                .source("midas")
                .listener(object : OnRewardAdListener {
                    override fun onClose() {
                        super.onClose()
                    }

                    // Stores a chat count of 5 for this expert and rebinds the card, so the next
                    // bind computes isFree as true and hides the lock, then opens the chat the
                    // user tapped for.
                    override fun onSendReward() {
                        // The key format must match the one read in ExpertViewHolder.initData, or
                        // the reward would never unlock the card.
                        IMCountSP.putInt("im_chat_count_" + emotionalList[position].userId, 5)
                        notifyItemChanged(position)
                        val userId = emotionalList[position].userId
                        if (userId != null) {
                            // If the expert is the current user, the user center opens instead of
                            // a conversation, matching the click path.
                            if (userId == User.id) {
                                NavigationRoute.goUserCenter(userId)
                            } else {
                                IMRouteUtils.openTeacherConversation(
                                    context,
                                    userId
                                )
                            }
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        super.onFailure(code, msg)
                        // Shows a toast asking the user to check the network.
                        ToastUtils.show("请检查网络")
                    }

                }).load()
        }

        private inner class ExpertViewHolder(val binding: KnowEmotionalListItemLayoutBinding) :
            BaseViewHolder(binding.root) {
            override fun initData(position: Int) {
                val resp = emotionalList[position]
                Glide.with(binding.root.context).load(resp.expertHeadimg?.image)
                    .placeholder(R.drawable.know_shape_default_head)
                    .error(R.drawable.know_shape_default_head)
                    .into(binding.expertHead)
                binding.expertName.text = resp.expertName
                binding.expertSummary.text = resp.goodAt ?: ""
                binding.certificationMark.visibility =
                    if (resp.isCertification == 1) View.VISIBLE else View.GONE

                // With chat video ads on, an expert is free only while its stored count is above
                // 0; for example, a count of 5 after a reward means free, while 0 or no entry
                // means locked. With ads off, every expert is free.
                val isFree = if (AdStatusHelper.isImChatVideoAd()) {
                    !(IMCountSP.getInt("im_chat_count_" + resp.userId, 0) <= 0)//达到上限不免费
                } else {
                    true
                }
                binding.ivLocked.isVisible = !isFree
                // 2 shows "in a call", 1 shows "online", and any other value, including null,
                // shows "resting", each with its own background.
                when (resp.onlineStatus) {
                    2 -> {
                        binding.expertOnlineStatus.text = "通话中"
                        binding.expertOnlineStatus.background =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.know_shape_in_the_call_bg
                            )
                    }

                    1 -> {
                        binding.expertOnlineStatus.text = "在线"
                        binding.expertOnlineStatus.background =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.know_shape_online_bg
                            )
                    }

                    else -> {
                        binding.expertOnlineStatus.text = "休息中"
                        binding.expertOnlineStatus.background =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.know_shape_offline_bg
                            )
                    }
                }
                // The listener captures isFree and position from this bind; after a reward,
                // notifyItemChanged rebinds the card, so the next tap sees the updated value.
                binding.root.setOnClickListener {
                    Log.i(TAG, "expertName：${resp.expertName},userId:${resp.userId},当前用户Id:${User.id}")
                    //情感专家点击上报
                    Trace.Builder("emotional_expert_click")
                        .name("情感专家点击")
                        .page("八卦闲聊tab")
                        .param("expertId", resp.userId)
                        .type("click")
                        .commit()
                    // Logged-out users are sent to login with argument 4; logged-in users tapping
                    // their own card go to the user center even if it is locked; a null userId
                    // does nothing.
                    if (Session.isLogin()) {
                        val userId = resp.userId
                        if (userId != null) {
                            if (userId == User.id) {
                                NavigationRoute.goUserCenter(userId)
                            } else {
                                // A locked card plays the reward ad first, and the chat opens only
                                // in onSendReward.
                                if (isFree) {
                                    IMRouteUtils.openTeacherConversation(
                                        binding.root.context,
                                        userId
                                    )
                                } else {
                                    loadChatVideoAd(binding.root.context, position)
                                }
                            }
                        }
                    } else {
                        LoginUtil.openShanYanLogin(binding.root.context, 4)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag for the Log.i call in the card click listener.
         */
        private const val TAG = "ExpertListItemHolder"
    }
}
