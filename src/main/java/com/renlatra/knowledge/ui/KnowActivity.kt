/*
 * Hosts a KnowledgeMainFragment as the whole content of a titled page reached through its ARouter
 * route, and logs an exposure trace each time the page resumes.
 */
package com.renlatra.knowledge.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.ActivityKnowBinding
import com.renlatra.service.mine.IMineProvider
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace

@Route(path = "/know/konwPage")
class KnowActivity : BaseActivity() {

    private lateinit var binding: ActivityKnowBinding
    private lateinit var singleFragment: KnowledgeMainFragment

    override fun onResume() {
        super.onResume()

        // Sent on every resume, including returns from other screens, not only on first display.
        Trace.Builder("encyclopedia_knowledge_custom")
            .name("百科知识页面曝光")
            .page("百科知识")
            .type("custom")
            .commit()
    }

    override fun setContentView() {
        binding = ActivityKnowBinding.inflate(layoutInflater)
        setContentView(binding.root, true)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        setTitle("百科知识")

        // The mine module is looked up by path through ARouter and cast to IMineProvider; its mode
        // type becomes the fragment's argument.
        val navigation = ARouter.getInstance().build("/mine/provider").navigation()
        val provider = navigation as IMineProvider
        singleFragment = KnowledgeMainFragment.newInstance(provider.getModeType())
        // commitNow attaches the fragment synchronously, so it is in place before initView
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.frame, singleFragment).commitNow()
    }

    override fun titleCenter(): Boolean {


        return true
    }

    override fun initData(savedInstanceState: Bundle?) {


    }

}
