// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    boolean isStacked();
    /** Segments of the widest stacked entry (1 when no entry is stacked). */
    int getStackSize();
    int getHighLightAlpha();
    int getBarShadowColor();
}
