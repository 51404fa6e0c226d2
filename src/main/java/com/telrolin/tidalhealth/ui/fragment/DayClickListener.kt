/*
 * Handles a day-cell click by scrolling the owning fragment's calendar to its current date, then
 * selecting that date.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.view.View

internal class DayClickListener(private val holder: DayViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.container.fragment.run{
            binding.exOneCalendar.smoothScrollToDate(currentDate) // 滚动到当前日期
            handleSelectDay(currentDate, true) // 选择当前日期
        }
    }
}
