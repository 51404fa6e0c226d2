/*
 * Models a question read from a remote response, carrying its text, author, image links, counts
 * and a top answer; every field is nullable.
 */
package com.renlatra.knowledge.repository.remote.resp

import java.io.Serializable

data class Question(
    val id: String?,
    val content: String?,
    val userInfo: UserInfo?,
    val imageUrls: ArrayList<String>?,
    val readingNum: Int?,
    val thumbsUpNum: Int?,
    val thumbsUp: Int?,
    val answerNum: Int?,
    val topAnswer: Answer?,
    val createTime: String?,
    val isAnonymous: Int?
) : Serializable
