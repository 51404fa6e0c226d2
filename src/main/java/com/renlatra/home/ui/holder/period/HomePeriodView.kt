/*
 * Shows a vertical strip of date tabs over a paged set of per-date fragments and keeps the two in
 * step. A tab click moves the pager. A page change, whether swiped or set in code, is reported
 * back to the tab layout. Pages exist only after notifyDateChanged, which refills the shared date
 * list, installs a new adapter that reads that list, binds the tabs to the pager and jumps to the
 * index DateVO picks.
 */
package com.renlatra.home.ui.holder.period

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renlatra.home.databinding.HomeV2PeriodViewBinding
import com.renlatra.home.vo.DateVO
import com.renlatra.home.widget.DateTabLayout

class HomePeriodView : LinearLayout {
    /**
     * Backing list for the pager adapter; getItem and getCount read it on demand, so it is only
     * replaced wholesale inside notifyDateChanged, just before a new adapter is set.
     */
    private val mDataList = ArrayList<DateVO>()
    private lateinit var binding: HomeV2PeriodViewBinding

    /**
     * All three constructors run the same setup: inflate the layout attached to this view, then
     * wire tab clicks to the pager and page selections back to the tabs.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        binding = HomeV2PeriodViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.mTabLayout.setOnDateTabItemClickListener(object :
            DateTabLayout.OnDateTabItemClickListener {
            override fun onDateTabItemClick(index: Int) {
                setCurrentItem(index)
            }
        })
        binding.mViewPager3.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.mTabLayout.onTabItemSelected(position)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        binding = HomeV2PeriodViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.mTabLayout.setOnDateTabItemClickListener(object :
            DateTabLayout.OnDateTabItemClickListener {
            override fun onDateTabItemClick(index: Int) {
                setCurrentItem(index)
            }
        })
        binding.mViewPager3.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.mTabLayout.onTabItemSelected(position)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        binding = HomeV2PeriodViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.mTabLayout.setOnDateTabItemClickListener(object :
            DateTabLayout.OnDateTabItemClickListener {
            override fun onDateTabItemClick(index: Int) {
                setCurrentItem(index)
            }
        })
        binding.mViewPager3.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.mTabLayout.onTabItemSelected(position)
            }
        })
    }

    fun notifyDateChanged(mFragmentManager: FragmentManager) {
        mDataList.clear()
        val list = DateVO.genPeriodDate()
        mDataList.addAll(list)
        // A fresh adapter is built on every call; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
        // the visible page reach the resumed state, and each page is a new HomePeriodItemFragment
        // built from its DateVO's date.
        binding.mViewPager3.adapter =
            object : FragmentStatePagerAdapter(mFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    val vo = mDataList[position]
                    return HomePeriodItemFragment.newInstance(vo.date)
                }

                override fun getCount(): Int {
                    return mDataList.size
                }
            }
        val findIndexOfDate: Int = DateVO.findIndexOfDate(list)
        val mTabLayout = binding.mTabLayout
        val mViewPager3 = binding.mViewPager3
        // The tabs get the same list and start index that the pager is moved to on the next line,
        // so both show the same entry.
        mTabLayout.bindViewPager(mViewPager3, mDataList, findIndexOfDate)
        setCurrentItem(findIndexOfDate)
    }

    /**
     * Used both by tab clicks and by notifyDateChanged; when the page actually changes, the
     * pager's onPageSelected callback then updates the tab highlight.
     */
    fun setCurrentItem(index: Int) {
        binding.mViewPager3.currentItem = index
    }
}
