/*
 * Holds a teacher's profile fields, each nullable with a zero or empty default, and is
 * Serializable so the whole object can go through Java serialization.
 */
package com.minoto.module.im.repository.remote.resp

import java.io.Serializable

data class TeacherInfo(
    var id: Int? = 0,
    var focusNum: Int? = 0,
    var fansNum: Int? = 0,
    var status: Int? = 0,
    var role: Int? = 0,
    var isCertification: Int? = 0,
    var headImg: String? = "",  // 头像
    var nickname: String? = "", // 昵称
    var phone: String? = "",
    var goodAt: String? = "",  // 擅长内容
    var area: String? = "",  // 所在地区
    var onlineStatus: Int? = 0,  // 是否在线
) : Serializable
