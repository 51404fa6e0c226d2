/*
 * Turns login inputs into request bodies for LoginApi and returns the server replies as LiveData,
 * keeping no state besides the API instance.
 */
package com.renlatra.login.repository

import androidx.lifecycle.LiveData
import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.login.repository.remote.LoginApi
import com.renlatra.login.repository.remote.req.CodeReq
import com.renlatra.login.repository.remote.req.LoginReq
import com.renlatra.login.repository.remote.resp.UserInfoEntity

class LoginRepository {
    private val api = API.v1(LoginApi::class.java)

    /**
     * Wraps the phone number in a CodeReq; the reply carries a String payload.
     */
    fun requestMsg(phone: String): LiveData<ResponseResult<String>> {
        return api.requestLoginSms(CodeReq(phone))
    }

    /**
     * All seven values pass unchanged into one LoginReq, so the caller chooses which credentials
     * to fill for the given loginType.
     */
    fun login(
        loginType: Int,
        flashToken: String?,
        verificationCode: String?,
        phone: String?,
        accessToken: String?,
        openId: String?,
        code: String?
    ): LiveData<ResponseResult<UserInfoEntity>> {
        return api.requestNewLogin(
            LoginReq(
                loginType = loginType,
                flashToken = flashToken,
                verificationCode = verificationCode,
                phone = phone,
                accessToken = accessToken,
                openId = openId,
                code = code
            )
        )
    }
}
