/*
 * Holds the credential map keys and stores the last login type in private SharedPreferences. The
 * preferences are opened from the first context passed in and then cached.
 */
package com.renlatra.login.third

import android.content.Context
import android.content.SharedPreferences

object ThirdUtils {
    val SP_NAME = "login"
    val SP_LOGIN_TYPE = "last_login_type"
    val  MAP_KEY_TOKEN = "openId"
    val  MAP_KEY_OPEN_ID = "accessToken"
    val  MAP_KEY_CODE = "code"

    private var sp: SharedPreferences? = null
    fun saveLoginType(context: Context, key: String, value: Int) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        }
        // commit writes synchronously, so the value is saved by the time this returns.
        sp!!.edit().putInt(key, value).commit()
    }

    fun getLoginType(context: Context, key: String, defValue: Int): Int {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        }
        return sp!!.getInt(key, defValue)
    }
}
