/*
 * Picks a provider-specific IAuth by integer type code and initialises it with the context and a
 * fixed app identifier before wrapping it in ThirdAuth.
 */
package com.renlatra.login.third

import android.content.Context

class AuthFactory {

    companion object {
        // 3 为 QQ，4 为微信，其余类型均为微博
        fun createAuth(context: Context, type: Int): ThirdAuth {
            var auth: IAuth
            when (type) {
                4 -> {
                    auth = WechatAuth()
                    auth.init(context, "YOUR_WECHAT_APP_ID")
                }
                3 -> {
                    auth = QQAuth()
                    auth.init(context, "YOUR_QQ_APP_ID")
                }
                else -> {
                    auth = WeiboAuth()
                    auth.init(context, "YOUR_WEIBO_APP_KEY")
                }
            }
            val thirdAuth = ThirdAuth(auth)
            return thirdAuth
        }
    }
}
