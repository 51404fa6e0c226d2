// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Range, label positions and line style of an axis. */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter mValueFormatter;
    /**
     * Fixed at grey with no setter here; MPAndroidChart's setGridColor can change it.
     */
    private final int mGridColor = Color.GRAY;
    private final float mGridLineWidth = Utils.convertDpToPixel(1f);
    private int mAxisLineColor = Color.GRAY;
    private final float mAxisLineWidth = Utils.convertDpToPixel(1f);
    private DashPathEffect mGridDashPathEffect;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    protected boolean mCustomAxisMin, mCustomAxisMax;
    /** Fractions of the data range added below / above the data when the bound is not fixed. */
    protected float mSpaceBottom, mSpaceTop;
    public float mAxisMinimum, mAxisMaximum, mAxisRange;
    /** Label positions from the last computeAxis. */
    public float[] mEntries = new float[0];
    private int mDecimals;

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : new DefaultValueFormatter(mDecimals);
    }

    public void setValueFormatter(IAxisValueFormatter formatter) { mValueFormatter = formatter; }
    public String getFormattedLabel(float value) { return getValueFormatter().getFormattedValue(value, this); }

    public int getGridColor() { return mGridColor; }
    public float getGridLineWidth() { return mGridLineWidth; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    public DashPathEffect getGridDashPathEffect() { return mGridDashPathEffect; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public int getLabelCount() { return mLabelCount; }
    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); mForceLabels = false; }

    /** force: exactly count labels, evenly spread from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public float getGranularity() { return mGranularity; }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }

    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    /** Sets the axis range from the data bounds, keeping fixed bounds and adding the spaces to free ones. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            if (!mCustomAxisMax) max += 1f;
            if (!mCustomAxisMin) min -= 1f;
        }
        float range = Math.abs(max - min);
        if (!mCustomAxisMin) min -= range * mSpaceBottom;
        if (!mCustomAxisMax) max += range * mSpaceTop;
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** Label positions between min and max: multiples of a round step (at least the granularity). */
    public void computeAxis(float min, float max) {
        double range = Math.abs((double) max - min);
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            // A zero or infinite range gives one label at min here; MPAndroidChart leaves the axis
            // with no labels in that case.
            mEntries = new float[]{min};
            return;
        }
        if (mForceLabels) {
            double step = range / (mLabelCount - 1);
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) mEntries[i] = (float) (min + i * step);
            setDecimals(step);
            return;
        }
        double raw = range / mLabelCount;
        double step;
        if (mGranularityEnabled && raw <= mGranularity) {
            step = mGranularity;
        } else {
            double mag = Math.pow(10, Math.floor(Math.log10(raw)));
            double norm = raw / mag;
            // Steps snap to 1, 2, 5 or 10 times a power of ten, so a raw step of 3 becomes 5;
            // MPAndroidChart rounds to one significant digit and only lifts 6 to 9 up to 10, so it
            // keeps 3.
            step = (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * mag;
            if (mGranularityEnabled) step = Math.max(step, mGranularity);
        }
        double first = Math.ceil(min / step - 1e-6) * step;
        int n = 0;
        while (first + n * step <= max + step * 1e-6 && n < 200) n++;
        mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            float v = (float) (first + i * step);
            mEntries[i] = v == 0f ? 0f : v;
        }
        setDecimals(step);
    }

    private void setDecimals(double step) {
        mDecimals = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
    }
}
