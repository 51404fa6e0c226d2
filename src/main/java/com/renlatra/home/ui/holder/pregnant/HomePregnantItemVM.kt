/*
 * Turns a calendar date into a pregnancy day count measured back from the current pregnancy's
 * childbirth date. It then publishes that day's stored week data through pregnant, and keeps the
 * week and day for the web page.
 */
package com.renlatra.home.ui.holder.pregnant

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.renlatra.home.vo.PregnantVO
import com.renlatra.mine.MineManager
import com.renlatra.record.main.util.PeriodUtils
import com.minoto.db.DBManager
import com.xn.utils.TimeHelper
import java.util.Calendar

class HomePregnantItemVM : ViewModel() {
    val pregnant = MediatorLiveData<PregnantVO>()

    var currentWeek = 0 //当前周，第一位移1开始
    var currentDay = 0 // 当前天，第一天从0开始
    fun loadInfo(date: String) {
        val childbirthDate = MineManager.getCurrentPregnancy().childbirthDate
        val calendar = Calendar.getInstance()
        calendar.time = TimeHelper.parseDate(childbirthDate)
        val endDate = calendar.time
        // The start date lies cycle minus one days before the childbirth date, so start through
        // childbirth inclusive spans cycle days.
        calendar.add(Calendar.DAY_OF_MONTH, -MineManager.getCurrentPregnancy().cycle + 1)
        val startDate = calendar.time
        val currentDate = TimeHelper.parseDate(date)

        var currentDays = (PeriodUtils.days(startDate, currentDate)+1).toInt()
        if (currentDays > MineManager.getCurrentPregnancy().cycle) {
            currentDays = MineManager.getCurrentPregnancy().cycle
        }
        // The fields use a 1-based week and a 0-based day, while the locals keep the plain
        // quotient and remainder. For example, 15 days gives fields week 3, day 0, and 14 days
        // gives week 2, day 6 instead of day -1.
        val currentWeek = (currentDays / 7)
        val currentDay = currentDays % 7
        this.currentWeek = currentWeek+1
        this.currentDay = currentDay -1
        if (currentDay == 0) {
            this.currentWeek = (currentDays / 7)
            this.currentDay = 6
        }

        val pregnantWeekEntity = DBManager.pregnantWeekDao().queryByDays(currentDays)
        if (pregnantWeekEntity != null) {
            // The label, and the icon name below, use the local quotient and remainder, so 15 days
            // shows week 2 plus 1 day and loads 3.png.
            val week = "孕${currentWeek}周+${currentDay}天"
            //计算 currentDate 当期日期， endDate 预产期日期， 它们之间相差多少天
            val endDays = (PeriodUtils.days(currentDate, endDate)).toInt()
            val descriptor = "距离出生还有${endDays}天"
            pregnant.value = PregnantVO(
                week,
                descriptor,
                pregnantWeekEntity.length,
                pregnantWeekEntity.weight,
                pregnantWeekEntity.babyDailyChange,
                pregnantWeekEntity.motherDailyChange,
                "file:///android_asset/baby/${currentWeek + 1}.png"
            )
        }
    }
}
