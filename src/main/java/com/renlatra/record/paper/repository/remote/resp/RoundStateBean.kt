/*
 * A list row model for PaperAdapter: splitTime derives the display date and time fields from time,
 * and initPaperInfo fills color and content from paperCode.
 */
package com.renlatra.record.paper.repository.remote.resp

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renlatra.record.paper.PaperDataHelper

class RoundStateBean : MultiItemEntity {

    companion object{
        const val type_item = 1
        const val type_tip = 2
    }
    var id: Long = 0
    var paperCode: Int = 0
    var color: String = ""
    var content: String = ""
    var time: String = ""
    var type = type_item

    var dayOfMonth = ""//9月25日
    var dmy = ""//2024-09-25
    var timeOfDay = ""//08:00

    /**
     * For example, "2024-09-25T08:00:00" gives dmy "2024-09-25", dayOfMonth "09月25日" and timeOfDay
     * "08:00"; a date and time separated by a space works the same way.
     */
    fun splitTime() {
        val dateList = if (time.contains("T")) {
            time.split("T")
        } else {
            time.split(" ")
        }
        // Any other number of parts leaves all three fields unchanged.
        if (dateList.size == 2) {
            this.dmy = dateList[0]
            val list = dateList[0].substring(5).split("-")
            if (list.size == 2) {
                this.dayOfMonth = "${list[0]}月${list[1]}日"
            }
            // The time part must have at least five characters, or substring throws.
            this.timeOfDay = dateList[1].substring(0, 5)
        }
    }

    fun initPaperInfo(){
        // paperCode is one-based, so code 1 reads index 0 of both tables.
        this.color = PaperDataHelper.periodColor[paperCode - 1]
        this.content = PaperDataHelper.periodContent[paperCode - 1]
    }

    override fun getItemType() = type
}
