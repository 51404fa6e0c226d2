// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Entries plus the style shared by line and bar sets. Sizes set in dp are kept in pixels. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private final String mLabel;
    protected float mXMin, mXMax, mYMin, mYMax;
    private List<Integer> mColors = new ArrayList<>();
    private IValueFormatter mValueFormatter;
    private boolean mDrawValues = true;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = Utils.convertDpToPixel(10f);
    private boolean mHighlightEnabled = true;
    protected int mHighLightColor = Color.rgb(255, 187, 115);
    /**
     * The set is always visible here with no setter, unlike MPAndroidChart, which has setVisible.
     */
    private final boolean mVisible = true;
    private boolean mDrawIcons = true;
    private float mFormSize = Float.NaN;
    private float mFormLineWidth = Float.NaN;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public List<T> getValues() { return mValues; }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<>() : values;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE; mYMin = Float.MAX_VALUE; mYMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) continue;
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    @Override public String getLabel() { return mLabel; }
    @Override public int getEntryCount() { return mValues.size(); }
    @Override public T getEntryForIndex(int index) { return mValues.get(index); }
    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }
    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }

    @Override
    public T getEntryForXValue(float x) {
        // A linear scan finds the closest x without needing entries sorted by x, and on a tie the
        // first entry is kept; MPAndroidChart binary-searches entries it expects sorted by x.
        T best = null;
        for (T e : mValues) {
            if (e != null && (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x))) best = e;
        }
        return best;
    }

    @Override public int getColor() { return mColors.get(0); }
    @Override public int getColor(int index) { return mColors.get(Math.floorMod(index, mColors.size())); }
    @Override public List<Integer> getColors() { return mColors; }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        // The list is copied, and null or empty input is ignored, so the set always keeps at least
        // one colour; MPAndroidChart stores the given list as is.
        if (colors != null && !colors.isEmpty()) mColors = new ArrayList<>(colors);
    }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) list.add(c);
        setColors(list);
    }

    /** The set's formatter, or one with as many decimals as the value range needs. */
    @Override
    public IValueFormatter getValueFormatter() {
        if (mValueFormatter != null) return mValueFormatter;
        float range = Math.abs(mYMax - mYMin);
        return new DefaultValueFormatter(range >= 10f || mValues.isEmpty() ? 0 : range >= 1f ? 1 : 2);
    }

    public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }
    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    @Override public int getValueTextColor() { return mValueTextColor; }
    @Override public void setValueTextColor(int color) { mValueTextColor = color; }
    @Override public float getValueTextSize() { return mValueTextSize; }
    @Override public void setValueTextSize(float sizeDp) { mValueTextSize = Utils.convertDpToPixel(sizeDp); }
    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    @Override public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    @Override public boolean isVisible() { return mVisible; }
    public boolean isDrawIconsEnabled() { return mDrawIcons; }
    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    @Override public float getFormSize() { return mFormSize; }
    public void setFormSize(float sizeDp) { mFormSize = Utils.convertDpToPixel(sizeDp); }
    @Override public float getFormLineWidth() { return mFormLineWidth; }
    public void setFormLineWidth(float widthDp) { mFormLineWidth = Utils.convertDpToPixel(widthDp); }
}
