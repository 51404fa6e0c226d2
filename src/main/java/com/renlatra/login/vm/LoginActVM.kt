/*
 * Runs phone and third-party sign-in and SMS code requests through LoginRepository and reports
 * each result through the callback interfaces below. On a successful login the returned entity is
 * stored with LoginManager first. If the mine provider reports a nonzero mode, the profile is then
 * copied into a UserInfo and passed to the provider's syncData, and the login callback fires only
 * when that sync answers. A failed sync logs the session out before the error is reported.
 */
package com.renlatra.login.vm

import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.common.Session
import com.renlatra.login.LoginManager
import com.renlatra.login.repository.LoginRepository
import com.renlatra.login.repository.remote.resp.UserInfoEntity
import com.renlatra.service.mine.IMineProvider
import com.renlatra.service.mine.entities.UserInfo

class LoginActVM : ViewModel() {
    private val repository: LoginRepository = LoginRepository()
    /**
     * The provider is looked up through ARouter by path, and the result is cast at once. If the
     * lookup returns null or another type, the cast throws while the view model is being built.
     */
    val service: IMineProvider = ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider

    fun login(
        loginType: Int,
        flashToken: String?,
        verificationCode: String?,
        phone: String?,
        accessToken: String?,
        openId: String?,
        code: String?,
        callback: LoginCallback
    ) {
        // The returned LiveData is observed with observeForever, which needs no lifecycle owner.
        // The block runs on each value it emits.
        repository.login(
            loginType,
            flashToken,
            verificationCode,
            phone,
            accessToken,
            openId,
            code
        ).observeForever { userInfoEntity: ResponseResult<UserInfoEntity> ->
            if (userInfoEntity.isSuccessful) {
                // Login info is stored before any sync, so a sync failure has to undo it with
                // Session.logout.
                LoginManager.setLoginInfo(userInfoEntity.data)
                // A mode of 0, which MineManager.isConfigured treats as not configured, skips the
                // sync, and the login succeeds straight away.
                if (service.getModeType() != 0) {
                    val userInfo = UserInfo()
                    userInfo.birthDate = userInfoEntity.data.birthDate
                    userInfo.userId = userInfoEntity.data.userId
                    userInfo.isPeriod = userInfoEntity.data.isPeriod
                    userInfo.isNewUser = userInfoEntity.data.isNewUser
                    userInfo.phone = userInfoEntity.data.phone
                    userInfo.mode = userInfoEntity.data.mode
                    userInfo.customPeriodAverageDays = userInfoEntity.data.customPeriodAverageDays
                    userInfo.customPeriodCycleDays = userInfoEntity.data.customPeriodCycleDays
                    userInfo.pregnantId = userInfoEntity.data.pregnantId
                    userInfo.token = userInfoEntity.data.token
                    userInfo.gender = userInfoEntity.data.gender
                    service.syncData(userInfo, object : IMineProvider.ModelSettingCallback {
                        override fun modelSettingSuccessed() {
                            // The caller receives the original login entity, not anything returned
                            // by the sync.
                            callback.loginSuccessed(userInfoEntity.data)
                        }

                        override fun modelSettingError(msg: String) {
                            Session.logout()
                            callback.loginError(msg)
                        }
                    })
                } else {
                    callback.loginSuccessed(userInfoEntity.data)
                }
            } else {
                // Nothing was stored on this path, so the server message is passed on without a
                // logout.
                callback.loginError(userInfoEntity.msg)
            }
        }
    }


    fun requestMsg(phone: String, callback: RequestMsgCallback) {
        repository.requestMsg(phone).observeForever { responseResultBooleanResponseResult: ResponseResult<String> ->
            if (responseResultBooleanResponseResult.isSuccessful) {
                callback.requestMsgSuccessed()
            } else {
                // A failure only shows a toast. The callback has no error method and is not
                // called.
                ToastUtils.show(responseResultBooleanResponseResult.msg)
            }
        }
    }

    interface RequestMsgCallback {
        fun requestMsgSuccessed()
    }

    interface LoginCallback {
        fun loginSuccessed(data: UserInfoEntity)
        fun loginError(msg: String)
    }
}
