/*
 * Builds a two-page pager, holding the chat fragment and the tree-hole fragment, under a title
 * view. The title's selected index and the tree hole's tab-selected flag follow the current page.
 */
package com.renlatra.knowledge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melvabex.common.base.adapter.HomeFgtViewPagerAdapter
import com.renlatra.knowledge.R
import com.renlatra.knowledge.ui.weight.ViewPagerTitleView
import com.renlatra.tree.ui.TreeHoleFragment
import com.xn.framework.ui.BaseFragment

/**
 * The gossip tab: the chat page (0) and my tree hole (1) in one pager under [ViewPagerTitleView].
 */
class GossipFragment : BaseFragment() {

    override fun getCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.know_gossip_fragment, container, false)

    override fun initView(view: View) {
        val titleView = view.findViewById<ViewPagerTitleView>(R.id.title_view)
        val viewPager = view.findViewById<ViewPager>(R.id.mViewPager)
        val treeHole = TreeHoleFragment().newInstance()
        // The pager starts on page 0, so the tree hole starts unselected.
        treeHole.setTabSelect(false)
        viewPager.adapter = HomeFgtViewPagerAdapter(this, arrayListOf<Fragment>(ChatFragment().newInstance(), treeHole))
        titleView.setViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                titleView.setSelectedIndex(position)
                // Page 1 is the tree hole, so it is marked selected exactly when that page is
                // shown.
                treeHole.setTabSelect(position == 1)
            }
        })
    }

    override fun initData() {
    }
}
