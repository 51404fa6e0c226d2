/*
 * Keeps three app id strings as compile-time constants in a companion object.
 */
package com.renlatra.login

class LoginConstants{
    companion object {
        const val WX_APPID = "WX_APPID_PLACEHOLDER"
        const val WB_APPID = "WB_APPID_PLACEHOLDER"
        const val QQ_APPID = "QQ_APPID_PLACEHOLDER"
    }
}
