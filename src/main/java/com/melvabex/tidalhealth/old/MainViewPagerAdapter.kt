/*
 * Pager adapter whose whole fragment list can be swapped at runtime. It returns POSITION_NONE for
 * every item and takes item ids from fragment hash codes, so the pager drops stale pages after
 * replaceList.
 */
package com.melvabex.tidalhealth.old

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.melvabex.common.base.CommonFragmentPagerAdapter

class MainViewPagerAdapter(
    activity: FragmentActivity,
    list: ArrayList<Fragment>
) : CommonFragmentPagerAdapter<Fragment>(activity, list) {
    /**
     * Empty override, so the base class init hook does nothing here.
     */
    override fun init(fm: FragmentManager, list: ArrayList<Fragment>) {}
    private var replaceIndex = 0L

    /**
     * Clears and refills the inherited allFragment list in place, then notifies the pager to
     * reload.
     */
    fun replaceList(list: ArrayList<Fragment>) {
        replaceIndex += 1
        allFragment.clear()
        allFragment.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Ids follow the fragment object rather than the index, so a new fragment at the same position
     * gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return allFragment[position].hashCode().toLong()
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }


}
