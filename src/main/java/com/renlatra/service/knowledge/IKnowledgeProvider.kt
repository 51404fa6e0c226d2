/*
 * Provider contract returning question-list fragments; each getter may return null.
 */
package com.renlatra.service.knowledge

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface IKnowledgeProvider :IProvider {
    override fun init(context: Context?) {}

    fun getHeQuestionListFragment():Fragment?

    fun getHotQuestionListFragment():Fragment?

    fun getProfileQuestionListFragment():Fragment?
}
