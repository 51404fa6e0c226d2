/*
 * Declares the Retrofit HTTP endpoints for the user's own account area: profile edits, push
 * settings, mode and pregnancy updates, account binding, habits, feedback, follows and expert-chat
 * orders. Each method maps to one request whose relative path is resolved against the Retrofit
 * base URL, so "api/v1/…" and bare "user/…" paths differ only by prefix. Most calls return
 * LiveData wrapping ResponseResult, which requires a LiveData call adapter on the Retrofit
 * instance. updateAvatar instead suspends and returns ResponseResult directly, so it must be
 * called from a coroutine.
 */
package com.renlatra.mine.repository.remote

import androidx.lifecycle.LiveData

import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.login.repository.remote.req.LoginReq
import com.renlatra.mine.repository.req.FeedBackReq
import com.renlatra.mine.repository.req.FinishChildReq
import com.renlatra.mine.repository.req.ModelSettingReq
import com.renlatra.mine.repository.req.ResetModelReq
import com.renlatra.mine.repository.req.UnBindReq
import com.renlatra.mine.repository.resp.BindInfos
import com.renlatra.mine.repository.resp.MineHabitBean
import com.renlatra.mine.repository.resp.OrderAdvanceInfo
import com.renlatra.mine.repository.resp.OrderInfo
import com.renlatra.mine.repository.resp.OrderInfos
import com.renlatra.mine.repository.resp.OrderPriceInfo
import com.renlatra.mine.repository.resp.PushSwitchBean
import com.renlatra.mine.repository.resp.UserBean
import com.renlatra.mine.vo.FocusTypeBean
import com.renlatra.service.mine.entities.UserSetting

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MineApi {

    /**
     * The LoginReq is serialized into the request body by the registered converter.
     */
    @POST("api/v1/user/binding")
    fun binding(@Body bindReq: LoginReq): LiveData<ResponseResult<String>>

    /**
     * Form-encoded PUT; each map entry becomes one form field, and updateAvatar reaches the same
     * path.
     */
    @FormUrlEncoded
    @PUT("api/v1/user/head-img")
    fun userImage(@FieldMap hashMap: HashMap<String, String>): LiveData<ResponseResult<Any>>

    /**
     * Same PUT and form fields as userImage, but the reply is returned directly instead of through
     * LiveData.
     */
    @FormUrlEncoded
    @PUT("api/v1/user/head-img")
    suspend fun updateAvatar(@FieldMap hashMap: HashMap<String, String?>): ResponseResult<Any>

    /**
     * If id is null, Retrofit leaves the field out of the form body.
     */
    @FormUrlEncoded
    @PUT("user/cancel-order")
    fun cancelOrder(@Field("id") id: String?): LiveData<ResponseResult<Any>>

    @FormUrlEncoded
    @PUT("api/v1/user/gender")
    fun userSex(@Field("gender") gender: Int): LiveData<ResponseResult<Any>>

    /**
     * Map values are sent as form fields using their string form, so numbers, booleans and text
     * can be mixed in one map.
     */
    @POST("api/v1/user/push/setting")
    @FormUrlEncoded
    fun requestPushSetting(@FieldMap map: HashMap<String, Any?>): LiveData<ResponseResult<Any>>

    @GET("api/v1/user/push/list")
    fun requestPushs(): LiveData<ResponseResult<ArrayList<PushSwitchBean>>>

    @POST("api/v1/user/log-off")
    fun requestDeleteUser(): LiveData<ResponseResult<Any>>

    /**
     * Two overloads post to the same settings path, and Kotlin picks one by request type. Only the
     * ModelSettingReq form parses the reply into UserSetting; the ResetModelReq form keeps it as a
     * raw map.
     */
    @POST("api/v1/user/setting")
    fun requestSetModel(@Body req: ModelSettingReq): LiveData<ResponseResult<UserSetting>>

    @POST("api/v1/user/setting")
    fun requestSetModel(@Body req: ResetModelReq): LiveData<ResponseResult<HashMap<String, Any>>>

    /**
     * The three pregnant endpoints share FinishChildReq and each serializes the whole object, so
     * birthDate is sent even on delete, as an empty string unless it is set.
     */
    @POST("api/v1/pregnant/update-birthDate")
    fun requestUpdateChildDay(@Body req: FinishChildReq): LiveData<ResponseResult<HashMap<String, Any>>>

    @POST("api/v1/pregnant/stop-birthDate")
    fun requestFinishChildDay(@Body req: FinishChildReq): LiveData<ResponseResult<HashMap<String, Any>>>

    @POST("api/v1/pregnant/delete")
    fun requestDeleteChildDay(@Body req: FinishChildReq): LiveData<ResponseResult<HashMap<String, Any>>>

    /**
     * userId is non-null, so the query parameter is always present.
     */
    @GET("api/v1/user/info")
    fun userInfo(@Query("userId") userId: String): LiveData<ResponseResult<UserBean>>

    @GET("api/v1/user/binding-info")
    fun requestBindInfo(): LiveData<ResponseResult<BindInfos>>

    @POST("api/v1/user/unbound")
    fun unBinding(@Body unBind: UnBindReq): LiveData<ResponseResult<Any>>

    @GET("api/v1/period/reset")
    fun requestResetOBPeriod(): LiveData<ResponseResult<Any>>

    @GET("api/v1/habit/listByMe")
    fun requestMineHabits(): LiveData<ResponseResult<ArrayList<MineHabitBean>>>

    @FormUrlEncoded
    @PUT("api/v1/user/nickname")
    fun userNickName(@FieldMap map: HashMap<String, String>): LiveData<ResponseResult<Any>>

    @POST("api/v2/other/feedback/add")
    fun requestSetFeedback(@Body feedBackReq: FeedBackReq): LiveData<ResponseResult<Any>>

    @FormUrlEncoded
    @POST("api/v1/user/focus")
    fun userFocus(@FieldMap hashMap: HashMap<String, String>): LiveData<ResponseResult<Any>>

    @GET("api/v1/user/focus/type")
    fun queryFollowState(@Query("focusUserId") userId: String): LiveData<ResponseResult<FocusTypeBean>>

    /**
     * Both query parameters are non-null Ints, so every request carries a page number and a
     * status.
     */
    @GET("user/order/list")
    fun orderList(@Query("pageNum") pageNum: Int, @Query("status") status: Int): LiveData<ResponseResult<OrderInfos>>

    /**
     * If orderId is null, the id query parameter is omitted.
     */
    @GET("user/order/detail")
    fun orderDetail(@Query("id") orderId: String?): LiveData<ResponseResult<OrderInfo>>

    @GET("user/pay-order")
    fun payOrder(@Query("id") orderId: String?): LiveData<ResponseResult<OrderAdvanceInfo>>

    /**
     * Form-encoded POST carrying only expertPriceId; a null value omits it and leaves the form
     * body empty.
     */
    @FormUrlEncoded
    @POST("user/place-order")
    fun placeOrder(@Field("expertPriceId") expertPriceId: String?): LiveData<ResponseResult<OrderAdvanceInfo>>

    /**
     * If userId is null, the query parameter is dropped.
     */
    @GET("imchat/chatExpertPrice")
    fun chatExpertPrice(@Query("userId") userId: String?): LiveData<ResponseResult<OrderPriceInfo>>

}
