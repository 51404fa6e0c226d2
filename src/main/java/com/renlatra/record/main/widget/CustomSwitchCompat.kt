/*
 * Shows a checkbox-like switch by inflating a layout into this LinearLayout and swapping the image
 * of its iv_check view between a checked and an unchecked drawable. Each constructor inflates the
 * same layout and keeps the image view, and check() updates isSelect and the image together.
 */
package com.renlatra.record.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.renlatra.record.R

class CustomSwitchCompat: LinearLayout {

    private var switch_: AppCompatImageView? = null

    /**
     * Holds the last state passed to check(); assigning it directly leaves the image unchanged.
     */
    var isSelect: Boolean = false

    constructor(context: Context?):super(context) {
        val mLayoutInflater = LayoutInflater.from(getContext())
        switch_ = mLayoutInflater.inflate(R.layout.record_view_custom_switchcompat, this).findViewById(R.id.iv_check)
    }
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs) {
        val mLayoutInflater = LayoutInflater.from(getContext())
        switch_ = mLayoutInflater.inflate(R.layout.record_view_custom_switchcompat, this).findViewById(R.id.iv_check)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        val mLayoutInflater = LayoutInflater.from(getContext())
        switch_ = mLayoutInflater.inflate(R.layout.record_view_custom_switchcompat, this).findViewById(R.id.iv_check)
    }

    /**
     * @param currIsSelect 是否选中 true表示选中，false表示不是
     */
    fun check(currIsSelect: Boolean) {

        // If no image view was found, the call returns here and isSelect keeps its old value.
        if(switch_ == null) {
            return
        }
        isSelect = currIsSelect
        if(currIsSelect) {
            switch_?.setImageResource(R.drawable.record_ic_check)
        }else {
            switch_?.setImageResource(R.drawable.record_ic_not_check)
        }
    }
}
