package com.renlatra.knowledge.vo

import com.renlatra.base.vo.IHomeVO
import java.io.Serializable

data class QuestionVO(
    var id: String = "",//问题id
    var userName: String = "",//用户昵称
    var userHead: String = "",//用户头像
    var userId: Int = 0,//用户编号
    var title: String = "",//问题内容
    var images: ArrayList<String> = ArrayList(),//上传的图片
    var answerCount: Int = 0,//回答数
    var lookCount: Int = 0,//浏览数
    var thumbsUpNum: Int = 0,//点赞数量
    var thumbsUp: Boolean = false,//是否已点赞
    var isAnonymous:Boolean = false,//是否匿名 true是
    var createTime: String?,//提问时间
    var answers: AnswerVO? = null
) : Serializable,IHomeVO,IInfoFlow
