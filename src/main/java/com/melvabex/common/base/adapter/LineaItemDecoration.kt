/*
 * Spaces RecyclerView items by space pixels: below each item, on both sides if enabled, and above
 * only the first item.
 */
package com.melvabex.common.base.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LineaItemDecoration
constructor(
    private val space: Int,
    private val showTopSapce: Boolean? = true,
    private val showRightAndLeft: Boolean? = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
        if (showRightAndLeft!!) {
            outRect.left = space
            outRect.right = space
        }
        if (!showTopSapce!!) return
        val itemPosition = parent.getChildAdapterPosition(view)
        // With space 8, the first item gets 8 above and every item gets 8 below, so the gap
        // between items is 8, not 16.
        if (itemPosition == 0) {
            outRect.top = space
        }
    }

}
