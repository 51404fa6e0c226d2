/*
 * Backs a chat room screen by forwarding room loading, status checks and join, send and quit
 * reports to IMRepository. Where a request carries it, the account mode comes from the service
 * that ARouter resolves at "/mine/provider". It also keeps the room's member count in a LiveData,
 * updated from batches of join and leave actions. It owns audio focus: requestAudioFocus registers
 * a listener that publishes 1 on gain and 2 on any loss, and onCleared releases that focus. Each
 * sent message is reported to Trace with a numeric type taken from its object name.
 */
package com.minoto.module.im.ui

import android.media.AudioManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.base.ui.BaseListViewModel
import com.renlatra.common.User
import com.renlatra.service.mine.IMineProvider
import com.minoto.module.im.repository.IMRepository
import com.minoto.module.im.repository.remote.resp.ChatGroupResp
import com.xn.framework.App
import com.xn.trace.Trace
import io.rong.imlib.model.ChatRoomMemberAction
import io.rong.imlib.model.Message
import io.rong.sticker.message.StickerMessage

class ChatRoomVM : BaseListViewModel() {

    companion object {
        private const val TAG = "GossipVM"
    }

    private val repository = IMRepository()
    /**
     * Member count written by executeChatRoomMember; getData hands out this same instance, so
     * observers see every update.
     */
    private val data = MediatorLiveData<Int>()
    private var isLoadedHotContent = false
    private var mAudioManager: AudioManager? = null

    /**
     * Audio focus state for observers: 1 after a gain, 2 after any kind of loss.
     */
    private val audioFocusData = MediatorLiveData<Int>()

    fun loadData(roomId: String): LiveData<ResponseResult<ChatGroupResp>> = repository.loadChatGroup((ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider).getModeType(), roomId)

    fun getData() = data

    /**
     * A null action list leaves the count unchanged and just returns the LiveData. Each JOIN adds
     * one and any other action type subtracts one. For example, 10 with [JOIN, QUIT, JOIN] posts
     * 11.
     */
    fun executeChatRoomMember(
        roomPersonNum: Int,
        chatRoomMemberActions: MutableList<ChatRoomMemberAction>?
    ): MediatorLiveData<Int>{
        chatRoomMemberActions?.let {
            // Shadows the parameter so the loop can change a local copy.
            var roomPersonNum = roomPersonNum
            for (action in it) {
                if(action.chatRoomMemberAction ==ChatRoomMemberAction.ChatRoomMemberActionType.CHAT_ROOM_MEMBER_JOIN) {
                    roomPersonNum = roomPersonNum + 1
                }else {
                    roomPersonNum = roomPersonNum - 1
                }
            }
            // Setting value directly means this must run on the main thread.
            getData().value = roomPersonNum
        }
        return data
    }

    fun checkUserRoomStatus(roomId: String) = repository.checkUserRoomStatus(roomId)

    fun reportJoinRoomInfo(roomId: String):LiveData<ResponseResult<Any>> {
        val provider = ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider
        val map = hashMapOf<String, Any>()
        map["chatroomId"] = roomId
        map["accountMode"] = provider.getModeType()
        return repository.reportJoinRoomInfo(map)
    }

    fun reportSendMessageAction(roomId: String): LiveData<ResponseResult<Any>> {
        val provider = ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider
        val map = hashMapOf<String, Any>()
        map["chatroomId"] = roomId
        map["accountMode"] = provider.getModeType()
        return repository.reportSendMessageAction(map)
    }

    fun quitChatRoom(roomId:String): LiveData<ResponseResult<Any>> {
        return repository.quitChatRoom(roomId)
    }

    /**
     * A permanent loss abandons focus here, so a later gain needs another requestAudioFocus.
     * Transient and duck losses keep the registration, so a GAIN can still arrive.
     */
    private val mAudioFocusChange = object : AudioManager.OnAudioFocusChangeListener{
        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    audioFocusData.value = 1
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    audioFocusData.value = 2
                    // Here this is the listener itself, the same object that requestAudioFocus
                    // registered.
                    mAudioManager?.abandonAudioFocus(this)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    audioFocusData.value = 2
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->{
                    audioFocusData.value = 2
                }
            }
        }
    }

    fun getMAudioManager(): AudioManager?
    {
        return mAudioManager
    }

    fun setMAudioManager(mAudioManager: AudioManager?) {
        this.mAudioManager = mAudioManager
    }

    fun getAudioFocusData() = audioFocusData

    /**
     * Replaces any manager given through setMAudioManager with the system service before asking
     * for a full gain on the music stream. The returned grant result is not checked.
     */
    fun requestAudioFocus(){
        mAudioManager = ContextCompat.getSystemService(
            App.getContext(),
            AudioManager::class.java
        ) as AudioManager
        mAudioManager?.requestAudioFocus(mAudioFocusChange,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN)
    }

    /**
     * Releases focus so that the system no longer calls back into a ViewModel that has been
     * cleared.
     */
    override fun onCleared() {
        mAudioManager?.abandonAudioFocus(mAudioFocusChange)
        super.onCleared()
    }

    /**
     * A null message sends nothing. Object names not listed below keep type 0, the same code as
     * text.
     */
    fun addMessagePeriod(message: Message?,chatroomId:String?) {
        message?.let {
            val params = mutableMapOf<String, Any?>()
            params["userid"] = User.id
            params["roomid"] = chatroomId
            var type = 0
            when (message.objectName) {
                "RC:TxtMsg" -> {
                    type = 0
                }
                "RC:HQVCMsg" -> {
                    type = 1
                }
                "RC:ImgMsg" -> {
                    type = 2
                }
                "RC:StkMsg" -> {
                    type = 3
                    // For stickers, the sticker's digest is also sent, under the key "emoticon
                    // name".
                    val content = message.content as StickerMessage
                    params["emoticon name"] = content.digest
                }
                "RC:LBSMsg" -> {
                    type = 4
                }
            }
            params["type"] = type
            Trace.Builder("room_message_sending_custom")
                .type("custom")
                .page("聊天室页面")
                .name("聊天室消息发送上报")
                .params(params)
                .commit()
        }
    }
}
