/*
 * Inflates one of two calendar footer layouts into this LinearLayout at construction. reset()
 * removes all children and inflates again, so a change to MineManager.modelType only shows after
 * reset().
 */
package com.renlatra.record.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.renlatra.mine.MineManager
import com.renlatra.record.R

/**
 * Footer for the calendar whose layout depends on MineManager.modelType: 3 selects the
 * pregnant variant, anything else the default.
 */
class RecordTipView: LinearLayout {
    /**
     * Every constructor assigns this, so reset() can reuse it without looking up the context
     * again.
     */
    lateinit var mLayoutInflater: LayoutInflater
    constructor(context: Context?): super(context) {
        mLayoutInflater = LayoutInflater.from(getContext())
        // The mode is read only at this moment. The four constructors and reset() repeat the same
        // choice, so a layout change must be made in all five places.
        if (MineManager.modelType == 3) {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_pregnant_bottom, this)
        } else {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_bottom, this)
        }
    }
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs) {
        mLayoutInflater = LayoutInflater.from(getContext())
        if (MineManager.modelType == 3) {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_pregnant_bottom, this)
        } else {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_bottom, this)
        }
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        mLayoutInflater = LayoutInflater.from(getContext())
        if (MineManager.modelType == 3) {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_pregnant_bottom, this)
        } else {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_bottom, this)
        }
    }
    /**
     * This four-argument View constructor exists only from API level 21.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        mLayoutInflater = LayoutInflater.from(getContext())
        if (MineManager.modelType == 3) {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_pregnant_bottom, this)
        } else {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_bottom, this)
        }
    }

    fun reset() {
        // Children are removed first because inflating with this as root appends to the existing
        // views, which would stack two footers.
        this.removeAllViews()
        if (MineManager.modelType == 3) {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_pregnant_bottom, this)
        } else {
            mLayoutInflater.inflate(R.layout.record_item_canlendar_bottom, this)
        }
    }
}
