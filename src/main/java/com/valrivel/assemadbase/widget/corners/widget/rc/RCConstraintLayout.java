/*
 * A ConstraintLayout that forwards corner and stroke setters to a RadiusViewDelegate backing its
 * background. It exposes no delegate, so fill and text colour can't be set through this class.
 * Setter order doesn't matter: each setter reapplies the full state.
 */
package com.valrivel.assemadbase.widget.corners.widget.rc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrivel.assemadbase.widget.corners.widget.RadiusViewDelegate;

/**
 * 圆角描边容器
 */
public class RCConstraintLayout extends ConstraintLayout {
    private final RadiusViewDelegate delegate = new RadiusViewDelegate(this);

    public RCConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopLeftRadius(float r) {
        delegate.setTopLeftRadius(r);
    }

    public void setTopRightRadius(float r) {
        delegate.setTopRightRadius(r);
    }

    public void setBottomLeftRadius(float r) {
        delegate.setBottomLeftRadius(r);
    }

    public void setBottomRightRadius(float r) {
        delegate.setBottomRightRadius(r);
    }

    public void setStrokeColor(int color) {
        delegate.setStrokeColor(color);
    }

    public void setStrokeWidth(int width) {
        // false skips the density conversion, so the width is taken as pixels, e.g. 3 stays 3 px.
        delegate.setStrokeWidth(width, false);
    }
}
