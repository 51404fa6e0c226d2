/*
 * Both functions work on the mixed list of headers and entries the screen shows. getDataByYear
 * appends a page in place, continuing the last header when the year matches, and getDataByDay then
 * sets isShowDate over the whole list. Only neighbouring entries are compared, so the list is
 * assumed to be in time order.
 */
package com.renlatra.tree.util

import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean
import com.renlatra.tree.vo.IInfoFlow
import com.renlatra.tree.vo.TreeHoloHeaderVO

/**
 * Arranges the tree-hole list: a "yyyy年" header before each year's entries, the date shown on the
 * first entry of each day.
 */
object TreeHoleDataSource {

    /** Appends [data]'s entries to [modules], opening a year header where the year changes. */
    fun getDataByYear(data: List<IInfoFlow>, modules: MutableList<IInfoFlow>) {
        // Resumes from the last header already in modules, so the next page of the same year joins
        // that header instead of opening a duplicate.
        var header = modules.lastOrNull { it is TreeHoloHeaderVO } as TreeHoloHeaderVO?
        for (item in data) {
            // Other IInfoFlow items in data are skipped, not copied.
            if (item !is PublishTreeHoleBean) continue
            val year = "${TimeUtils.getYear(item.selectTime)}年"
            if (header?.year != year) {
                header = TreeHoloHeaderVO(year, arrayListOf())
                modules.add(header)
            }
            // Each entry goes both into its header's list and into modules.
            header.list.add(item)
            modules.add(item)
        }
    }

    /** Marks the first entry of each day to show its date. */
    fun getDataByDay(modules: List<IInfoFlow>) {
        var last: PublishTreeHoleBean? = null
        for (item in modules) {
            if (item !is PublishTreeHoleBean) continue
            // Compares only with the previous entry, and headers in between do not reset it.
            item.isShowDate = last == null || !TimeUtils.isSameDay(last.selectTime, item.selectTime)
            last = item
        }
    }
}
