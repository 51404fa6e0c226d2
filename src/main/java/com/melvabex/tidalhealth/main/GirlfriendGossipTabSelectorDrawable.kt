/*
 * Builds a tab icon that shows a static image when the tab is checked or selected, and an animated
 * GIF when it is not checked. Both resources are found by name through reflection on R.mipmap.
 */
package com.melvabex.tidalhealth.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.melvabex.tidalhealth.R
import pl.droidsonroids.gif.GifDrawable

class GirlfriendGossipTabSelectorDrawable(context: Context): StateListDrawable() {
    init {
        val res = getResId("ic_main_navbar_discover_on")
        val gifRes = getResId("ic_main_navbar_girlfriend_gossip_tab_default")

        val onDrawable = ContextCompat.getDrawable(context, res)
        val gifDrawable = GifDrawable(context.resources, gifRes)

        // A StateListDrawable uses the first entry that matches, so a tab that is selected but not
        // checked gets onDrawable rather than the GIF.
        val checked = intArrayOf(android.R.attr.state_checked)
        val check2 = intArrayOf(android.R.attr.state_selected)
        state
        addState(checked, onDrawable)
        addState(check2, onDrawable)
        addState(intArrayOf(-android.R.attr.state_checked), gifDrawable)
    }

    /**
     * Reads the static int field named res from R.mipmap. Any lookup failure prints the stack
     * trace and returns -1.
     */
    private fun getResId(res: String): Int {
        return try {
            //获得R.mipmap的java类
            val drawable = R.mipmap::class.java
            //获得java类中定义的字段
            val field = drawable.getDeclaredField(res)
            //获得字段的value
            field.getInt(field)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
