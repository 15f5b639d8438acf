// Small replacement for MPAndroidChart 3.1.0 (not served): the bar-chart subset, written from the project's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** What a bar chart reads from a data set. */
public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    boolean isDrawValuesEnabled();

    int getColor();

    /** The top and bottom colours of the bars, or null for the plain colour. */
    int[] getGradientColor();
}
