/*
 * Serializable user profile holding the login token, id, mode and custom period settings, mostly
 * nullable with empty or zero defaults.
 */
package com.renlatra.service.mine.entities

import java.io.Serializable

/**
 * 用户信息数据实体类
 */
class UserInfo : Serializable {
    var token: String? = ""  // 用户令牌信息
    var userId: String? = ""  // 用户id
    var isPeriod: Boolean? = false

    var isNewUser = true
    var phone: String? = ""  // 用户手机号
    var mode: Int? = 0
    var customPeriodAverageDays: Int? = 0  // 自定义周期平均天数
    var customPeriodCycleDays: Int? = 0  // 周期的平均天数
    var birthDate: String? = ""  // 出生年月
    var pregnantId: Int? = 0  // 当前孕期
    var gender: Int = 2  // 用户的性别信息


    constructor()

    constructor(token: String?, userId: String?, isPeriod: Boolean?) {
        this.token = token
        // A null userId is stored as an empty string, while a null token or isPeriod is kept as
        // null.
        this.userId = if (userId != null) {
            userId
        } else {
            ""
        }
        this.isPeriod = isPeriod
    }
}
