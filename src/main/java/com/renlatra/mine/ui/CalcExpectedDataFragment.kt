/*
 * Runs a due-date calculator form with two rows, one for the last period date and one for the
 * cycle length. Tapping a row posts EventJump and EventJumpHasEntity events for other screens to
 * handle. The chosen values come back as sticky EventCalcData events. Once both rows hold values,
 * the confirm button is enabled and the expected date is computed, capped at 279 days after
 * initData ran. Confirming posts EventSelectPreDate with the shown date. The fragment registers in
 * onViewCreated and unregisters in onDestroyView, so sticky events are delivered again each time
 * the view is recreated.
 */
package com.renlatra.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineFragmentCalcExpectedDataBinding
import com.renlatra.mine.event.EventCalcData
import com.renlatra.mine.event.EventJump
import com.renlatra.mine.event.EventJumpHasEntity
import com.renlatra.mine.event.EventSelectPreDate
import com.xn.framework.ui.BaseFragment
import com.xn.utils.XNClickUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalcExpectedDataFragment : BaseFragment() {
    /**
     * Set in getCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MineFragmentCalcExpectedDataBinding
    /**
     * Cycle length in days from the last non-zero EventCalcData of a type other than 0; it stays 0
     * until then.
     */
    private var circle: Int = 0
    val lastCalendar = Calendar.getInstance()

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MineFragmentCalcExpectedDataBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering only after the binding exists matters because a pending sticky EventCalcData
        // is delivered during register and writes to the binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View) {
        binding.clLastPeroid.setOnClickListener(itemOnClickListener)
        binding.clPeroidCircle.setOnClickListener(itemOnClickListener)
        binding.ivClose.setOnClickListener(itemOnClickListener)
        binding.tvSure.setOnClickListener(itemOnClickListener)

        // The hint is shown instead of a date until calDate runs for the first time.
        binding.tvPreData.visibility = View.GONE
        binding.tvPreDataHint.visibility = View.VISIBLE
    }

    override fun initData() {
        lastCalendar.time = Date()
        // Upper limit for the displayed date. For example, initData on 1 Jan 2024 sets it to 6 Oct
        // 2024.
        lastCalendar.add(Calendar.DATE,279)
    }

    // Expected date = start + cycle - 14 + 266 days, capped at lastCalendar
    private fun calDate(startDate: Date, circle: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        // For example, start 1 Mar 2024 with a 28-day cycle adds 280 days, giving 6 Dec 2024.
        // Calendar.add rolls the month and year over.
        calendar.add(Calendar.DATE, circle - 14 + 266)
        binding.tvPreData.visibility = View.VISIBLE
        binding.tvPreDataHint.visibility = View.GONE
        // The limit is shown whenever the computed date is on or after lastCalendar.
        if(lastCalendar.time.compareTo(calendar.time) > 0){
            // Calendar months are zero-based, hence the +1. Days and months are not zero-padded.
            binding.tvPreData.text =
                "${calendar[Calendar.YEAR]}年${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日"
        }else{
            binding.tvPreData.text =
                "${lastCalendar[Calendar.YEAR]}年${lastCalendar[Calendar.MONTH] + 1}月${lastCalendar[Calendar.DAY_OF_MONTH]}日"
        }
    }

    private fun setButton() {
        // Both rows must have replaced the placeholder text before anything is computed. Otherwise
        // the button is disabled and calculation is skipped.
        if ("请选择" != binding.tvLastPeroid.text && "请选择"!= binding.tvPeroidCircle.text) {
            binding.tvSure.alpha = 1f
            binding.tvSure.isEnabled = true
        }else{
            binding.tvSure.isEnabled = false
            binding.tvSure.alpha = 0.3f
            return
        }
        // Fields are separated by literal characters, so unpadded input such as 2024年3月1日 still
        // parses. Text that does not match makes parse throw ParseException.
        val format = SimpleDateFormat("yyyy年MM月dd日")
        val dateStr = binding.tvLastPeroid.text.toString()
        val parse = format.parse(dateStr)
        calDate(parse,circle)
    }

    /**
     * Repeated clicks are dropped by XNClickUtil.isOnDoubleClick. Each row posts its step index
     * and whether the other row is still empty.
     */
    private val itemOnClickListener = View.OnClickListener { v ->
        if (XNClickUtil.isOnDoubleClick(v)) {
            return@OnClickListener
        }
        when (v.id) {
            R.id.cl_last_peroid -> {
                EventBus.getDefault().post(EventJump(1))
                // This is true while the cycle is unset. The last-period picker then moves on to
                // the cycle step after confirming.
                if ("请选择" == binding.tvPeroidCircle.text) {
                    EventBus.getDefault().post(EventJumpHasEntity(1, true))
                } else {
                    EventBus.getDefault().post(EventJumpHasEntity(1, false))
                }
            }

            R.id.cl_peroid_circle -> {
                EventBus.getDefault().post(EventJump(2))
                if ("请选择" == binding.tvLastPeroid.text) {
                    EventBus.getDefault().post(EventJumpHasEntity(2, true))
                } else {
                    EventBus.getDefault().post(EventJumpHasEntity(2, false))
                }
            }

            R.id.iv_close -> {
                // Index -1 is the close request.
                EventBus.getDefault().post(EventJump(-1))
            }

            R.id.tv_sure -> {
                EventBus.getDefault().post(EventSelectPreDate(binding.tvPreData.text.toString()))
            }
        }
    }

    /**
     * Type 0 carries the date string, and any other type carries the cycle days. An empty string
     * or a zero cycle is ignored. EventBus keeps only the latest sticky event per class, so on
     * re-registration only the most recent value is redelivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun update(event: EventCalcData) {
        when (event.type) {
            0 -> {
                if (event.dateStr.isNotEmpty()) {
                    binding.tvLastPeroid.text = event.dateStr
                    setButton()
                }
            }
            else -> {
                if(event.circle != 0){
                    circle = event.circle
                    binding.tvPeroidCircle.text = "${event.circle}天"
                    setButton()
                }
            }
        }
    }
}
