/*
 * A vertical LinearLayout that inflates the period view and links its date tab strip to a
 * ViewPager. Each page is a HomePeriodItemEmptyFragment. notifyDateChanged must be called with a
 * FragmentManager before any page appears. It rebuilds the date list from DateVO.genPeriodDate,
 * sets a new adapter, binds the tabs, and selects the index DateVO.findIndexOfDate returns.
 * Tapping a tab moves the pager, and swiping the pager highlights the matching tab.
 */
package com.renlatra.home.ui.holder.period

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renlatra.home.databinding.HomeV2PeriodViewBinding
import com.renlatra.home.vo.DateVO
import com.renlatra.home.widget.DateTabLayout

/**
 * Des 经期
 */
class HomePeriodRecordEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The adapter reads this list by position on each getItem and getCount call, so the list is
     * updated in place rather than replaced.
     */
    val mDataList = ArrayList<DateVO>()

    private lateinit var binding: HomeV2PeriodViewBinding

    init {
        orientation = VERTICAL
        binding = HomeV2PeriodViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.mTabLayout.setOnDateTabItemClickListener(object :
            DateTabLayout.OnDateTabItemClickListener {
            override fun onDateTabItemClick(position: Int) {
                // Clicking a tab moves the pager, which then calls onPageSelected below and
                // updates the tab highlight.
                setCurrentItem(position)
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

        val data = DateVO.genPeriodDate()
        mDataList.addAll(data)

        // A new adapter is created on each call. With this behavior, only the visible page
        // fragment is resumed.
        binding.mViewPager3.adapter = object : FragmentStatePagerAdapter(mFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return HomePeriodItemEmptyFragment.newInstance(mDataList[position].date)
            }

            override fun getCount(): Int {
                return mDataList.size
            }
        }

        val mCurrentIndex = DateVO.findIndexOfDate(data)

        binding.mTabLayout.bindViewPager(binding.mViewPager3, mDataList, mCurrentIndex)
        // The tabs are bound with the same index first, so the pager and tab strip open on the
        // same date.
        setCurrentItem(mCurrentIndex)
    }

    fun setCurrentItem(index: Int) {
        binding.mViewPager3.currentItem = index
    }
}
