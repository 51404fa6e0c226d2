/*
 * Draws a rounded rectangle along the bottom edge of the span it is given, with configurable
 * colour, height and corner radius. The bar matches the span's width, or, when widthFix is
 * positive, has a fixed width centred on the span. The setters only store values, and draw reads
 * them on every call, so a change takes effect on the next draw.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;

/**
 * 圆角线条滑块：固定宽度时居中于 tab，否则与 tab 同宽
 */
public class LineScrollBar implements IScrollBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness in pixels, default 6; the rectangle reaches this far above the bottom passed
     * to draw.
     */
    private int height = 6;
    /**
     * Zero or negative keeps the tab's own width.
     */
    private int widthFix;
    private float roundRadius;
    private boolean scrollEnable = true;
    private Interpolator startInterpolator, endInterpolator;

    public LineScrollBar(Context context) {
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidthFix(int widthFix) {
        this.widthFix = widthFix;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public void draw(Canvas canvas, float tabLeft, float tabRight, float bottom) {
        float left = tabLeft, right = tabRight;
        // Example: a tab from 100 to 300 with widthFix 40 gives a centre of 200 and a bar from 180
        // to 220.
        if (widthFix > 0) {
            float center = (tabLeft + tabRight) / 2;
            left = center - widthFix / 2f;
            right = center + widthFix / 2f;
        }
        canvas.drawRoundRect(left, bottom - height, right, bottom, roundRadius, roundRadius, paint);
    }
}
