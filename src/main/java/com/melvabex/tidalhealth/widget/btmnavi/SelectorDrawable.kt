/*
 * A state-list icon built for a day of the month. It picks the "_on" mipmap for checked or
 * selected states and the "_off" mipmap otherwise, looking both up by name at construction.
 */
package com.melvabex.tidalhealth.widget.btmnavi

import android.content.Context
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.melvabex.tidalhealth.R

class SelectorDrawable(context: Context,day:Int) : StateListDrawable(){

    /**
     * Resolves an R.mipmap field by name through reflection. It returns -1 and prints the
     * exception when the name is not found.
     */
    private fun getResId(res: String): Int {
        var id = -1
        try {
            val field = R.mipmap::class.java.getDeclaredField(res)
            id = field.getInt(field)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return id
    }

    init {
        var formatDay = day
        // Days outside 1..31 fall back to 1. For example, 0 or 32 use day 1, and 15 builds
        // "ic_main_nav_date_15_on".
        if(day < 1 || day > 31) formatDay = 1

        val checkDrawable = ContextCompat.getDrawable(context, getResId("ic_main_nav_date_${formatDay}_on"))

        val uncheckDrawable = ContextCompat.getDrawable(context, getResId("ic_main_nav_date_${formatDay}_off"))

        state
        // Entries match in order, so checked or selected shows the on icon before the not-checked
        // entry is considered.
        addState(intArrayOf(android.R.attr.state_checked), checkDrawable)
        addState(intArrayOf(android.R.attr.state_selected), checkDrawable)
        addState(intArrayOf(-android.R.attr.state_checked), uncheckDrawable)
    }


}
