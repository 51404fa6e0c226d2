/*
 * Shows the order list screen: a title bar with a back button above a ViewPager2 whose pages are
 * labelled by three tabs. initView styles the status bar, sizes a spacer to the status bar height
 * and then calls initViewPager. initViewPager builds a custom TextView for each tab through a
 * TabLayoutMediator strategy. Text color follows the selected state through a ColorStateList,
 * while a tab listener switches the text to bold on selection. An exposure trace is committed on
 * every resume.
 */
package com.renlatra.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.mine.R
import com.renlatra.mine.adapter.OrderViewPagerAdapter
import com.renlatra.mine.databinding.MineActivityOrderBinding
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace

@Route(path = "/mine/order")
class OrderActivity : BaseActivity() {

    private lateinit var binding: MineActivityOrderBinding

    private lateinit var mTabLayoutMediator: TabLayoutMediator

    override fun setContentView() {
        binding = MineActivityOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        title = "我的订单"

        // The spacer's height equals the status bar height, so the title bar content sits below
        // the status bar that ImmersionBar styles.
        binding.viewOrderTitleBar.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.getStatusBarHeight(this)
        )

        binding.ivOrderBack.setOnClickListener {
            finish()
        }

        initViewPager()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, each return to the screen commits another exposure event,
        // not just the first open.
        Trace.Builder("order_list_custom")
            .name("订单列表页面曝光")
            .page("我的")
            .type("custom")
            .commit()
    }

    private fun initViewPager() {

        // Titles are looked up by page position, so the adapter must report at most three pages or
        // tabArray[i] throws.
        val tabArray: ArrayList<String> = arrayListOf("全部", "待付款", "已付款")

        binding.orderViewPager.adapter = OrderViewPagerAdapter(this)

        val strategy = TabLayoutMediator.TabConfigurationStrategy { tab, i ->
            TextView(this).apply {
                layoutParams = FrameLayout.LayoutParams(-1, -2)
                gravity = Gravity.CENTER
                text = tabArray[i]
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                includeFontPadding = false

                // States are matched in order: a selected tab gets color_1E1E1E, and the empty set
                // matches everything else with color_868686, so it must stay last.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )
                val colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.color_1E1E1E),
                    ContextCompat.getColor(context, R.color.color_868686)
                )
                setTextColor(ColorStateList(states, colors))
                tab.customView = this
                (tab.customView as TextView).background = null
            }
        }

        // The two true flags are autoRefresh, which rebuilds the tabs when the adapter's data
        // changes, and smoothScroll for page changes driven by tab clicks.
        mTabLayoutMediator = TabLayoutMediator(
            binding.orderTabLayout,
            binding.orderViewPager, true, true, strategy
        )

        // Only the typeface changes here, because the color state list already handles color.
        binding.orderTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val textView = tab?.customView as? TextView
                textView?.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView as? TextView
                textView?.typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // attach builds the tabs and links them to the pager; it needs the adapter set above,
        // because TabLayoutMediator fails when ViewPager2 has no adapter.
        mTabLayoutMediator.attach()
    }

    override fun initData(savedInstanceState: Bundle?) {}
}
