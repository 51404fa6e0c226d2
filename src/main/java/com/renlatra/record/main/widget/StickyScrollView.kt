package com.renlatra.record.main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The Record tab's scrolling container (calendar above the day's records); nested scrolling lets the
 * records list scroll with it.
 */
class StickyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs)
