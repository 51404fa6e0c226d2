// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Text of an axis label at a value. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
