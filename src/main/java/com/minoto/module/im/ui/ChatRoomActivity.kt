/*
 * Hosts one Rong chat room: the room's conversation fragment, a short row of member avatars, a
 * member count and a text or voice notice panel. The room id arrives in the intent, and initData
 * starts loading the room and the user's own status through ChatRoomVM. Two mute flags, one for
 * the room and one for the user, are merged and pushed to the fragment, but only once it reports
 * itself created. Room and message listeners register after the room data answers. On destroy the
 * screen leaves the room with the client and the view model, releases the player and removes its
 * message listener.
 */
package com.minoto.module.im.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.renlatra.base.network.API
import com.renlatra.common.User
import com.renlatra.service.NavigationRoute
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.im.IIMProvider
import com.minoto.module.im.R
import com.minoto.module.im.databinding.ImActivityChatRoomBinding
import com.minoto.module.im.databinding.ImItemChatRoomHeadBinding
import com.minoto.module.im.repository.local.ImSP
import com.minoto.module.im.util.MediaUtils
import com.minoto.module.im.util.RxTimer
import com.xn.framework.ui.BaseActivity
import com.xn.player.core.IPodPlayer
import com.xn.player.media.PodMediaPlayer
import com.xn.recyclerview.core.adapter.BaseListAdapter
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import com.xn.utils.StatusBarUtil
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.event.actionevent.ClearEvent
import io.rong.imkit.event.actionevent.DeleteEvent
import io.rong.imkit.event.actionevent.DownloadEvent
import io.rong.imkit.event.actionevent.InsertEvent
import io.rong.imkit.event.actionevent.MessageEventListener
import io.rong.imkit.event.actionevent.RecallEvent
import io.rong.imkit.event.actionevent.RefreshEvent
import io.rong.imkit.event.actionevent.SendEvent
import io.rong.imkit.event.actionevent.SendMediaEvent
import io.rong.imkit.userinfo.db.model.ChatRoomUserInfo
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.ChatRoomInfo
import io.rong.imlib.model.ChatRoomMemberAction
import io.rong.imlib.model.Conversation

/**
 * Opened through the router path below, with "targetId" and "title" extras; it acts as the
 * fragment's conversation listener so the fragment can report when it is ready to take the mute
 * state.
 */
@Route(path = "/im/chat_room")
class ChatRoomActivity : BaseActivity(),
    ConversationFragment.OnConversationListener {

    private lateinit var mBinding: ImActivityChatRoomBinding
    /**
     * Looked up by the "conversation" tag first, so after a recreate the existing fragment is
     * reused instead of stacked.
     */
    private var conversationFragment: ConversationFragment? = null
    private var chatroomId: String? = null
    /**
     * Set from the user's own room status; the fragment is muted when either this or the room-wide
     * flag is true.
     */
    private var isForbiddenWords: Boolean = false
    private var isChatRoomForbiddenWords: Boolean = false
    /**
     * Starts from the client's room info and is then carried through each member change, so the
     * subtitle always shows the last computed count.
     */
    private var roomPersonNum: Int = 0
    /**
     * Shared by the avatar adapter, the admin data pushed to the fragment and the avatar click
     * handler; it is replaced as a whole on each successful load.
     */
    val memberInfoData = mutableListOf<ChatRoomUserInfo>()
    private lateinit var mChatRoomVM: ChatRoomVM
    private lateinit var mMemberHeadAdapter: BaseListAdapter
    /**
     * Stays null when the room has no loaded voice notice, which makes the play button do nothing.
     */
    private var noticeVoicePath: String? = null
    private var podMediaPlayer: PodMediaPlayer? = null
    private var messageEventListener: MessageEventListener? = null
    /**
     * Mute updates from either load are only forwarded after the fragment calls
     * onConversationCreated; before that, onConversationCreated applies both flags itself.
     */
    private var isConversationCreated = false
    private var timer: RxTimer? = null
    /**
     * True only while the notice was opened automatically on a first join, so playing the voice to
     * the end can close the panel once.
     */
    private var autoCloseNotice = false


    /**
     * Makes the status bar translucent with light icons before inflating, so the layout can draw
     * under it.
     */
    override fun setContentView() {
        translucentStatus()
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false)
        mBinding = ImActivityChatRoomBinding.inflate(layoutInflater)
        setContentView(mBinding.root, false)
    }


    /**
     * Builds the fragment, header, notice panel and avatar row; it does not touch the view model,
     * which initData creates afterwards.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .init()
        conversationFragment =
            supportFragmentManager.findFragmentByTag("conversation") as ConversationFragment?
        if (conversationFragment == null) {
            conversationFragment = ConversationFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.mConversion, conversationFragment!!, "conversation")
                .commitAllowingStateLoss()
        }
        // The fragment gets the first chance to handle back (for example closing an input panel),
        // and only when it declines does the screen close.
        mBinding.imgBack.setOnClickListener {
            if (conversationFragment?.onBackPressed() == false) {
                finish()
            }
        }

        // Titles longer than six characters are cut: "ABCDEFGHIJ" becomes "ABCDEF...".
        var title = intent.getStringExtra("title")
        if (title != null && title.length > 6) {
            title = title.substring(0, 6) + "..."
        }
        mBinding.tvTitle.text = title

        // Closing the panel by hand also clears autoCloseNotice, so a later voice completion will
        // not schedule another close.
        mBinding.imgNotice.setOnClickListener {
            if (mBinding.csNotice.visibility == View.VISIBLE) {
                mBinding.csNotice.visibility = View.GONE
                autoCloseNotice = false
            } else {
                mBinding.csNotice.visibility = View.VISIBLE
            }
        }
        // Takes audio focus through the view model first; focus value 2, observed in initData,
        // stops the player.
        mBinding.llPlayNoticeVoice.setOnClickListener {
            if (noticeVoicePath != null) {
                mChatRoomVM.requestAudioFocus()
                initAudioPlayer()
            }
        }
        mBinding.rvMemberHead.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Shows at most five heads whatever the member count: 12 members give 5 items, 3 members
        // give 3.
        mMemberHeadAdapter = object : BaseListAdapter() {
            override fun getItemViewCount(): Int =
                memberInfoData.size.coerceAtMost(5)

            override fun onCreateBaseViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): BaseViewHolder {
                return object : BaseViewHolder(
                    ImItemChatRoomHeadBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ).root
                ) {

                    override fun initData(position: Int) {
                        val binding = ImItemChatRoomHeadBinding.bind(itemView)
                        // A null or empty head image falls back to the bundled default icon.
                        if (memberInfoData[position].headimg.isNullOrEmpty()) {
                            Glide.with(parent.context).load(R.mipmap.im_default_head_icon)
                                .into(binding.imgHead)
                        } else {
                            Glide.with(parent.context).load(memberInfoData[position].headimg)
                                .into(binding.imgHead)
                        }
                        // Each avatar opens the user centre for that member's id, read when
                        // clicked.
                        itemView.setOnClickListener {
                            NavigationRoute.goUserCenter("${memberInfoData[position].userId}")
                        }
                    }
                }
            }
        }
        mBinding.rvMemberHead.adapter = mMemberHeadAdapter
    }


    /**
     * chatroomId must be set before getRoomPersonNum runs, since that call sends it to the client.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mChatRoomVM = ViewModelProvider(this).get(ChatRoomVM::class.java)
        chatroomId = intent.getStringExtra("targetId")
        getRoomPersonNum()
        // Every observer below is tied to this screen's lifecycle, so results arriving after
        // destroy are dropped.
        chatroomId?.let { it ->
            mChatRoomVM.loadData(it).observe(
                this
            ) {
                // An unsuccessful or empty result leaves the member list and notice views as they
                // were.
                if (it.isSuccessful) {
                    if (it.getData() == null) return@observe
                    val list = it.getData()?.userList
                    if (list != null) {
                        memberInfoData.clear()
                        memberInfoData.addAll(list)
                        mMemberHeadAdapter.notifyDataSetChanged()
                        setAdminsData()
                    }
                    // Both notices empty hides the panel and its icon; otherwise the voice URL and
                    // its duration are prepared, and shown with the text notice where present.
                    if (it.getData()?.roomNotice.isNullOrEmpty()) {
                        if (it.getData()?.roomVoiceNotice.isNullOrEmpty()) {
                            mBinding.csNotice.visibility = View.GONE
                            mBinding.imgNotice.visibility = View.GONE
                        } else {
                            noticeVoicePath =
                                API.genImageUrl(it.getData()?.roomVoiceNotice)
                            mBinding.tvNotice.text = it.getData()?.roomNotice
                            mBinding.tvVoiceDuration.text =
                                "${MediaUtils.getMediaDuration(noticeVoicePath)}\u2033"
                            mBinding.imgNotice.visibility = View.VISIBLE
                            // Within this branch the text notice is empty, so its line is hidden
                            // and only the voice row remains.
                            if (it.getData()?.roomNotice.isNullOrEmpty()) {
                                mBinding.tvNotice.visibility = View.GONE
                            }
                            if (it.getData()?.roomVoiceNotice.isNullOrEmpty()) {
                                mBinding.llPlayNoticeVoice.visibility = View.GONE
                            }
                            // On the first visit the panel opens by itself and a five second close
                            // is scheduled.
                            if (ImSP.isFirstJoinChatRoom(chatroomId)) {
                                mBinding.csNotice.visibility = View.VISIBLE
                                autoCloseNotice = true
                                setNoticeViewGoneDelay()
                            }
                        }
                    } else {
                        noticeVoicePath =
                            API.genImageUrl(it.getData()?.roomVoiceNotice)
                        mBinding.tvNotice.text = it.getData()?.roomNotice
                        mBinding.tvVoiceDuration.text =
                            "${MediaUtils.getMediaDuration(noticeVoicePath)}\u2033"
                        mBinding.imgNotice.visibility = View.VISIBLE
                        if (it.getData()?.roomNotice.isNullOrEmpty()) {
                            mBinding.tvNotice.visibility = View.GONE
                        }
                        if (it.getData()?.roomVoiceNotice.isNullOrEmpty()) {
                            mBinding.llPlayNoticeVoice.visibility = View.GONE
                        }
                        if (ImSP.isFirstJoinChatRoom(chatroomId)) {
                            mBinding.csNotice.visibility = View.VISIBLE
                            autoCloseNotice = true
                            setNoticeViewGoneDelay()
                        }
                    }
                    // Recorded after the first-join check, so the panel opens automatically on one
                    // visit only.
                    ImSP.setJoinChatRoom(chatroomId)
                    // A room status of 2 sets the room-wide mute flag.
                    isChatRoomForbiddenWords = it.getData()?.status == 2
                    if (isConversationCreated) {
                        conversationFragment?.isForbiddenWords(
                            if (!isForbiddenWords && !isChatRoomForbiddenWords) {
                                false
                            } else true
                        )
                    }
                }
                // Runs after every result, successful or not, so the room listeners are set even
                // if loading fails.
                initRoomListener()
            }

            // A status of 2 from this call sets the user's own mute flag, merged with the room
            // flag the same way as above.
            mChatRoomVM.checkUserRoomStatus(it).observe(this) { res ->
                if (res.isSuccessful) {
                    isForbiddenWords = res.getData() == 2
                    if (isConversationCreated) {
                        conversationFragment?.isForbiddenWords(
                            if (!isForbiddenWords && !isChatRoomForbiddenWords) {
                                false
                            } else true
                        )
                    }
                }
            }

            // Observing is what triggers the report; the result is not used.
            mChatRoomVM.reportJoinRoomInfo(it).observe(this) {

            }

            // Value 2 stops the notice player; value 1 is received but does nothing.
            mChatRoomVM.getAudioFocusData().observe(this) {
                when (it) {
                    1 -> {

                    }
                    2 -> {
                        podMediaPlayer?.stop()

                    }
                }
            }
        }

    }

    /**
     * Count 0 asks for no member list, only the room info with its total member count.
     */
    private fun getRoomPersonNum() {
        RongChatRoomClient.getInstance().getChatRoomInfo(
            chatroomId,
            0,
            ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC,
            object : IRongCoreCallback.ResultCallback<ChatRoomInfo>() {
                override fun onSuccess(chatRoomInfo: ChatRoomInfo) {
                    // The callback writes straight into the subtitle; errors leave the subtitle
                    // unchanged.
                    roomPersonNum = chatRoomInfo.totalMemberCount
                    mBinding.tvSubtitle.text = "$roomPersonNum\u4eba"
                }

                override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
                }
            })
    }


    /**
     * Sets three listeners: member changes update the count, room actions turn errors into toasts,
     * and message events report sends.
     */
    private fun initRoomListener() {
        RongChatRoomClient.setChatRoomMemberListener(object :
            RongChatRoomClient.ChatRoomMemberActionListener {

            override fun onMemberChange(
                chatRoomMemberActions: MutableList<ChatRoomMemberAction>?,
                roomId: String?,
            ) {
                // The view model derives the new count from the current one and the joins and
                // leaves in this batch; the result becomes the base for the next batch.
                mChatRoomVM.executeChatRoomMember(roomPersonNum, chatRoomMemberActions)
                    .observe(this@ChatRoomActivity) {
                        roomPersonNum = it
                        mBinding.tvSubtitle.text = "$roomPersonNum\u4eba"
                    }
            }
        })
        RongChatRoomClient.setChatRoomAdvancedActionListener(object :
            RongChatRoomClient.ChatRoomAdvancedActionListener {

            // A destroyed room only shows a toast; the screen stays open.
            override fun onDestroyed(
                chatRoomId: String?,
                type: IRongCoreEnum.ChatRoomDestroyType?,
            ) {
                ToastUtils.show("\u804a\u5929\u5ba4\u5df2\u89e3\u6563\uff0c\u65e0\u6cd5\u53d1\u9001\u4fe1\u606f")
            }

            // A mute error also mutes the fragment at once; being kicked or no longer in the room
            // shows a toast and closes the screen; other codes are ignored.
            override fun onError(
                chatRoomId: String?,
                errorCode: IRongCoreEnum.CoreErrorCode?,
            ) {
                if (errorCode == IRongCoreEnum.CoreErrorCode.FORBIDDEN_IN_CHATROOM) {
                    ToastUtils.show("\u7981\u8a00\u4e2d\uff0c\u65e0\u6cd5\u53d1\u9001\u4fe1\u606f")
                    conversationFragment?.isForbiddenWords(true)
                } else if (errorCode == IRongCoreEnum.CoreErrorCode.RC_CHATROOM_NOT_EXIST) {
                    ToastUtils.show("\u804a\u5929\u5ba4\u5df2\u89e3\u6563\uff0c\u65e0\u6cd5\u53d1\u9001\u4fe1\u606f")
                } else if (errorCode == IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE) {
                    ToastUtils.show("\u7f51\u7edc\u5f02\u5e38")
                } else if (errorCode == IRongCoreEnum.CoreErrorCode.KICKED_FROM_CHATROOM
                    || errorCode == IRongCoreEnum.CoreErrorCode.NOT_IN_CHATROOM
                ) {
                    ToastUtils.show("\u60a8\u5df2\u88ab\u8e22\u51fa\u804a\u5929\u5ba4")
                    finish()
                }
            }

            override fun onJoining(chatRoomId: String?) {
            }

            override fun onJoined(chatRoomId: String?) {
            }

            override fun onQuited(chatRoomId: String?) {
            }

            override fun onReset(chatRoomId: String?) {
            }
        })

        // Kept in a field so onDestroy can remove the same instance.
        messageEventListener = MyMessageEventListener()
        IMCenter.getInstance().addMessageEventListener(messageEventListener)
    }

    /**
     * Skipped when either the room id or the message target is null.
     */
    private fun reportSendMessageAction(targetId: String?) {
        if (chatroomId != null && targetId != null) {
            mChatRoomVM.reportSendMessageAction(targetId).observe(this) {

            }
        }
    }


    /**
     * One timer is created lazily and reused; each call schedules hiding the notice panel after
     * 5000 ms.
     */
    private fun setNoticeViewGoneDelay() {
        if (timer == null)
            timer = RxTimer()
        timer?.timer(5000) { mBinding.csNotice.visibility = View.GONE }
    }


    /**
     * Back goes to the fragment first as with the header button; the method returns false for
     * every key, so the event is never marked handled here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (conversationFragment?.onBackPressed() == false) {
                finish()
            }
        }
        return false
    }


    /**
     * Resumes the notice voice if a player exists, pairing with the stop in onPause.
     */
    override fun onResume() {
        super.onResume()
        podMediaPlayer?.resume()
    }


    override fun onPause() {
        super.onPause()
        podMediaPlayer?.stop()
        ToastUtils.cancel()
    }

    /**
     * Ends the page exposure trace when the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        podMediaPlayer?.stop()
        Trace.Builder("chatroom_viewpage")
            .type("pageEnd")
            .page("\u804a\u5929\u5ba4\u9875\u9762")
            .name("\u804a\u5929\u5ba4\u66dd\u5149\u65f6\u957f")
            .commit()
    }

    override fun onDestroy() {

        super.onDestroy()
        // The conversation route goes back to the default screen that HealthIMManager sets, so
        // later private and group chats open there.
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            TeacherConversationActivity::class.java
        )
        // Released after the base teardown; the player is created only on the first voice tap, so
        // it may still be null here.
        podMediaPlayer?.release()
        // Leaves the room on the client side, then tells the server through the view model.
        chatroomId?.let {
            RongChatRoomClient.getInstance()
                .quitChatRoom(it, null)
            // The call is sent once observed; the screen is going away, so nothing waits for the answer.
            mChatRoomVM.quitChatRoom(it).observeForever { }
        }
        // Removed here because IMCenter holds listeners beyond this screen's life.
        messageEventListener?.let { IMCenter.getInstance().removeMessageEventListener(it) }
    }

    /**
     * The fragment calls this when ready; from then on later status results are forwarded
     * directly, and the current merged flag is applied now.
     */
    override fun onConversationCreated() {
        isConversationCreated = true
        conversationFragment?.isForbiddenWords(
            if (!isForbiddenWords && !isChatRoomForbiddenWords) {
                false
            } else true
        )

        // The join notice is sent only after the conversation exists.
        sendJoinChatroomNotifyMessage()
    }


    /**
     * Passes the whole member list to the fragment, tagged as a chat room conversation.
     */
    private fun setAdminsData() {
        conversationFragment?.setAdminsData(memberInfoData, Conversation.ConversationType.CHATROOM)

    }

    /**
     * Sends nothing when the room id or the IM provider is missing.
     */
    private fun sendJoinChatroomNotifyMessage() {
        chatroomId?.let {
            val imProvider = HealthProvider.get("/im/provider") as IIMProvider?
            imProvider?.sendJoinChatroomNotifyMessage(it, User.name)
        }
    }


    /**
     * Handles send failures from message events the same way as room action errors, except a mute
     * error here shows no toast.
     */
    private fun executeErrorCode(errorCode: RongIMClient.ErrorCode?) {
        if (errorCode == RongIMClient.ErrorCode.FORBIDDEN_IN_CHATROOM) {
            conversationFragment?.isForbiddenWords(true)
        } else if (errorCode == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST) {
            ToastUtils.show("\u804a\u5929\u5ba4\u5df2\u89e3\u6563\uff0c\u65e0\u6cd5\u53d1\u9001\u4fe1\u606f")
        } else if (errorCode == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE) {
            ToastUtils.show("\u7f51\u7edc\u5f02\u5e38")
        } else if (errorCode == RongIMClient.ErrorCode.KICKED_FROM_CHATROOM
            || errorCode == RongIMClient.ErrorCode.NOT_IN_CHATROOM
        ) {
            ToastUtils.show("\u60a8\u5df2\u88ab\u8e22\u51fa\u804a\u5929\u5ba4")
            finish()
        }
    }

    /**
     * Acts as a play/stop toggle: a playing notice stops, otherwise the player is created once
     * with its listener and starts the notice voice.
     */
    private fun initAudioPlayer() {
        Log.e("tag", podMediaPlayer?.state.toString())
        if (podMediaPlayer?.isPlaying == true) {
            podMediaPlayer?.stop()
        } else {
            if (podMediaPlayer == null) {
                podMediaPlayer = PodMediaPlayer(this)
                // The listener swaps the voice icon between the animated GIF while playing and the
                // still image when paused, stopped or done.
                podMediaPlayer!!.registerListener(object : IPodPlayer.OnPlayListener {
                    override fun onPlayStart() {
                        Glide.with(this@ChatRoomActivity).asGif()
                            .load(R.mipmap.im_notice_voice2).into(mBinding.imgVoice)
                    }

                    override fun onPlayPaused() {
                        mBinding.imgVoice.setImageResource(R.mipmap.im_notice_voice)
                    }

                    // Rechecks isPlaying so the animation only returns if playback really resumed.
                    override fun onPlayResumed() {
                        if (podMediaPlayer?.isPlaying == true)
                            Glide.with(this@ChatRoomActivity).asGif()
                                .load(R.mipmap.im_notice_voice2).into(mBinding.imgVoice)
                    }

                    override fun onPlayStopped() {
                        mBinding.imgVoice.setImageResource(R.mipmap.im_notice_voice)
                    }

                    override fun onPlayError(code: Int, msg: String?) {
                    }

                    // After an automatically opened notice has been heard in full, the panel
                    // closes five seconds later, once only.
                    override fun onPlayCompleted() {
                        if (autoCloseNotice) {
                            autoCloseNotice = false
                            setNoticeViewGoneDelay()
                        }
                        mBinding.imgVoice.setImageResource(R.mipmap.im_notice_voice)
                    }

                    override fun onPlayConnect() {
                    }

                    override fun onPlayProgressUpdated(curMs: Int, durationMs: Int) {
                    }

                    override fun onPlayBufferingUpdated(percent: Int) {
                    }
                })
            }
            // Cancels a pending auto-close so the panel stays open while the voice plays.
            timer?.cancel()
            // Callers only reach this with a voice path, since the click handler checks
            // noticeVoicePath first.
            podMediaPlayer!!.play(noticeVoicePath!!)
        }
    }


    /**
     * Inner class, so it can use the activity's view model, room id and error handling.
     */
    inner class MyMessageEventListener : MessageEventListener {
        override fun onSendMessage(sendEvent: SendEvent?) {
            // A successful send is both reported and added to the view model's message period
            // record for this room.
            if (sendEvent != null && sendEvent.event == 1) {
                // message sent
                reportSendMessageAction(sendEvent.message?.targetId)
                mChatRoomVM.addMessagePeriod(sendEvent.message, chatroomId)
            } else if (sendEvent != null && sendEvent.event == 2) {
                // sending failed
                executeErrorCode(sendEvent.code)
            }
        }

        /**
         * Media messages follow the same rule: event 1 reports the send, event 2 goes to the error
         * handler.
         */
        override fun onSendMediaMessage(sendMediaEvent: SendMediaEvent?) {
            if (sendMediaEvent != null && sendMediaEvent.event == 1) {
                reportSendMessageAction(sendMediaEvent.message?.targetId)
                mChatRoomVM.addMessagePeriod(sendMediaEvent.message, chatroomId)
            } else if (sendMediaEvent != null && sendMediaEvent.event == 2) {
                executeErrorCode(sendMediaEvent.code)
            }
        }

        override fun onRecallEvent(recallEvent: RecallEvent?) {
        }

        override fun onClearMessages(clearEvent: ClearEvent?) {
        }

        override fun onDeleteMessage(deleteEvent: DeleteEvent?) {
        }

        override fun onRefreshEvent(refreshEvent: RefreshEvent?) {
        }

        override fun onInsertMessage(insertEvent: InsertEvent?) {
        }

        override fun onDownloadMessage(downloadEvent: DownloadEvent?) {
        }

    }

}
