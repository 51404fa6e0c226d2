/*
 * Hosts a scrollable strip of date tabs plus a "now" button that returns to today's tab.
 * bindViewPager must run first: it stores the pager and today's index, creates a DateTabAdapter
 * and installs a scroll listener, and until then the now button only reports index 0. Tab taps and
 * now-button taps both go to the single OnDateTabItemClickListener, and page changes are left to
 * it. onTabItemSelected recomputes the now button and the start background for a given position.
 */
package com.renlatra.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renlatra.home.databinding.HomeV2DateTabLayoutBinding
import com.renlatra.home.vo.DateVO

class DateTabLayout : ConstraintLayout {
    private var binding: HomeV2DateTabLayoutBinding
    private var mViewPager: ViewPager? = null
    private var mTodayPosition = 0
    /**
     * Internal so DateTabAdapter's holders can call it directly; tab taps and the now button share
     * it, and taps are dropped while it is null.
     */
    internal var listener: OnDateTabItemClickListener? = null
    private var mList = ArrayList<DateVO>()

    interface OnDateTabItemClickListener {
        fun onDateTabItemClick(position: Int)
    }

    fun setOnDateTabItemClickListener(listener: OnDateTabItemClickListener) {
        this.listener = listener
    }

    fun bindViewPager(viewPager: ViewPager, list: ArrayList<DateVO>, todayIndex: Int) {
        mViewPager = viewPager
        mTodayPosition = todayIndex
        mList = list
        val tabAdapter = DateTabAdapter(viewPager, this, list)
        binding.recyclerTabLayout.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.recyclerTabLayout.layoutManager as LinearLayoutManager
                // Rechecked on every scroll: for example, with today at 3 and page 3 selected, the
                // button stays hidden while tabs 0..5 are on screen and shows once scrolling
                // brings 6..11 into view; any other selected page always shows it.
                val viewVis = viewPager.currentItem >= layoutManager.findFirstVisibleItemPosition()
                    && viewPager.currentItem <= layoutManager.findLastVisibleItemPosition()
                if (viewPager.currentItem != mTodayPosition || !viewVis) {
                    binding.mNowImg.visibility = View.VISIBLE
                } else {
                    binding.mNowImg.visibility = View.GONE
                }
            }
        })
        binding.recyclerTabLayout.setUpWithAdapter(tabAdapter)
        // Here the start background depends on today's index, whereas onTabItemSelected decides it
        // from the selected position.
        if (mTodayPosition == 0) {
            binding.mStartViewBg.visibility = View.GONE
        } else {
            binding.mStartViewBg.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the scroll listener's rule to the given position instead of the pager's current
     * item, so the now button hides only when that position is today and its tab is on screen.
     */
    fun onTabItemSelected(position: Int) {
        val layoutManager = binding.recyclerTabLayout.layoutManager as LinearLayoutManager
        val viewVis = (position >= layoutManager.findFirstVisibleItemPosition()
                && position <= layoutManager.findLastVisibleItemPosition())
        if (position != mTodayPosition || !viewVis) {
            binding.mNowImg.visibility = View.VISIBLE
        } else {
            binding.mNowImg.visibility = View.GONE
        }
        if (position == 0) {
            binding.mStartViewBg.visibility = View.GONE
        } else {
            binding.mStartViewBg.visibility = View.VISIBLE
        }
    }

    constructor(context: Context) : super(context) {
        // Inflating with this as the parent attaches the layout's views directly under this
        // ConstraintLayout; the now button starts hidden until a scroll or onTabItemSelected
        // decides otherwise.
        binding = HomeV2DateTabLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.mNowImg.visibility =
            View.GONE
        // Today already selected: scroll the tabs back to it; otherwise ask the listener to select it
        binding.mNowImg.setOnClickListener {
            if (mViewPager != null && (mViewPager as ViewPager).currentItem == mTodayPosition) {
                binding.recyclerTabLayout.stopScroll()
                val manager = binding.recyclerTabLayout.layoutManager as LinearLayoutManager
                manager.scrollToPositionWithOffset(mTodayPosition, 0)
            } else {
                listener?.onDateTabItemClick(mTodayPosition)
            }
        }
    }


    /**
     * Used when inflated from XML; it repeats the setup of the code constructor so both paths
     * start in the same state.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = HomeV2DateTabLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.mNowImg.visibility =
            View.GONE
        // Today already selected: scroll the tabs back to it; otherwise ask the listener to select it
        binding.mNowImg.setOnClickListener {
            if (mViewPager != null && (mViewPager as ViewPager).currentItem == mTodayPosition) {
                binding.recyclerTabLayout.stopScroll()
                val manager = binding.recyclerTabLayout.layoutManager as LinearLayoutManager
                manager.scrollToPositionWithOffset(mTodayPosition, 0)
            } else {
                listener?.onDateTabItemClick(mTodayPosition)
            }
        }
    }

    /**
     * The same setup again for styled inflation; a change to the now-button behaviour has to be
     * made in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = HomeV2DateTabLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.mNowImg.visibility =
            View.GONE
        // Today already selected: scroll the tabs back to it; otherwise ask the listener to select it
        binding.mNowImg.setOnClickListener {
            if (mViewPager != null && (mViewPager as ViewPager).currentItem == mTodayPosition) {
                binding.recyclerTabLayout.stopScroll()
                val manager = binding.recyclerTabLayout.layoutManager as LinearLayoutManager
                manager.scrollToPositionWithOffset(mTodayPosition, 0)
            } else {
                listener?.onDateTabItemClick(mTodayPosition)
            }
        }
    }
}
