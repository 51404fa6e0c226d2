package com.renlatra.home

/**
 * Values the home cards hand to other screens.
 */
object HomeConstants {
    /** Day (yyyy-MM-dd) picked on a home period card; the Record tab scrolls its calendar there. */
    @JvmStatic
    var record_choice_date: String = ""
}
