/*
 * Carries one reminder row as prompt title, button text and type, and builds lists of them either
 * as two fixed samples or from a RemindList.
 */
package com.renlatra.home.vo

import com.renlatra.home.repository.remote.entities.Remind
import com.renlatra.home.repository.remote.entities.RemindList
import java.util.ArrayList

data class RemindVO constructor(
    val title: String,
    val value: String,
    val type: String
){
    companion object {
        const val TYPE_HABIT = "notDoneHabit"//未记录习惯提醒
        const val TYPE_PERIOD = "periodPhysiological"//生理期提醒
        const val TYPE_REPORT = "healthAnalysisReport"//身体分析报告提醒

        /**
         * Builds two fixed reminders with an empty type, so neither matches any TYPE_ constant.
         */
        fun genReminds():ArrayList<RemindVO>{
            val reminds = ArrayList<RemindVO>()
            var remind = RemindVO("今日有经期症状吗？","去记录","")
            reminds.add(remind)
            remind = RemindVO("健康分析报告已更新","去查看","")
            reminds.add(remind)
            return reminds
        }

        /**
         * Maps each Remind to a RemindVO in order, turning null fields into empty strings; a null
         * reminds list gives an empty result.
         */
        fun RemindList.copyTo():ArrayList<RemindVO>{
            val reminds = ArrayList<RemindVO>()
            this.reminds?.forEach { it: Remind ->
                val remind = RemindVO(it.remind?:"",it.buttonTitle?:"",it.remindType?:"")
                reminds.add(remind)
            }
            return reminds
        }
    }
}
