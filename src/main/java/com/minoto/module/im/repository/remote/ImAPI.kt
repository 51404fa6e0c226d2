/*
 * Declares the Retrofit endpoints of the chat module under the imchat/ and api/v1/ paths. Each
 * method returns LiveData<ResponseResult<T>>, which plain Retrofit cannot produce, so the instance
 * in use needs a call adapter that turns calls into LiveData. Only the two report calls use POST
 * with a map body. All the others, including quit and quick reply, are GET requests with query
 * parameters.
 */
package com.minoto.module.im.repository.remote

import androidx.lifecycle.LiveData
import com.renlatra.base.network.v1.ResponseResult
import com.minoto.module.im.repository.remote.resp.ChatGroupResp
import com.minoto.module.im.repository.remote.resp.QuickReplyData
import com.minoto.module.im.repository.remote.resp.TeacherInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Result types differ: the token and the unread count come back as String, the room status as Int,
 * the group as ChatGroupResp and the quick replies as a list, while the rest are Any. Retrofit
 * drops a null expertUserid from the query string, so that request then carries no expertUserid
 * parameter. Query values such as the quick-reply content are URL-encoded into the GET URL.
 */
interface ImAPI {

    /**
     *获取融云token
     */
    @GET("imchat/getRYToken")
    fun loadImToken(): LiveData<ResponseResult<String>>

    /**
     *获取直播聊天群组
     */

    @GET("imchat/chatRoomInfo")
    fun loadChatGroup(
        @Query("accountMode") accountMode: Int,
        @Query("roomId") roomId: String
    ): LiveData<ResponseResult<ChatGroupResp>>

    /**
     *获取老师信息
     */

    @GET("api/v1/user/info")
    fun getTeacherInfo(@Query("userId") userId: String): LiveData<ResponseResult<TeacherInfo>>

    /**
     *获取相应回复列表
     */
    @GET("imchat/reSendInfo")
    fun loadQuickReply(@Query("userId") userId: String): LiveData<ResponseResult<ArrayList<QuickReplyData>>>

    /**
     *老师主动欢迎家长
     */
    @GET("api/v1/user/chatExpert/welcome")
    fun teacherWelcome(@Query("chatExpertId") chatExpertId: String): LiveData<ResponseResult<Any>>

    /**
     *发送快捷键相应回复的内容
     */
    @GET("api/v1/user/chatExpert/quick-reply")
    fun quickReply(
        @Query("chatExpertId") chatExpertId: String,
        @Query("content") content: String
    ): LiveData<ResponseResult<Any>>

    /**
     *获取老师的未回复家长私信个数
     */
    @GET("imchat/receiveChatNums")
    fun getReceiveChatNums(@Query("expertUserid") expertUserid: String?): LiveData<ResponseResult<String>>

    /**
     *用户获取自己在不在房间
     */
    @GET("imchat/checkUserRoomStatus")
    fun checkUserRoomStatus(@Query("roomId") roomId: String): LiveData<ResponseResult<Int>>

    /**
     *上报用户进入房间
     */
    @POST("imchat/chatroom/user/add")
    fun reportJoinRoomInfo(@Body params: HashMap<String, Any>): LiveData<ResponseResult<Any>>

    /**
     *发送消息时上报
     */
    @POST("imchat/chatroom/message/monitor")
    fun reportSendMessageAction(@Body params: HashMap<String, Any>): LiveData<ResponseResult<Any>>

    /**
     *退出直播间
     */
    @GET("imchat/exitRoom")
    fun quitChatRoom(@Query("roomId") roomId: String): LiveData<ResponseResult<Any>>
}
