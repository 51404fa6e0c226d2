/*
 * Runs a guide flow in a ViewPager with one GuideStepChooseFragment per type from the SET_TYPE
 * extra. Each fragment calls goNextFragment when its step is done. Each call moves the pager one
 * page forward. On the last page, it stores guide info with a fixed step list and opens
 * GuideFlowActivity with the isForecase flag. The isCanNext flag drops repeated callbacks, and
 * back presses are ignored.
 */
package com.melvabex.tidalhealth.old

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melvabex.tidalhealth.databinding.ActivityGuideFlowBinding
import com.melvabex.tidalhealth.old.guide.GuideFlowActivity
import com.melvabex.tidalhealth.old.guide.GuideHomeActVM
import com.melvabex.tidalhealth.old.guide.GuideStepChooseFragment
import com.melvabex.tidalhealth.util.guide.GuideDataUtil
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.habit.repository.remote.resp.TargetBean

class SetPeriodAnimActivity : CommonVMTrackActivity<ActivityGuideFlowBinding, GuideHomeActVM>() {
    override fun setPageName(): String {
        return "设置经期-流程页面"
    }

    private lateinit var mAdapter: MainViewPagerAdapter

    var isCanNext = true

    private lateinit var mFragmentList: java.util.ArrayList<Fragment>

    override fun initView(savedInstanceState: Bundle?) {
        mFragmentList = ArrayList()
        // Without the extra, two pages are built, for types 1 and 2.
        val types = intent?.getIntArrayExtra(SET_TYPE) ?: intArrayOf(1, 2)
        for (i in types) {
            mFragmentList.add(GuideStepChooseFragment(i) { goNextFragment() })
        }
        mAdapter = MainViewPagerAdapter(this, mFragmentList)
        binding.vpMainPager.adapter = mAdapter
    }

    private fun goNextFragment() {
        // Stays false after the final step, so any later callbacks do nothing once
        // GuideFlowActivity has been started.
        if (isCanNext) {
            isCanNext = false
            val position = binding.vpMainPager.currentItem
            // For example, with 2 pages, position 0 advances to 1, while position 1 ends the flow.
            if (position < mFragmentList.size - 1) {
                binding.vpMainPager.currentItem = binding.vpMainPager.currentItem + 1
                isCanNext = true
            } else {
                GuideDataUtil().setGuideInfo(TargetBean().apply { step = listOf(3,1,2) })
                val intet = Intent(
                    this,
                    GuideFlowActivity::class.java
                ).apply { }
                intet.putExtra("isForecase", true)
                startActivity(intet)
            }
        }
    }

    override fun initData() {
    }

    /**
     * Empty override without a super call, so the back button does not leave this page.
     */
    override fun onBackPressed() {

    }


    companion object {
        const val SET_TYPE = "set_type"
        const val Key_PeriodCycleLength = "PeriodCycleLength"
        const val Key_PeriodAverageDays = "PeriodAverageDays"
    }
}
