/*
 * Supplies the second guide overlay for the guideview library, inflated from
 * record_layout_guide_second. It differs from FirstGuideComponent only in its layout, an anchor
 * value of 2 and a vertical offset of 10.
 */
package com.renlatra.record.main.widget

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.renlatra.record.R

class SecondGuideComponent: Component {
    override fun getView(inflater: LayoutInflater): View {
        val view: View = inflater.inflate(R.layout.record_layout_guide_second, null)
        return view
    }

    override fun getAnchor(): Int {
        return 2
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 10
    }
}
