/*
 * A state-list icon that shows a static mipmap when checked or selected, and an animated GIF from
 * a mipmap when unchecked. Both resources are looked up by name at construction.
 */
package com.melvabex.tidalhealth.widget.btmnavi

import android.content.Context
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.melvabex.tidalhealth.R
import pl.droidsonroids.gif.GifDrawable

class GirlfriendGossipTabSelectorDrawable(context: Context) : StateListDrawable(){

    /**
     * Reads the static R.mipmap field with the given name by reflection. If no such field exists,
     * it prints the exception and returns -1.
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
        val checkDrawable = ContextCompat.getDrawable(context, getResId("ic_main_navbar_discover_on"))

        val uncheckDrawable = GifDrawable(
            context.resources,
            getResId("ic_main_navbar_girlfriend_gossip_tab_default")
        )

        state
        // StateListDrawable uses the first entry that matches. Checked is tried first, then
        // selected, and the unchecked GIF applies only when neither matches.
        addState(intArrayOf(android.R.attr.state_checked), checkDrawable)
        addState(intArrayOf(android.R.attr.state_selected), checkDrawable)
        addState(intArrayOf(-android.R.attr.state_checked), uncheckDrawable)
    }


}
