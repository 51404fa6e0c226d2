/*
 * Shows a date wheel for picking the last period start, limited to the three months up to the
 * creation date. The back and confirm buttons both post the selected date as a sticky
 * EventCalcData of type 0, which the form's sticky subscriber reads. The buttons then post
 * EventJump to navigate. hasNext, taken from EventJumpHasEntity events for index 1, decides
 * whether confirm goes on to step 2 or returns to step 0. Registration spans onCreate to
 * onDestroy, so events arrive even while the view is gone.
 */
package com.renlatra.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.renlatra.mine.databinding.MineFragmentCalcExpectedLastPeriodBinding
import com.renlatra.mine.event.EventCalcData
import com.renlatra.mine.event.EventJump
import com.renlatra.mine.event.EventJumpHasEntity
import com.xn.framework.ui.BaseFragment
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalcExpectedLastPeriodFragment : BaseFragment() {

    private lateinit var binding: MineFragmentCalcExpectedLastPeriodBinding
    /**
     * Captured when the fragment is constructed. It is both the end of the wheel range and its
     * default value.
     */
    private var endDate = Date()

    /**
     * Defaults to true, so without an index-1 event, confirm continues to step 2.
     */
    private var hasNext = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
    }

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MineFragmentCalcExpectedLastPeriodBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(view: View) {
        val curDate = Calendar.getInstance()
        this.binding.mDateWheelLayout.setRange(
            DateEntity().apply {
                val calStart = Calendar.getInstance()
                calStart.time = endDate
                // For example, an endDate of 31 May 2024 gives 29 Feb 2024, because Calendar
                // clamps the day to the month's length.
                calStart.add(Calendar.MONTH, -3)
                year = calStart[Calendar.YEAR]
                // Calendar months are zero-based, while DateEntity is filled with one-based
                // months.
                month = calStart[Calendar.MONTH] + 1
                day = calStart[Calendar.DAY_OF_MONTH]
            },
            DateEntity().apply {
                // This assignment to curDate must run before setDefaultValue below, which reads
                // the same fields.
                curDate.time = endDate
                year = curDate[Calendar.YEAR]
                month = curDate[Calendar.MONTH] + 1
                day = curDate[Calendar.DAY_OF_MONTH]
            })
        this.binding.mDateWheelLayout.setDateFormatter(object : DateFormatter {
            override fun formatYear(year: Int): String {
                return "${year}年"
            }

            override fun formatMonth(month: Int): String {
                return "${month}月"
            }

            override fun formatDay(day: Int): String {
                return "${day}日"
            }
        })
        this.binding.mDateWheelLayout.setDefaultValue(DateEntity().apply {
            year = curDate[Calendar.YEAR]
            month = curDate[Calendar.MONTH] + 1
            day = curDate[Calendar.DAY_OF_MONTH]
        })
        this.binding.ivBack.setOnClickListener {
            // The string is unpadded, e.g. 2024年3月1日, and the form parses it with its yyyy年MM月dd日
            // pattern.
            val dateStr =
                "${this.binding.mDateWheelLayout.selectedYear}年${this.binding.mDateWheelLayout.selectedMonth}月${this.binding.mDateWheelLayout.selectedDay}日"
            // Back also posts the date, so the wheel selection is kept even when the user leaves
            // without confirming.
            EventBus.getDefault()
                .postSticky(EventCalcData(0, dateStr, 0))
            EventBus.getDefault().post(EventJump(0))
        }
        binding.ivSure.setOnClickListener {
            val dateStr =
                "${this.binding.mDateWheelLayout.selectedYear}年${this.binding.mDateWheelLayout.selectedMonth}月${this.binding.mDateWheelLayout.selectedDay}日"
            EventBus.getDefault()
                .postSticky(EventCalcData(0, dateStr, 0))
            if (hasNext) {
                EventBus.getDefault().post(EventJump(2))
                // The date was just chosen, so this matches what the form posts for step 2 when
                // the date row is filled.
                EventBus.getDefault().post(EventJumpHasEntity(2, false))
            } else {
                EventBus.getDefault().post(EventJump(0))
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun update(event: EventJumpHasEntity) {
        // Only index-1 events change hasNext; events for other indices are ignored.
        if(event.index == 1){
            hasNext = event.hasNext
        }
    }
}
