/*
 * Registers with ARouter under /knowledge/provider as this module's IKnowledgeProvider, so other
 * modules can reach its fragments through the interface alone.
 */
package com.renlatra.knowledge

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import androidx.fragment.app.Fragment
import com.renlatra.service.knowledge.IKnowledgeProvider

@Route(path = "/knowledge/provider")
class KnowledgeProviderImpl : IKnowledgeProvider {
    /**
     * Only forwards to the interface's default init.
     */
    override fun init(context: Context?) {
        super.init(context)
    }

    override fun getHotQuestionListFragment(): Fragment {
        TODO("Not yet implemented")
    }

    override fun getProfileQuestionListFragment(): Fragment {
        TODO("Not yet implemented")
    }

    override fun getHeQuestionListFragment(): Fragment {
        TODO("Not yet implemented")
    }
}
