/*
 * Supplies the three order pages of a ViewPager2 by passing each position unchanged to
 * OrderFragment.getInstance, so the count and the fragment's filter values must stay in step.
 */
package com.renlatra.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renlatra.mine.ui.OrderFragment

/**
 * The order tabs: all, unpaid, paid — page i lists the orders of status filter i.
 */
class OrderViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = OrderFragment.getInstance(position)
}
