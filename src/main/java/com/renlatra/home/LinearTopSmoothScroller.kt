/*
 * Changes only the vertical snap; horizontal scrolling keeps LinearSmoothScroller's default.
 */
package com.renlatra.home

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that stops with the target item at the top of the list.
 */
class LinearTopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    /**
     * SNAP_TO_START aligns the target's top edge with the list's top, in either scroll direction.
     */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
