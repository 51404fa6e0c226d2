// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars; a stacked entry takes its segment colours from the set's colours in segment order. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mHighLightAlpha = 120;
    /**
     * There is no setter here, unlike MPAndroidChart, which has setBarShadowColor.
     */
    private final int mBarShadowColor = Color.rgb(215, 215, 215);

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
        mHighLightColor = Color.BLACK;
    }

    @Override
    public boolean isStacked() {
        return getStackSize() > 1;
    }

    @Override
    public int getStackSize() {
        // The stack size is recounted from the current entries on every call here, while
        // MPAndroidChart counts it once in the constructor.
        int size = 1;
        for (BarEntry e : mValues) {
            if (e != null && e.getYVals() != null) size = Math.max(size, e.getYVals().length);
        }
        return size;
    }

    @Override public int getHighLightAlpha() { return mHighLightAlpha; }
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
    @Override public int getBarShadowColor() { return mBarShadowColor; }
}
