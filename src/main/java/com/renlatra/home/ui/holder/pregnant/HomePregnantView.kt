/*
 * A vertical LinearLayout that pairs a DateTabLayout with a ViewPager holding one
 * HomePregnantItemFragment per pregnancy date, and keeps the two in step both ways. A tab click
 * moves the pager, and the pager's page-selected callback then marks the matching tab. Nothing is
 * paged until notifyDateChanged runs. That call rebuilds the date list, installs a fresh adapter,
 * binds the tabs, and jumps to the index DateVO.findIndexOfDate picked.
 */
package com.renlatra.home.ui.holder.pregnant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renlatra.home.databinding.HomeV2PregnantViewBinding
import com.renlatra.home.vo.DateVO
import com.renlatra.home.widget.DateTabLayout

class HomePregnantView : LinearLayout {

    /**
     * Backing list for the adapter. It is refilled in place, so getCount and getItem always read
     * the latest dates.
     */
    internal var mDataList = ArrayList<DateVO>()
    /**
     * Every constructor calls initView, so this is set before any public method can run.
     */
    private lateinit var binding: HomeV2PregnantViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) :super(context, attrs)  {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        // Passing attachToRoot as true adds the inflated layout straight into this LinearLayout as
        // its child.
        binding = HomeV2PregnantViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.mTabLayout.setOnDateTabItemClickListener(object : DateTabLayout.OnDateTabItemClickListener {
            override fun onDateTabItemClick(position: Int) {
                setCurrentItem(position)
            }
        })

        // ViewPager fires onPageSelected for both swipes and setCurrentItem calls, so the tab
        // follows either way of changing page.
        binding.mViewPager1.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.mTabLayout.onTabItemSelected(position)
            }
        })
    }

    fun notifyDateChanged(mFragmentManager: FragmentManager) {
        val list = DateVO.genPregnancyDate()

        // The index is taken from the new list before mDataList is changed, and the same index is
        // used for both the tabs and the pager.
        val selectedIndex = DateVO.findIndexOfDate(list)
        mDataList.clear()
        mDataList.addAll(list)
        // A new adapter is made on every call. Only the current page's fragment is resumed;
        // neighbouring pages stay started.
        binding.mViewPager1.adapter = object : FragmentStatePagerAdapter(mFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getItem(position: Int): Fragment {
                val dateVO = mDataList[position]
                return HomePregnantItemFragment.newInstance(dateVO)
            }

        }
        // The tabs get the same list and start index as the pager, so tab positions match page
        // positions.
        binding.mTabLayout.bindViewPager(binding.mViewPager1, list, selectedIndex)
        // This runs after the adapter is set, so the index points into the new pages.
        setCurrentItem(selectedIndex)
    }

    fun setCurrentItem(index: Int) {
        binding.mViewPager1.currentItem = index
    }


}
