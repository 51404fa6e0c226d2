package com.melvabex.tidalhealth.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.upgrade.TidiUpgradeImp
import com.common.upgrade.ui.TidiUpgradeDialogHelper
import com.melvabex.common.util.SP
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.ActivityMainBinding
import com.melvabex.tidalhealth.util.AppUtils
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.home.ui.HomeV2Fragment
import com.renlatra.home.widget.TopTabView
import com.renlatra.knowledge.ui.GossipFragment
import com.renlatra.mine.ui.MainMineFragment
import com.renlatra.record.main.repository.remote.resp.BottomNavType
import com.renlatra.record.main.ui.MainRecordFragmentV3
import com.renlatra.service.event.EventToMine
import org.greenrobot.eventbus.Subscribe
import upgrade.listener.ShowNewDialogCallback
import java.util.Calendar

/**
 * The main screen (/app/main): the four bottom tabs over one container, the operation popup, the update
 * check, the tip of a newly added habit and the exit confirmation. Extras: [KEY_INDEX] (a [BottomNavType]
 * index), or [KEY_ACTION] 20001 with [KEY_TAB], or 10004 after the account was deleted (back to home).
 */
@Route(path = "/app/main")
class MainActivity : CommonVMTrackActivity<ActivityMainBinding, MainVM>(), HomeV2Fragment.OnMainListener {

    companion object {
        const val KEY_INDEX = "index"
        const val KEY_ACTION = "key_action"
        const val KEY_TAB = "key_tab"
        const val ACTION_ACCOUNT_DELETED = 10004
        const val ACTION_SHOW_TAB = 20001
    }

    override fun setPageName() = "主页面"

    override fun EventBusEnabled() = true

    override fun initView(savedInstanceState: Bundle?) {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val tabs = listOf(
            tab(BottomNavType.HOME, 0, R.string.title_main, ContextCompat.getDrawable(this, R.drawable.selector_main_tab), HomeV2Fragment::class.java)
                .setTopLabelResId(R.string.title_main_top)
                .setTopIcon(ContextCompat.getDrawable(this, R.drawable.ic_main_navbar_top))
                .setTopClickListener { (binding.mTabLayout.getFragment(0) as? HomeV2Fragment)?.notifySlideToTop() },
            tab(BottomNavType.RECORD, 1, R.string.title_record, SelectorDrawable(this, day), MainRecordFragmentV3::class.java),
            // The animated icon needs the GIF decoder's native library; without it the plain selector shows.
            tab(BottomNavType.CONTENT, 2, R.string.title_discover,
                runCatching { GirlfriendGossipTabSelectorDrawable(this) }.getOrElse { ContextCompat.getDrawable(this, R.drawable.selector_main_tab) },
                GossipFragment::class.java),
            tab(BottomNavType.MINE, 3, R.string.title_mine, ContextCompat.getDrawable(this, R.drawable.selector_main_tab), MainMineFragment::class.java)
        )
        binding.mTabLayout.setUpFragments(supportFragmentManager, R.id.mContainerLayout)
        binding.mTabLayout.setUpData(tabs) { tab, _ -> mViewModel.trace(tab) }
        binding.mTabLayout.setCurrentTab(requestedTab(intent) ?: 0)

        binding.icTip.setOnClickListener {
            SP.saveBoolean(this, SP.SP_HOME_SHOW_ADDHEALTH_TIP, false)
            it.visibility = View.GONE
        }
        onBackPressedDispatcher.addCallback(this) {
            LogOutDialog(this@MainActivity, object : LogOutDialog.LogoutListener {
                override fun onLogoutConfirm() = finish()
            }).show()
        }
    }

    override fun initData() {
        LogOutDialog.adPreload()
        mViewModel.operate.observe(this) {
            @Suppress("UNCHECKED_CAST")
            if (it.isSuccessful && !it.data.isNullOrEmpty()) {
                AppUtils.showOperate(this, it.data as ArrayList<HashMap<String, String?>>)
            }
        }
        mViewModel.loadOperate()
        TidiUpgradeDialogHelper.getInstance().setCurrentActivity(this)
        TidiUpgradeImp.getInstance().checkUpgrade(this, false, object : ShowNewDialogCallback {
            override fun onShowNew() {}
            override fun onDialogNotShowOrDismiss() {}
        })
    }

    override fun onResume() {
        super.onResume()
        binding.icTip.visibility =
            if (SP.getBoolean(this, SP.SP_HOME_SHOW_ADDHEALTH_TIP, false)) View.VISIBLE else View.GONE
    }

    fun showTipView() {
        binding.icTip.visibility = View.VISIBLE
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        requestedTab(intent)?.let { binding.mTabLayout.setCurrentTab(it) }
    }

    /** The tab that the extras ask for, or null when they name none. */
    private fun requestedTab(intent: Intent): Int? = when (intent.getIntExtra(KEY_ACTION, 0)) {
        ACTION_ACCOUNT_DELETED -> BottomNavType.HOME.index
        ACTION_SHOW_TAB -> intent.getIntExtra(KEY_TAB, 0)
        else -> if (intent.hasExtra(KEY_INDEX)) intent.getIntExtra(KEY_INDEX, 0) else null
    }

    /** Gives [type] its place in the bar, so routes that put its index land on this tab. */
    private fun tab(type: BottomNavType, index: Int, label: Int, icon: Drawable?, fragment: Class<out Fragment>): TopTabView.Tab {
        type.index = index
        type.value = getString(label)
        return TopTabView.Tab().setLabelResId(label).setIcon(icon)
            .setTextColor(ContextCompat.getColorStateList(this, R.color.main_tab_text))
            .setFragmentClazz(fragment)
    }

    @Subscribe
    fun onToMine(event: EventToMine) {
        binding.mTabLayout.setCurrentTab(BottomNavType.MINE.index ?: 0)
    }

    override fun onShowSlideTop() {
        (binding.mTabLayout.getTabView(0) as TopTabView).setSlideTopTabDisplay(true)
    }

    override fun onHiddenSlideTop() {
        (binding.mTabLayout.getTabView(0) as TopTabView).setSlideTopTabDisplay(false)
    }
}
