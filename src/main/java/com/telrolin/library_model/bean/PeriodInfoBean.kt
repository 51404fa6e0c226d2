/*
 * checked and enabled are nullable Booleans, so readers must handle null as well as the defaults
 * false and true.
 */
package com.telrolin.library_model.bean

/**
 * One phase of the calendar legend (period, forecast, fertile, safe, premenstrual): its title,
 * description and legend image, whether it is shown, and whether the user may switch it.
 */
class PeriodInfoBean {
    var title: String? = null
    var desc: String? = null
    var imageRes: Int = 0
    var checked: Boolean? = false
    var enabled: Boolean? = true
}
