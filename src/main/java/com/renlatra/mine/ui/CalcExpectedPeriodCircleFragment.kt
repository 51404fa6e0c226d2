/*
 * Lets the user pick a cycle length of 21 to 35 days on a wheel and publishes the choice over
 * EventBus. The confirm and back buttons both post the length as a sticky EventCalcData, then post
 * EventJump events whose index depends on the button pressed and on hasNext. hasNext comes from a
 * sticky EventJumpHasEntity subscription, which stays live from onCreate to onDestroy.
 */
package com.renlatra.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlatra.mine.databinding.MineFragmentCalcExpectedPeriodCircleBinding
import com.renlatra.mine.event.EventCalcData
import com.renlatra.mine.event.EventJump
import com.renlatra.mine.event.EventJumpHasEntity
import com.xn.framework.ui.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalcExpectedPeriodCircleFragment : BaseFragment() {

    private lateinit var binding: MineFragmentCalcExpectedPeriodCircleBinding
    /**
     * Starts true, so until an index-2 EventJumpHasEntity arrives, confirm always takes the
     * EventJumpHasEntity plus EventJump(1) branch.
     */
    private var hasNext: Boolean = true

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MineFragmentCalcExpectedPeriodCircleBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(view: View) {
        binding.wheelView.setData(
            arrayListOf(
                "21天", "22天", "23天", "24天", "25天", "26天",
                "27天", "28天", "29天", "30天", "31天", "32天", "33天", "34天", "35天"
            )
        )
        // Position 7 is the "28天" entry, which the +21 offset below turns into 28.
        binding.wheelView.setDefaultPosition(7)

        // Wheel position 0 stands for a 21-day cycle
        binding.ivSure.setOnClickListener {
            // Posted sticky, so a subscriber that registers later still receives the last chosen
            // length; for example, position 3 sends 24.
            EventBus.getDefault().postSticky(EventCalcData(1, "", binding.wheelView.currentPosition + 21))
            if (hasNext) {
                EventBus.getDefault().post(EventJumpHasEntity(1, false))
                EventBus.getDefault().post(EventJump(1))
            } else {
                EventBus.getDefault().post(EventJump(0))
            }
        }

        binding.ivBack.setOnClickListener {
            EventBus.getDefault().postSticky(EventCalcData(1, "", binding.wheelView.currentPosition + 21))
            EventBus.getDefault().post(EventJump(0))
        }
    }

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than in initView means a previously posted sticky
        // EventJumpHasEntity is delivered to update as soon as the fragment is created.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun update(event: EventJumpHasEntity) {
        // Other indices are ignored, including the index-1 event that this fragment posts itself
        // on confirm.
        if (event.index == 2) {
            hasNext = event.hasNext
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
