/*
 * A vertical LinearLayout that pairs a DateTabLayout with a ViewPager of HomePregnancyItemFragment
 * pages, one per date from DateVO.genPeriodDate. Tab clicks move the pager, and page changes mark
 * the tab. notifyDateChanged refills the shared date list and installs a new adapter. It then
 * binds the tabs to the same list and jumps to DateVO.findIndexOfDate's index.
 */
package com.renlatra.home.ui.holder.preparation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renlatra.home.databinding.HomeV2PregnancyViewBinding
import com.renlatra.home.vo.DateVO
import com.renlatra.home.widget.DateTabLayout

class HomePregnancyView : LinearLayout {

    private lateinit var binding : HomeV2PregnancyViewBinding
    /**
     * The adapter reads this list live. It is changed only inside notifyDateChanged, just before a
     * new adapter is set.
     */
    internal var mDataList = ArrayList<DateVO>()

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
        // Inflated with attachToRoot set to true, and done in every constructor, so binding is
        // ready before any public call.
        binding = HomeV2PregnancyViewBinding.inflate(LayoutInflater.from(context),this,true)

        binding.mTabLayout.setOnDateTabItemClickListener(object : DateTabLayout.OnDateTabItemClickListener {
            override fun onDateTabItemClick(position: Int) {
                setCurrentItem(position)
            }
        })

        // onPageSelected also fires for setCurrentItem, so tab-driven page changes are reflected
        // back on the tab.
        binding.mViewPager3.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.mTabLayout.onTabItemSelected(position)
            }
        })
    }

    fun notifyDateChanged(mFragmentManager: FragmentManager) {
        val list = DateVO.genPeriodDate()
        // Computed from the fresh list and shared by the tab binding and the initial page.
        val selectedIndex = DateVO.findIndexOfDate(list)
        mDataList.clear()
        mDataList.addAll(list)
        // A new adapter on every call. Only the visible page's fragment is resumed.
        binding.mViewPager3.adapter = object : FragmentStatePagerAdapter(mFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getItem(position: Int): Fragment {
                // Only the date string is passed, which the fragment later turns into a Period.
                return HomePregnancyItemFragment.newInstance(mDataList[position].date)
            }
        }
        binding.mTabLayout.bindViewPager(binding.mViewPager3, list, selectedIndex)
        // Runs after the adapter and tabs are bound, so the index refers to the new pages.
        setCurrentItem(selectedIndex)
    }

    fun setCurrentItem(index: Int) {
        binding.mViewPager3.currentItem = index
    }

}
