/*
 * RecyclerView calls getItemOffsets for each child, and only the last adapter position gets the
 * bottom offset.
 */
package com.telrolin.common.base.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels under the last item, so the end of a list can scroll clear of what
 * covers the bottom of the screen.
 */
class LineaItemBottomDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        // A view being removed has NO_POSITION (-1), which never equals count - 1, and an empty
        // adapter adds no offset at all.
        if (count > 0 && parent.getChildAdapterPosition(view) == count - 1) {
            outRect.bottom = space
        }
    }
}
