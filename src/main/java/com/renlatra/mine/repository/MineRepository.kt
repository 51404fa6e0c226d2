/*
 * Gathers the account, profile, mode-setting, child-day, feedback, push and follow calls of
 * MineApi behind plain methods. Each method packs its arguments into a request object or a
 * string-keyed map and returns whatever the MineApi method returns, so callers decide how to run
 * it. Only updateAvatar is a suspend function and goes through API.v2; every other method uses the
 * API.v1 instance held in api.
 */
package com.renlatra.mine.repository

import com.renlatra.base.network.API
import com.renlatra.login.repository.remote.req.LoginReq
import com.renlatra.mine.repository.remote.MineApi
import com.renlatra.mine.repository.req.FeedBackReq
import com.renlatra.mine.repository.req.FinishChildReq
import com.renlatra.mine.repository.req.ModelSettingReq
import com.renlatra.mine.repository.req.ResetModelReq
import com.renlatra.mine.repository.req.UnBindReq
import com.renlatra.mine.repository.resp.PushSwitchBean

class MineRepository {
    /**
     * Created once per repository and shared by every method except updateAvatar.
     */
    private val api = API.v1(MineApi::class.java)

    fun requestLoginOff() = api.requestDeleteUser()

    fun getBindInfo() = api.requestBindInfo()

    /**
     * Every nullable argument is copied into the LoginReq as given, so absent values reach the
     * request as null.
     */
    fun bind(loginType:Int,flashToken:String?,verificationCode:String?,phone:String?,
             accessToken:String?,openId:String?,code :String? ) = api.binding(LoginReq().apply {
        this.flashToken = flashToken
        this.loginType = loginType
        this.phone = phone
        this.verificationCode = verificationCode
        this.accessToken = accessToken
        this.openId = openId
        this.code = code
    })


    fun unBind(loginType:Int) = api.unBinding(UnBindReq().apply {
        this.bindingType = loginType
    })



    fun resetOBPeriod() = api.requestResetOBPeriod()

    /**
     * Builds a ResetModelReq positionally from nullable values; modelSetting below sends a
     * ModelSettingReq with non-null values through the same requestSetModel name.
     */
    fun resetModel(model:Int?,
                   menstrual:Int?,
                   cycle:Int?,
                   birthDate:String? ) = api.requestSetModel(ResetModelReq(model,menstrual,cycle,birthDate))


    fun modelSetting(model:Int,
                     menstrual:Int,
                     cycle:Int,
                     birthDate:String ,
                     periodStartDate:String ,
                     periodEndDate:String ) = api.requestSetModel(ModelSettingReq().apply {
        this.mode = model
        this.birthDate = birthDate
        this.customPeriodAverageDays = menstrual
        this.customPeriodCycleDay = cycle
        this.periodStartDate = periodStartDate
        this.periodEndDate = periodEndDate
    })

    /**
     * finishChildDay, updateChildDay and deleteChildDay send the same FinishChildReq shape and
     * differ only in the endpoint called.
     */
    fun finishChildDay(pregnantId:Int,
                       birthDate:String) =
    api.requestFinishChildDay(FinishChildReq().apply {  this.pregnantId = pregnantId
    this.birthDate = birthDate

    })

    fun updateChildDay(pregnantId:Int,
                       birthDate:String) =
        api.requestUpdateChildDay(FinishChildReq().apply {  this.pregnantId = pregnantId
            this.birthDate = birthDate

        })

    fun deleteChildDay(pregnantId:Int,
                       birthDate:String) =
        api.requestDeleteChildDay(FinishChildReq().apply {  this.pregnantId = pregnantId
            this.birthDate = birthDate

        })

    fun getHabitList() = api.requestMineHabits()



    fun feedBack(feedback:String,phoneNo:String) = api.requestSetFeedback(FeedBackReq().apply {
        this.msg = feedback
        this.phone = phoneNo
    })

    fun getPushSwitch() = api.requestPushs()



    /**
     * Sends the bean's flag and pushState under the keys pushFlag and pushState.
     */
    fun pushSetting(pushSwitchBean:PushSwitchBean) = api.requestPushSetting(hashMapOf("pushFlag" to pushSwitchBean.flag,"pushState" to pushSwitchBean.pushState))



    fun getUserCenterInfo(userId:String) =
           api.userInfo(userId)

    fun updateSex(gender:Int) =
            api.userSex(gender)

    /**
     * type is converted to a string so the map holds only string values, e.g. type 1 becomes "1".
     */
    fun setFocus(focusId:String,type:Int) =
        api.userFocus(hashMapOf("focusUserId" to focusId,"type" to type.toString()))

    fun setUserNickName(name:String) =
        api.userNickName(hashMapOf("nickName" to name))

    fun setUserAvatar(url:String) =
        api.userImage(hashMapOf("imgUrl" to url))

    /**
     * Builds a fresh API.v2 proxy on each call; a null url goes into the map as a null value.
     */
    suspend fun updateAvatar(url:String?) =
        API.v2(MineApi::class.java).updateAvatar(hashMapOf("imgUrl" to url))


    fun queryFocus(focusId:String) =
        api.queryFollowState(focusId)

}
