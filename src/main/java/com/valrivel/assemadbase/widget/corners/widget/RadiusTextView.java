/*
 * A TextView whose background comes from a RadiusViewDelegate, installed after the super
 * constructor and so replacing any XML background; style it through getDelegate().
 */
package com.valrivel.assemadbase.widget.corners.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可设圆角、描边、背景色的 TextView（广告按钮）
 */
public class RadiusTextView extends AppCompatTextView {
    private final RadiusViewDelegate delegate = new RadiusViewDelegate(this);

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
