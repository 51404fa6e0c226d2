package com.minoto.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The signed-in user as stored on the device (table UserInfo, one row). */
@Entity(tableName = "UserInfo")
class UserInfoEntity {
    @PrimaryKey
    var userId: String = ""
    var token: String? = ""
    var phone: String? = ""
    var nickname: String? = ""
    var avatar: String? = ""
    var gender: Int = 2
}
