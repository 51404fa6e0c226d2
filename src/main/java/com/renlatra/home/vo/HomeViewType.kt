/*
 * Integer view-type identifiers for home list entries, numbered 1 to 12 without gaps. The values
 * must stay distinct for the item kinds to be told apart.
 */
package com.renlatra.home.vo

class HomeViewType {
    companion object {
        const val TYPE_PREPARATION = 1
        const val TYPE_MENU_AREA = 2

        const val TYPE_REMIND = 3
        const val TYPE_QUESTION = 4
        const val TYPE_PERIOD = 5
        const val TYPE_PREGNANT = 6

        const val TYPE_LOADING_PERIOD = 7
        const val TYPE_LOADING_QUESTION = 8

        const val TYPE_PERIOD_RECORD_EMPTY = 9

        const val TYPE_AD = 10
        const val TYPE_GUIDE = 11
        const val TYPE_ARTICLES = 12
    }
}
