// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart draws and their common x/y bounds. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets = new ArrayList<>();
    protected float mXMin, mXMax, mYMin, mYMax;

    public ChartData(List<T> dataSets) {
        // The sets are copied into this object's own list and null sets are dropped, while
        // MPAndroidChart keeps the caller's list itself.
        if (dataSets != null) for (T set : dataSets) if (set != null) mDataSets.add(set);
        calcMinMax();
    }

    public void calcMinMax() {
        mXMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE; mYMin = Float.MAX_VALUE; mYMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
        }
    }

    /** Call after changing a data set's entries. */
    public void notifyDataChanged() { calcMinMax(); }

    public int getDataSetCount() { return mDataSets.size(); }
    public List<T> getDataSets() { return mDataSets; }
    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }

    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set.getEntryCount();
        return n;
    }

    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }

    /** The entry a highlight points at (same data set, same x), or null. */
    public Entry getEntryForHighlight(Highlight h) {
        T set = h == null ? null : getDataSetByIndex(h.getDataSetIndex());
        Entry e = set == null ? null : set.getEntryForXValue(h.getX());
        // The 1e-4 x tolerance and the null result are this stub's own; MPAndroidChart returns the
        // entry closest to the highlight's x.
        return e != null && Math.abs(e.getX() - h.getX()) < 1e-4f ? e : null;
    }

    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }
    public void setValueTextSize(float sizeDp) { for (T set : mDataSets) set.setValueTextSize(sizeDp); }
}
