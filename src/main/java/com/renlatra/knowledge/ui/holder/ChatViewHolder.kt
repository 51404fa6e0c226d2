/*
 * Shows up to two chat groups for one row of an outer list, and opens a group's chat room when it
 * is tapped. The outer adapter's callback gives the row's ChatGroupList, and initData copies the
 * sorted top groups into a list that the nested adapter also reads. Each nested row loads the room
 * avatar, the name, the online count and the stacked member heads. A tap records a trace event,
 * then joins the room through the IM provider or asks the user to log in first.
 */
package com.renlatra.knowledge.ui.holder

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.renlatra.base.ktx.image
import com.renlatra.common.Session
import com.renlatra.knowledge.R
import com.renlatra.knowledge.data.ChatGroupList
import com.renlatra.knowledge.databinding.KnowChatGroupListLayoutBinding
import com.renlatra.knowledge.databinding.KnowChatListItemLayoutBinding
import com.renlatra.knowledge.repository.remote.resp.ChatGroupResp
import com.renlatra.knowledge.ui.weight.RecyclerViewDividerItemDecoration
import com.renlatra.knowledge.ui.weight.StackOverHeadView
import com.renlatra.login.ui.LoginUtil
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.im.IIMProvider
import com.xn.recyclerview.core.adapter.BaseListAdapter
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace

/**
 * The callback turns an adapter position into that row's data, and the activity is passed to
 * joinChatRoom.
 */
class ChatViewHolder(binding: KnowChatGroupListLayoutBinding,
                     val activity: FragmentActivity,
                     private  val callback:(Int)->ChatGroupList) : BaseViewHolder(binding.root) {
    companion object{
        private const val TAG = "ChatViewHolder"
    }
    /**
     * The nested adapter holds this same list object, so clearing and refilling it here, followed
     * by notifyDataSetChanged, changes what it draws.
     */
    private val chatGroupList = mutableListOf<ChatGroupResp>()
    private var mChatGroupAdapter:ChatGroupAdapter?=null
    init {
        mChatGroupAdapter = ChatGroupAdapter(chatGroupList)
        binding.chatGroupRecyclerView.adapter = mChatGroupAdapter
        // The decoration is added once here, in init, so binding the row again does not stack more
        // dividers.
        binding.chatGroupRecyclerView.addItemDecoration( RecyclerViewDividerItemDecoration(LinearLayoutManager(binding.root.context),0,0f,0f,0f,12f))
    }

    override fun initData(position: Int) {
        // If the group list is null, nothing runs, and the groups from the last bind stay on
        // screen.
        callback(position).chatGroupList?.let {it ->
            // highest weight first, at most two groups are shown
            (it as MutableList).sortWith { c1, c2 ->
                (c2.weights?:0)-(c1.weights?:0)
            }
            chatGroupList.clear()
            // With five groups only the first two are kept, while with one group that one is kept.
            val l=if (it.size>2)it.subList(0,2)else it
            chatGroupList.addAll(l)
            mChatGroupAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * The adapter only reads the list it is given and leaves all changes to initData.
     */
    private inner class ChatGroupAdapter(private val chatGroupRespList: List<ChatGroupResp>) : BaseListAdapter() {
        override fun getItemViewCount(): Int {
            return chatGroupRespList.size
        }

        override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

            return ChatGroupViewHolder(KnowChatListItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
        }
        private inner class ChatGroupViewHolder(val binding:KnowChatListItemLayoutBinding) : BaseViewHolder(binding.root) {
            override fun initData(position: Int) {
               val chatGroupResp = chatGroupRespList[position]
                Glide.with(binding.root.context)
                    .load(chatGroupResp.roomAvatar?.image)
                    .placeholder(R.drawable.know_ic_default_head_img)
                    .error(R.drawable.know_ic_default_head_img)
                    .into( binding.chatGroupHead)
                // Rows alternate backgrounds, so position 0 gets the first shape and position 1
                // gets the second.
                binding.knowChatGroupItemLayout.background = if (position % 2 == 0)ContextCompat.getDrawable(binding.root.context, R.drawable.know_shape_chat_group_first_bg)else ContextCompat.getDrawable(binding.root.context, R.drawable.know_shape_chat_group_second_bg)
                binding.chatGroupName.text =  chatGroupResp.roomName
                // A null count becomes 0, which hides the stacked heads below.
                val personNum = chatGroupResp.roomPersonNum ?:0
                binding.chatGroupOnlineNumberOfPeople.text = "${personNum}人在线"
                val headList = mutableListOf<String>()
                chatGroupResp.userList?.let {
                    for (user in it) {
                        // A null avatar becomes an empty string, so the list has one entry per
                        // user.
                        headList.add(user.headimg ?:"")
                    }
                }
                // The view is also cleared when hidden, so a recycled row does not keep the heads
                // of an earlier group.
                if (headList.isNotEmpty() && personNum > 0) {
                    binding.userHeadView.visibility = View.VISIBLE
                    binding.userHeadView.setHeadData(headList, personNum)
                } else {
                    binding.userHeadView.removeAllViews()
                    binding.userHeadView.visibility = View.GONE
                }
                // The trace event is sent on every tap, even when the room id is null or the user
                // is not logged in.
                binding.root.setOnClickListener {
                    Log.i(TAG,"roomId: ${ chatGroupResp.id}")
                    Trace.Builder("group_chat_click")
                        .name("群聊点击")
                        .page("八卦闲聊tab")
                        .param("groupId","${ chatGroupResp.id}")
                        .type("click")
                        .commit()
                    chatGroupResp.id?.let {roomId->
                        if (Session.isLogin()) {
                            // If no IIMProvider is registered under this path, get yields null
                            // and the tap does nothing.
                            HealthProvider.get<IIMProvider>("/im/provider").let {
                                it?.joinChatRoom(
                                    activity,
                                    "$roomId",
                                    chatGroupResp.roomName ?:""
                                )
                            }
                        } else {
                            // The user is not logged in, so the login screen is opened and the
                            // room is not joined.
                            LoginUtil.openShanYanLogin(binding.root.context, 4)
                        }
                    }

                }
            }
        }
    }
}
