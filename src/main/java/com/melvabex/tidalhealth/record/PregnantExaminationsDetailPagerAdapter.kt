/*
 * Pager adapter whose page titles come from infoList, matched by index to the fragments in list.
 * init is overridden with an empty body.
 */
package com.melvabex.tidalhealth.record

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.melvabex.common.base.CommonFragmentPagerAdapter
import com.melvabex.tidalhealth.record.repository.remote.resp.PregnantExaminationsBean

class PregnantExaminationsDetailPagerAdapter(
    fm: FragmentManager,
    private val infoList: List<PregnantExaminationsBean>?,
    list: ArrayList<Fragment>
) : CommonFragmentPagerAdapter<Fragment>(fm, list) {
    override fun init(fm: FragmentManager, list: ArrayList<Fragment>) {

    }

    override fun getPageTitle(position: Int): CharSequence {
        // Gives an empty title when infoList or the title is null; infoList must cover every page
        // index.
        return infoList?.get(position)?.title ?: ""
    }

}
