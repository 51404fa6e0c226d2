/*
 * Maps remote response models onto view objects. Nullable fields become empty strings, zeros or
 * empty lists, and 0/1 integer flags become booleans. Reading counts become display text through
 * lookCount, and converting a Question also converts its top Answer.
 */
package com.renlatra.knowledge.ktx

import com.renlatra.knowledge.repository.remote.resp.Answer
import com.renlatra.knowledge.repository.remote.resp.FocusType
import com.renlatra.knowledge.repository.remote.resp.Knowledge
import com.renlatra.knowledge.repository.remote.resp.Question
import com.renlatra.knowledge.repository.remote.resp.UserInfo
import com.renlatra.knowledge.vo.AnswerVO
import com.renlatra.knowledge.vo.FocusTypeVo
import com.renlatra.knowledge.vo.KnowledgeVO
import com.renlatra.knowledge.vo.QuestionVO

val FORMAT_0 = "%d人看过"
val FORMAT_2 = "%.2fw人看过"
val UNIT_W_F = 10000F

// 转换为 阅读量描述字符串
fun lookCount(num: Int): String {
    var des = ""
    // At 10000 and above the count is shown in units of 10000 with two decimals, e.g. 12345 /
    // 10000F = 1.2345, giving "1.23w人看过".
    if (num >= 10000) {
        des = String.format(FORMAT_2, num.div(UNIT_W_F))

    } else if (num > 0) {
        des = String.format(FORMAT_0, num)
    }
    // Zero or negative counts return an empty string.
    return des
}

fun Knowledge.copy(): KnowledgeVO {
    val knowledge = this
    return KnowledgeVO().also {
        it.id = knowledge.knowledgeId ?: ""
        it.title = knowledge.title ?: ""
        it.des = knowledge.describe ?: ""
        it.cover = knowledge.img ?: ""
        it.url = knowledge.url ?: ""
        it.watch = lookCount(knowledge.readingNum)
        it.tagStr = knowledge.getTagsStr()

    }
}

fun Question.copyTo(): QuestionVO {
    val question = this
    // A missing user becomes a placeholder with id 0 and a blank name and avatar.
    val quser = question.userInfo ?: UserInfo(0, "", "")

    // Arguments are positional and must follow QuestionVO's constructor order; a null topAnswer
    // stays null.
    return QuestionVO(
        question.id ?: "",
        quser.nickname ?: "",
        quser.headimg ?: "",
        quser.userId ?: 0,
        question.content ?: "",
        question.imageUrls ?: arrayListOf(),
        question.answerNum ?: 0,
        question.readingNum ?: 0,
        question.thumbsUpNum ?: 0,
        (question.thumbsUp ?: 0) == 1,
        (question.isAnonymous ?: 0) == 1,
        question.createTime,
        question.topAnswer?.copyTo()
    )
}

fun Answer.copyTo(): AnswerVO {
    val answer = this
    val auser = answer.userInfo ?: UserInfo(0, "", "")

    return AnswerVO(
        answer.id ?: "",
        answer.questionId ?: "",
        answer.content ?: "",
        auser.headimg ?: "",
        auser.nickname ?: "",
        auser.userId ?: 0,
        answer.thumbsUpNum ?: 0,
        (answer.top ?: 0) == 1,
        (answer.thumbsUp ?: 0) == 1,
        answer.imageUrls ?: arrayListOf()
    )
}

/**
 * Any non-zero type maps to true.
 */
fun FocusType.copyTo() = FocusTypeVo(this.type != 0,this.desc ?: "")
