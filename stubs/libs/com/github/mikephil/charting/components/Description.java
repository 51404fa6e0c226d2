// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.components;

/** The chart's description label (this app only switches it off; no text is drawn). */
public class Description extends ComponentBase {
}
