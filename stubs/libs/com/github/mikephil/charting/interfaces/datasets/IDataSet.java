// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/** A labelled list of entries with its drawing style. */
public interface IDataSet<T extends Entry> {
    String getLabel();
    int getEntryCount();
    T getEntryForIndex(int index);
    /** The entry whose x is closest to the given x, null when the set is empty. */
    T getEntryForXValue(float x);
    void calcMinMax();
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    int getColor();
    int getColor(int index);
    List<Integer> getColors();
    IValueFormatter getValueFormatter();
    boolean isDrawValuesEnabled();
    int getValueTextColor();
    void setValueTextColor(int color);
    float getValueTextSize();
    void setValueTextSize(float sizeDp);
    boolean isHighlightEnabled();
    int getHighLightColor();
    boolean isVisible();
    float getFormSize();
    float getFormLineWidth();
}
