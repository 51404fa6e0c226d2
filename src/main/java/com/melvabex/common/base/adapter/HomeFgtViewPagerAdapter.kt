/*
 * Feeds a list of fragments to a ViewPager through the common pager adapter. Each constructor
 * picks the fragment manager to use, either the activity's or a fragment's child manager, and tab
 * titles can be supplied to be read by position. Every item reports POSITION_NONE, so the pager
 * rebuilds its pages on each data change.
 */
package com.melvabex.common.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.melvabex.common.base.CommonFragmentPagerAdapter

internal class HomeFgtViewPagerAdapter(
    fm: FragmentManager,
    list: ArrayList<Fragment>
) :
    CommonFragmentPagerAdapter<Fragment>(fm, list) {
    var fragmentList: ArrayList<Fragment>? = null
    var mTitleDatas: ArrayList<String>? = null

    constructor(activity: FragmentActivity, list: ArrayList<Fragment>) : this(activity.supportFragmentManager, list)
    constructor(fragment: Fragment, list: ArrayList<Fragment>) : this(fragment.childFragmentManager, list)
    constructor(
        fragment: Fragment,
        list: ArrayList<Fragment>,
        titleDatas: ArrayList<String>
    ) : this(fragment.childFragmentManager, list) {
        mTitleDatas = titleDatas
    }

    /**
     * Returns null when no titles were given. A titles list shorter than the fragment list throws
     * for the missing positions.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return mTitleDatas?.get(position)
    }

    override fun init(fm: FragmentManager, list: ArrayList<Fragment>) {
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
