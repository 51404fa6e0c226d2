package com.melvabex.tidalhealth.old.guide

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melvabex.tidalhealth.databinding.ActivityGuideFlowBinding
import com.melvabex.tidalhealth.main.MainActivity
import com.melvabex.tidalhealth.old.MainViewPagerAdapter
import com.melvabex.tidalhealth.util.guide.GuideDataUtil
import com.melvabex.trackevent.basepage.CommonVMTrackActivity

/**
 * Onboarding steps in one pager: period length and cycle (unless "isForecase", whose caller asked them
 * already), the last period (calendar, or the "forgot" page), then push; the last step opens the main screen.
 */
class GuideFlowActivity : CommonVMTrackActivity<ActivityGuideFlowBinding, GuideHomeActVM>(),
    GuideStepAddPeriodOnNextListen {

    private val pages = ArrayList<Fragment>()
    private var periodPage = 0

    override fun setPageName() = "引导流程页面"

    override fun initView(savedInstanceState: Bundle?) {
        if (!intent.getBooleanExtra("isForecase", false)) {
            pages.add(GuideStepChooseFragment(1) { goNextPage() })
            pages.add(GuideStepChooseFragment(2) { goNextPage() })
        }
        periodPage = pages.size
        pages.add(GuideStepAddPeriodChild1().apply { setListener(this@GuideFlowActivity) })
        pages.add(GuideStepAddPeriodChild2().apply { setListener(this@GuideFlowActivity) })
        pages.add(GuideStepPushFragment())
        binding.vpMainPager.adapter = MainViewPagerAdapter(this, pages)
    }

    override fun initData() {
    }

    /** 0: the calendar page, 1: the "forgot the date" page, 100: the period is stored, on to push. */
    override fun goNextFragment(index: Int) {
        binding.vpMainPager.currentItem = periodPage + when (index) {
            0, 1 -> index
            else -> 2
        }
    }

    fun goNextPage() {
        val next = binding.vpMainPager.currentItem + 1
        if (next < pages.size) {
            binding.vpMainPager.currentItem = next
        } else {
            GuideDataUtil().run { setCurrentFinishedStep(getGuideInfo()?.step?.lastOrNull() ?: 3) }
            mStartActivity(MainActivity::class.java)
            finish()
        }
    }
}
