package com.renlatra.knowledge.repository.remote.req

import java.io.Serializable

//点赞
data class AnswerThumbsUpReq(
        val questionId: String,
        val answerId: String?,
        val opsType: Int,
) : Serializable
