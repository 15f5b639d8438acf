// Small replacement for MPAndroidChart 3.1.0 (not served): the bar-chart subset, written from the project's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** A list of bars and how they are painted. The list is kept, not copied. */
public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> values;
    private final String label;
    private boolean drawValues = true;
    private int color = Color.rgb(140, 234, 255);
    private int[] gradientColor;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.values = yVals;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setGradientColor(int startColor, int endColor) {
        gradientColor = new int[]{startColor, endColor};
    }

    @Override
    public int[] getGradientColor() {
        return gradientColor;
    }
}
