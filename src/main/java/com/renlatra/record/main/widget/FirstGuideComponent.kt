/*
 * Supplies the first guide overlay for the guideview library, inflated from
 * record_layout_guide_first without a parent, with fixed anchor, fit-position and offset values,
 * including a vertical offset of -100.
 */
package com.renlatra.record.main.widget

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.renlatra.record.R

class FirstGuideComponent: Component {
    override fun getView(inflater: LayoutInflater): View {
        val view: View = inflater.inflate(R.layout.record_layout_guide_first, null)
        return view
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -100
    }
}
