/*
 * Request body holding the phone number for the login SMS call.
 */
package com.renlatra.login.repository.remote.req

import java.io.Serializable

data class CodeReq(
    val phone:String //手机号
): Serializable
