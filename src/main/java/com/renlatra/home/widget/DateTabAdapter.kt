/*
 * Binds one date tab per DateVO for a RecyclerTabLayout tied to a ViewPager, showing a weekday
 * label and a day-of-month number. Each holder highlights itself when its position equals the
 * pager's current item. When tapped, it passes its position to the owning DateTabLayout's listener
 * instead of switching pages itself.
 */
package com.renlatra.home.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.nshmura.recyclertablayout.RecyclerTabLayout
import com.renlatra.home.R
import com.renlatra.home.databinding.HomeDateTabLayoutBinding
import com.renlatra.home.vo.DateVO
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.utils.TimeHelper
import java.util.Calendar

class DateTabAdapter(private val viewPager: ViewPager, private val tabLayout: DateTabLayout, private val list: ArrayList<DateVO>) :
    RecyclerTabLayout.Adapter<BaseViewHolder>(viewPager) {
    inner class Holder(val holderBinding: HomeDateTabLayoutBinding) : BaseViewHolder(holderBinding.root) {
        /**
         * Updated on every bind because recycled holders are reused for other positions; the click
         * handler set once in init reads it at click time.
         */
        private var mPosition = 0
        private fun initListener() {
            holderBinding.root.setOnClickListener {
                tabLayout.listener?.onDateTabItemClick(mPosition)
            }
        }

        init {
            initListener()
        }

        override fun initData(position: Int) {
            mPosition = position
            // Only the pager's current page gets the highlight drawable; the others clear their
            // background so a recycled, highlighted view does not keep it.
            if (viewPager.currentItem == position) {
                holderBinding.mBgView.setBackgroundResource(R.drawable.home_bg_date_tab)
            } else {
                holderBinding.mBgView.background = null
            }
            val dateVO = list[position]
            val calendar = Calendar.getInstance()
            val date = TimeHelper.parseDate(dateVO.date)
            calendar.time = date

            val dayForWeek = calendar[Calendar.DAY_OF_WEEK]
            // Calendar numbers weekdays from Sunday, so 1 maps to Sunday and 7 to Saturday; for
            // example, a Wednesday gives 4, and the 15th of the month shows "15".
            val weekStr = when (dayForWeek) {
                1 -> "周日"
                2 -> "周一"
                3 -> "周二"
                4 -> "周三"
                5 -> "周四"
                6 -> "周五"
                7 -> "周六"
                else -> ""
            }
            val day = calendar[Calendar.DAY_OF_MONTH]
            holderBinding.mWeekLabel.text = weekStr
            holderBinding.mDayLabel.text = day.toString()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = HomeDateTabLayoutBinding.inflate(LayoutInflater.from(tabLayout.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.initData(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
