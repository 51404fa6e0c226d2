/*
 * Mutable serializable holder for one habit's display, media and check-in data. Every property is
 * nullable, but all except coverBackgroundColor and meTime start with non-null defaults.
 */
package com.renlatra.mine.repository.resp

import java.io.Serializable

class MineHabitBean : Serializable {
    var coverBackgroundColor: String? = null
    var meTime: String? = null
    var continueDays: Int? = 0
    var customImage: String? = ""
    var checkIn: Boolean? = false
    var count: Int? = 0
    var cover: String? = ""
    var customCount: Boolean? = false
    var describe: String? = ""
    var follow: Boolean? = false
    var habitsRecordDateList: List<String>? = emptyList()
    var habitId: String? = ""
    var isShowCustom: Boolean? = false
    var isShowGuide: Boolean? = false
    var name: String? = ""
    var time: String? = ""
    /**
     * Starts at -1, unlike the other numeric fields, which start at 0.
     */
    var type: Int? = -1
    var url: String? = ""
    var video: String? = ""
    var isHomePage: Boolean? = false
}
