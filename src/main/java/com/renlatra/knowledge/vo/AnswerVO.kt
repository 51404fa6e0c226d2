package com.renlatra.knowledge.vo

import java.io.Serializable

/**
 * Serializable, so every field type, including the images ArrayList, must stay serializable.
 */
data class AnswerVO(
    var id: String = "",//回答ID
    var questionId: String = "",//问题ID
    var title: String = "",//回答内容
    var userHead: String = "",//用户头像
    var userName: String = "",//用户昵称
    var userId: Int = 0,//用户ID
    var pressCount: Int = 0,//点赞数
    var isGood: Boolean = false,//是否是最佳回答
    var isPressed: Boolean = false,//是否已点赞
    var images: ArrayList<String> = ArrayList(),//上传的图片
) : Serializable
