/*
 * Builds a checked/unchecked date icon for a navigation item, loading the on and off mipmap images
 * for a day of the month by name.
 */
package com.melvabex.tidalhealth.main

import android.content.Context
import android.graphics.drawable.StateListDrawable

import androidx.core.content.ContextCompat

import com.melvabex.tidalhealth.R

import java.lang.reflect.Field

class SelectorDrawable : StateListDrawable {
    constructor(context: Context, day: Int) : super() {
        // Days outside 1..31 fall back to 1, so 0 or 32 loads the day-1 images.
        val tmpDay = if (day in 1..31) {
            day
        } else {
            1
        }
        val check = ContextCompat.getDrawable(context, getResId("ic_main_nav_date_" + tmpDay + "_on"))
        val notCheck = ContextCompat.getDrawable(context, getResId("ic_main_nav_date_" + tmpDay + "_off"))
        state
        // States are matched in the order added, so checked and selected take the on image before
        // the not-checked fallback applies.
        addState(arrayOf(android.R.attr.state_checked).toIntArray(), check)
        addState(arrayOf(android.R.attr.state_selected).toIntArray(), check)
        addState(intArrayOf(-android.R.attr.state_checked), notCheck)
    }

    /**
     * Looks up a static R.mipmap field by name through reflection; an unknown name prints the
     * stack trace and returns -1.
     */
    private fun getResId(res: String?): Int {
        return try {
            val field: Field = R.mipmap::class.java.getDeclaredField(res)
            field.getInt(field)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
