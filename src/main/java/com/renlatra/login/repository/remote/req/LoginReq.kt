package com.renlatra.login.repository.remote.req

import java.io.Serializable

data class LoginReq(
    var loginType: Int = 0,//登录类型
    var flashToken: String? = null,//闪验Token
    var verificationCode: String? = null,//手机验证码
    var phone: String? = null,//手机号
    var accessToken: String? = null,//第三方类型换取来的token
    var openId: String? = null,//第三方类型换取来的uid
    var code: String? = null//用来换取第三方token 的code
) : Serializable
