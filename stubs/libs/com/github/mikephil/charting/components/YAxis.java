// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    private boolean mDrawZeroLine;
    private int mZeroLineColor = Color.GRAY;
    /**
     * The zero line width is fixed at 1 dp here with no setter, unlike MPAndroidChart, where
     * setZeroLineWidth changes it.
     */
    private final float mZeroLineWidth = Utils.convertDpToPixel(1f);

    public YAxis() {
        mSpaceTop = 0.1f;
        mSpaceBottom = 0.1f;
    }

    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
    public int getZeroLineColor() { return mZeroLineColor; }
    public void setZeroLineColor(int color) { mZeroLineColor = color; }
    public float getZeroLineWidth() { return mZeroLineWidth; }
}
