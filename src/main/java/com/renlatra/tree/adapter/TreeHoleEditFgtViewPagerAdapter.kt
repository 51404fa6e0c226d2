/*
 * Pages a list of fragments through CommonFragmentPagerAdapter. The fragment manager comes from an
 * activity, from a parent fragment's child manager, or is passed in directly. Every constructor
 * ends in the (fm, list) one that hands both to super. Only the four-argument constructor sets tab
 * titles.
 */
package com.renlatra.tree.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.melvabex.common.base.CommonFragmentPagerAdapter

class TreeHoleEditFgtViewPagerAdapter : CommonFragmentPagerAdapter<Fragment> {
    var mTitleDatas: ArrayList<String>? = null

    var fragmentList: ArrayList<Fragment>? = null

    /**
     * 不需要显示标题的tab使用此构造
     */
    constructor(activity: FragmentActivity, list: ArrayList<Fragment>) : this(
        activity.supportFragmentManager,
        list
    )

    /**
     * fragment嵌套,不需要显示标题的tab使用此构造
     */
    constructor(fragment: Fragment, list: ArrayList<Fragment>) : this(
        fragment.childFragmentManager,
        list
    )

    /**
     * fm 有些时候传getChildFragmentManager()
     */
    constructor(
       fm: FragmentManager,
       list: ArrayList<Fragment>
    ) : super(fm, list)

    /**
     * fragment嵌套,需要显示标题的tab使用此构造
     */
    constructor(
        fragment: Fragment,
        list: ArrayList<Fragment>,
        titleDatas: ArrayList<String>
    ) : this(fragment.childFragmentManager, list) {
        mTitleDatas = titleDatas
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null when no titles were given. Otherwise titleDatas needs an entry for every
        // page position, or get throws.
        return mTitleDatas?.get(position)
    }


    override fun init(fm: FragmentManager, list: ArrayList<Fragment>) {
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the ViewPager treat every page as removed on notifyDataSetChanged,
        // so it recreates all pages instead of keeping the old ones.
        return PagerAdapter.POSITION_NONE
    }
}
