/*
 * Route helpers for question screens; toQuestionList builds the list fragment with its arguments
 * attached.
 */
package com.renlatra.service.knowledge

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object KnowledgeRouteUtils {

    /**
     * Lets Java callers use these as static methods.
     */
    @JvmStatic
    fun toQuestionList(
        type:Int,
        isNeedRefresh: Boolean = true,
        isNeedLoadMore: Boolean = true,
        targetUserId: String? = null
    ):Fragment{
        // The non-null cast throws if navigation returns null or something other than a Fragment.
        return ARouter.getInstance()
            .build("/question/list")
            .withInt("questionListType",type)
            .withBoolean("isNeedRefresh",isNeedRefresh)
            .withBoolean("isNeedLoadMore",isNeedLoadMore)
            .withString("targetUserId",targetUserId)
            .navigation() as Fragment
    }

    @JvmStatic
    fun toQuestionReport() {
        ARouter.getInstance()
            .build("/question/report")
            .navigation()
    }

}
