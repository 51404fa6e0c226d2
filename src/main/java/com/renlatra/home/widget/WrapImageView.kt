/*
 * Image view whose height is taken from the width it was offered rather than from its own height
 * spec.
 */
package com.renlatra.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class WrapImageView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context) : this(context, null)

    // Height is forced to equal the measured width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured size is set first so measuredWidth holds the width spec's size (0 when
        // unspecified) before super measures with it as an exact height; for example, a 300px
        // width gives a 300px height.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY));

    }
}
