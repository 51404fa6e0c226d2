/*
 * One daily message with image, text, like count and liked flag, all nullable.
 */
package com.renlatra.habit.repository.remote.resp

class DayMoodBean(
    var chickenSoupId: Int? = 0,
    var createdAt: String? = "",
    var img: String? = "",
    var isLike: Boolean? = false,
    var like: Int? = 0,
    var msg: String? = "",
    var title: String? = ""
)
