/*
 * A ConstraintLayout whose background is the GradientDrawable of a RadiusViewDelegate, and
 * getDelegate() is the only way to style it. Field initialisers run after the super constructor,
 * so this replaces any background the XML set.
 */
package com.valrivel.assemadbase.widget.corners.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 可设圆角、描边、背景色的 ConstraintLayout
 */
public class RadiusConstraintLayout extends ConstraintLayout {
    private final RadiusViewDelegate delegate = new RadiusViewDelegate(this);

    public RadiusConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
