// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.components;

/** A row of colour squares with the data set labels, under the chart. */
public class Legend extends ComponentBase {
}
