// Small replacement for MPAndroidChart 3.1.0 (not served): the bar-chart subset, written from the project's calls.
package com.github.mikephil.charting.components;

/** The chart's legend; this chart draws none, so only its switch is kept. */
public class Legend extends ComponentBase {
}
