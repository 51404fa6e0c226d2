/*
 * Pager adapter that serves fragments from the in-memory list allFragment and remembers which
 * fragment the pager is showing. Every constructor leads to the FragmentManager one, which passes
 * the list to the abstract init hook before any list given to another constructor is appended, so
 * fragments added in init come first. getItem and getCount read straight from that list.
 */
package com.melvabex.common.base

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class CommonFragmentPagerAdapter<T : Fragment> : FragmentPagerAdapter {
    /**
     * 获取选中的Fragment
     */
    var currentFragment: T? = null
        private set
    val allFragment = ArrayList<T>()

    constructor(fm: FragmentManager) : super(fm) {
        init(fm, allFragment)
    }

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager) {}
    constructor(fragment: Fragment) : this(fragment.childFragmentManager) {}
    constructor(fragment: Fragment, list: ArrayList<T>) : this(fragment.childFragmentManager) {
        allFragment.addAll(list)
    }

    constructor(activity: FragmentActivity, list: ArrayList<T>) : this(activity.supportFragmentManager) {
        allFragment.addAll(list)
    }

    constructor(fm: FragmentManager, list: ArrayList<T>) : this(fm) {
        allFragment.addAll(list)
    }

    override fun getItem(position: Int): T {
        return allFragment[position]
    }

    override fun getCount(): Int {
        return allFragment.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // The identity check skips the cast and assignment when the pager reports the same page
        // again.
        if (currentFragment !== `object`) {
            currentFragment = `object` as T
        }
        super.setPrimaryItem(container, position, `object`)
    }

    /**
     * 初始化Fragment
     * @param fm
     * @param list
     */
    protected abstract fun init(fm: FragmentManager, list: ArrayList<T>)
}
