/*
 * Converts dp values to pixels using the system display metrics, for both Int and Float values.
 */
package com.renlatra.base.ktx

import android.content.res.Resources
import android.util.TypedValue

/**
 * Example: 2.dp gives 2 times the display density.
 */
val Int.dp: Float
    get() = TypedValue
        .applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            Resources.getSystem().displayMetrics
        )

val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
