/*
 * Paints corners, stroke and fill into one GradientDrawable, which it sets as the host view's
 * background at construction, so each setter changes the host's look directly. Stroke width and
 * colour are kept in fields because setStroke takes both at once. Corner radii are kept in an
 * eight-entry array.
 */
package com.valrivel.assemadbase.widget.corners.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * 圆角、描边、背景色统一画在宿主 View 的背景上
 */
public class RadiusViewDelegate {
    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    /**
     * Two entries per corner in setCornerRadii order: top-left, top-right, bottom-right,
     * bottom-left; all start at 0.
     */
    private final float[] radii = new float[8];
    private int strokeWidth;
    private int strokeColor;

    public RadiusViewDelegate(View view) {
        this.view = view;
        view.setBackground(drawable);
    }

    public void setBackgroundColor(int color) {
        drawable.setColor(color);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        // strokeWidth starts at 0, so a colour set before any width gives no visible stroke until
        // setStrokeWidth runs.
        drawable.setStroke(strokeWidth, strokeColor);
    }

    //widthIsDp 为 false 时 width 即像素值
    public void setStrokeWidth(int width, boolean widthIsDp) {
        // The dp conversion truncates, e.g. width 1 at density 2.75 gives 2 px.
        strokeWidth = widthIsDp ? (int) (width * view.getResources().getDisplayMetrics().density) : width;
        drawable.setStroke(strokeWidth, strokeColor);
    }

    public void setTextColor(int color) {
        // Hosts that aren't TextViews ignore this.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public void setTopLeftRadius(float r) {
        corner(0, r);
    }

    public void setTopRightRadius(float r) {
        corner(2, r);
    }

    public void setBottomRightRadius(float r) {
        corner(4, r);
    }

    public void setBottomLeftRadius(float r) {
        corner(6, r);
    }

    private void corner(int index, float r) {
        radii[index] = r;
        radii[index + 1] = r;
        // The drawable gets its own copy, so it never shares this array with later edits.
        drawable.setCornerRadii(radii.clone());
    }
}
