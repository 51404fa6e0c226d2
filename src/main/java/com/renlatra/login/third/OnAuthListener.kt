/*
 * Receives either a map of credentials or an error code with a message.
 */
package com.renlatra.login.third

import java.util.HashMap

interface OnAuthListener {
    fun onSuccess(resp: HashMap<String, String>)
    fun onFailure(code: Int, msg: String)
}
