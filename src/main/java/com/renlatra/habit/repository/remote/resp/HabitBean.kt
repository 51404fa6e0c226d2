/*
 * Holds one habit as returned by the habit endpoints, with nullable fields that default to empty
 * values. It is Serializable and implements MultiItemEntity, so getItemType decides how a list
 * shows it: home-page items by follow state, other items by mItemTye.
 */
package com.renlatra.habit.repository.remote.resp

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class HabitBean : MultiItemEntity, Serializable {
    var continueDays: Int? = 0
    var checkIn: Boolean? = false
    var count: Int? = 0
    var cover: String? = ""
    var customCount: Boolean? = false
    var customImage: String? = ""
    var cycle: List<CycleBean>? = emptyList()
    var describe: String? = ""
    var follow: Boolean? = false
    var guide: List<GuideBean>? = emptyList()
    var habitId: String? = ""
    var habitsRecordDateList: List<String>? = emptyList()
    var isShowCustom: Boolean? = false
    var isShowGuide: Boolean? = false
    var name: String? = ""
    var coverBackgroundColor: String? = null
    var meTime: String? = null
    var time: String? = ""
    var type: Int? = -1
    var url: String? = ""
    var video: String? = ""
    var isHomePage: Boolean? = false
    var mItemTye: Int? = HabitStatusType.CONTNET.type

    /**
     * Home-page items map follow == true to ADDED (102), and false or null to ADD (101), ignoring
     * mItemTye. Elsewhere a null mItemTye falls back to CONTNET (2); isHomePage null with mItemTye
     * 3 gives 3.
     */
    override fun getItemType(): Int {
        if (isHomePage == true) {
            return if (follow == true) {
                HomeHabitStatusType.ADDED.type
            } else {
                HomeHabitStatusType.ADD.type
            }
        } else {
            return mItemTye ?: HabitStatusType.CONTNET.type
        }
    }
}
