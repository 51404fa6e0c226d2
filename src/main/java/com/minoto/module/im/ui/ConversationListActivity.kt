/*
 * Hosts the conversation list fragment with a back button and an "all read" control, and tracks
 * page views and clicks with Trace. The fragment is added once and found again by its tag, and its
 * callbacks open a teacher chat or wire the all-read action.
 */
package com.minoto.module.im.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.renlatra.service.im.IMRouteUtils
import com.minoto.module.im.R
import com.minoto.module.im.databinding.ImConversationListActivityBinding
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import io.rong.imkit.conversationlist.ConversationListFragment

@Route(path = "/im/conversation_list")
class ConversationListActivity : BaseActivity(), ConversationListFragment.PrivateItemClick,
    ConversationListFragment.OnConversationListener {
    private var conversationListFragment: Fragment? = null
    private lateinit var binding: ImConversationListActivityBinding


    override fun setContentView() {
        binding = ImConversationListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root, false)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()

        binding.icBack.setOnClickListener {
            // Ignores rapid repeat taps so that finish is not called twice.
            if (XNClickUtil.isOnDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }

    }

    /**
     * Logs an exposure each time the page becomes visible. The "from" intent extra is the source,
     * with 0 when it is missing.
     */
    override fun onResume() {
        super.onResume()
        Trace.Builder("message_list_custom")
            .type("custom")
            .page("消息")
            .name("消息页面曝光")
            .param("source", intent.getIntExtra("from",0))
            .commit()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of being added a second time.
        conversationListFragment = supportFragmentManager.findFragmentByTag("conversation_list")

        if (conversationListFragment == null) {
            // The new fragment is not stored in the field, which stays null until the click
            // handler looks it up by tag.
            supportFragmentManager.beginTransaction()
                .replace(R.id.mConversionList, ConversationListFragment(), "conversation_list")
                .commitAllowingStateLoss()
        }
    }

    override fun privateItemClick(targetId: String) {
        IMRouteUtils.openTeacherConversation(this, targetId)
    }

    /**
     * The all-read handler is attached only once the fragment reports that it has been created, so
     * that the tag lookup below can find it.
     */
    override fun onConversationCreated() {
        binding.tvAllRead.setOnClickListener {
            Trace.Builder("message_list_custom")
                .type("click")
                .page("消息")
                .name("全部已读点击")
                .commit()
            if (conversationListFragment == null) {
                conversationListFragment = supportFragmentManager.findFragmentByTag("conversation_list")
            }
            (conversationListFragment as ConversationListFragment).clearUnRead()
        }
    }

}
