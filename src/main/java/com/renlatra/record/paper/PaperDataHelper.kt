/*
 * Holds two eight-entry tables, colors and labels, indexed 0 to 7 like the dialog's round views,
 * and a check that caps how many readings one day may hold.
 */
package com.renlatra.record.paper

import com.renlatra.record.paper.repository.remote.resp.RoundStateBean

object PaperDataHelper {

    val periodColor =
        arrayListOf("#FFFFFF", "#FAB3D1", "#F080AE", "#EB458C", "#D92773", "#BD2667", "#9F2657", "#8A1E4C")

    val periodContent =
        arrayListOf("阴", "弱阳(很低)", "弱阳(较低)", "弱阳(较高)", "弱阳(很高)", "阳", "强阳(低)", "强阳(高)")

    //一天最多30个PAPER
    fun checkIsMaxAddPaperToday(addDay: String, recordList: List<RoundStateBean>?): Boolean {
        if (recordList.isNullOrEmpty()) return false
        var paperCount = 0
        recordList.forEach {
            // Days match by plain string equality. The loop returns true as soon as the 30th match
            // is counted, and a null or empty list gives false.
            if (addDay == it.dayOfMonth) {
                paperCount++
                if (paperCount >= 30) return true
            }
        }
        return false
    }
}
