/*
 * A MidasRoundRectLayout whose corners are set one by one in the inherited radii array, two
 * entries per corner, clockwise from top-left. The setters only write the array and request no
 * redraw; inTo() applies them.
 */
package com.valrivel.assemadbase.widget.adaptive;

import android.content.Context;
import android.util.AttributeSet;

import com.valrivel.assemadbase.widget.MidasRoundRectLayout;

/**
 * 自适应素材容器：逐个设置圆角，inTo 后生效
 */
public class AdaptiveView extends MidasRoundRectLayout {
    public AdaptiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopLeftRadius(float r) {
        radii[0] = radii[1] = r;
    }

    public void setTopRightRadius(float r) {
        radii[2] = radii[3] = r;
    }

    public void setBottomRightRadius(float r) {
        radii[4] = radii[5] = r;
    }

    public void setBottomLeftRadius(float r) {
        radii[6] = radii[7] = r;
    }

    /**
     * Call after the setters; it only requests a redraw so the new radii show.
     */
    public void inTo() {
        invalidate();
    }
}
