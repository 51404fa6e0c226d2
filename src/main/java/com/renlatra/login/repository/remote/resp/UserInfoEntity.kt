/*
 * Serializable holder for a user's login and profile fields, each starting at a default, so the
 * no-arg constructor gives empty strings, zeros and isNewUser true.
 */
package com.renlatra.login.repository.remote.resp

import java.io.Serializable

class UserInfoEntity : Serializable {
    var token: String? = ""
    var userId: String? = ""
    var isPeriod: Boolean? = false
    var isNewUser: Boolean = true
    var phone: String? = ""
    var mode: Int? = 0
    var customPeriodAverageDays: Int? = 0
    var customPeriodCycleDays: Int? = 0

    var birthDate: String? = ""
    var pregnantId: Int? = 0
    var nickname: String? = ""
    var avatar: String? = ""

    /**
     * 性别，1-男 2-女
     */
    var gender: Int = 2

    constructor()

    constructor(token: String?, userId: String?, isPeriod: Boolean?) {
        this.token = token
        // A null userId is stored as an empty string, while token and isPeriod keep a null.
        this.userId = userId ?: ""
        this.isPeriod = isPeriod
    }
}
