/*
 * Holds a two-page ViewPager of HabitContentFragment and HabitEmptyFragment, built the first time
 * this fragment becomes visible. Both pages receive this fragment as OnChildFragmentVisable, so
 * they can switch pages through scrollTo. On each visible pass the current page, if it is the
 * content page, gets onShowToUser; selecting the empty page makes it run handleDatas.
 */
package com.renlatra.habit.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melvabex.common.base.adapter.HomeFgtViewPagerAdapter
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.renlatra.habit.databinding.HabitFragmentMainBinding
import com.renlatra.habit.repository.remote.resp.HabitPageType

class MainHabitFragment : CommonVMTrackFragment<HabitFragmentMainBinding, MainHabitVM>(),
    OnChildFragmentVisable {
    private var mAdapter: HomeFgtViewPagerAdapter? = null
    private lateinit var mFragmenList: ArrayList<Fragment>
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun init(view: View) {
    }

    override fun onVisible() {
        super.onVisible()
        // A null adapter marks the first visible pass. mFragmenList is lateinit and assigned only
        // in initViewPager, so that call must come before the list is indexed below.
        if (binding.vpContent.adapter == null) {
            initViewPager()
        }
        if (mFragmenList[binding.vpContent.currentItem] is HabitContentFragment) {
            (mFragmenList[binding.vpContent.currentItem] as HabitContentFragment).onShowToUser(
                userVisibleHint
            )
        }


    }


    fun initViewPager() {
        mFragmenList = arrayListOf()
        mFragmenList.add(HabitContentFragment(this))
        mFragmenList.add(HabitEmptyFragment(this))
        mAdapter = HomeFgtViewPagerAdapter(this, mFragmenList)
        binding.vpContent.adapter = mAdapter
        // The limit equals the page count (2), so both child fragments stay alive while swiping.
        binding.vpContent.offscreenPageLimit = mAdapter?.count!!
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The cast requires EMPTY.type to equal 1, the index where HabitEmptyFragment was
                // added.
                if (position == HabitPageType.EMPTY.type) {
                    (mFragmenList[position] as HabitEmptyFragment).handleDatas()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


    }


    override fun scrollTo(pos: Int) {
        // Passing false jumps to the page without the swipe animation.
        binding.vpContent.setCurrentItem(pos, false)
    }
}
