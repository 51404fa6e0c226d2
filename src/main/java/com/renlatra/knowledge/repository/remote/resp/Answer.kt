/*
 * Holds one answer from a remote response, tied to its question through questionId.
 */
package com.renlatra.knowledge.repository.remote.resp

import java.io.Serializable

/**
 * Every field is nullable, so readers must handle missing values.
 */
data class Answer(
    val id: String?,
    val questionId: String?,
    val userInfo: UserInfo?,
    val content: String?,
    val imageUrls: ArrayList<String>?,
    val thumbsUpNum: Int?,
    val top: Int?,
    val thumbsUp: Int?,
    val createTime: String?
) : Serializable
