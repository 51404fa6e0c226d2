// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Text of a value label drawn at an entry. */
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);

    /**
     * The fork's overload, used for bar labels: tempAmp is the stack segment the label belongs to (0 for a plain bar),
     * or the number of segments for the label over the whole stacked bar; index is the entry's index in its data set.
     */
    default String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler,
                                     int tempAmp, int index) {
        return getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
    }
}
