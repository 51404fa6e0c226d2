/*
 * Hosts three calculator pages in a ViewPager inside a bottom sheet. The child fragments are made
 * by position: 1 and 2 give the two input pages, and any other position gives the form.
 * setViewPager jumps to a page without animation. It works only after onCreateView has set
 * binding, because the lateinit field throws before then.
 */
package com.renlatra.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlatra.mine.databinding.MineBottomSheetDialogCalcPreBinding
import com.renlatra.mine.ui.CalcExpectedDataFragment
import com.renlatra.mine.ui.CalcExpectedLastPeriodFragment
import com.renlatra.mine.ui.CalcExpectedPeriodCircleFragment

/**
 * The due-date calculator sheet: page 0 the form and result, page 1 the last period's date, page 2 the
 * cycle length. Its pages ask for page changes with EventJump, which the hosting activity passes to
 * setViewPager.
 */
class CalcPregnantDialog : BottomSheetDialogFragment() {

    private lateinit var binding: MineBottomSheetDialogCalcPreBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MineBottomSheetDialogCalcPreBinding.inflate(inflater, container, false)
        // A limit of 2 with three pages keeps every page alive, so the form keeps its state while
        // an input page is shown.
        binding.myViewPager.offscreenPageLimit = 2
        // Only the visible page is resumed, while the pages kept off screen stay merely started.
        binding.myViewPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 3

            override fun getItem(position: Int): Fragment = when (position) {
                1 -> CalcExpectedLastPeriodFragment()
                2 -> CalcExpectedPeriodCircleFragment()
                else -> CalcExpectedDataFragment()
            }
        }
        return binding.root
    }

    /**
     * index is passed straight to the pager, so only 0, 1 and 2 name a page.
     */
    fun setViewPager(index: Int) {
        binding.myViewPager.setCurrentItem(index, false)
    }
}
