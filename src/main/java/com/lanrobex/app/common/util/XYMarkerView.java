package com.lanrobex.app.common.util;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.selsalor.shell.R;

/**
 * The bubble over a touched bar of the sales chart: the bar's label (through the x formatter)
 * and its value with two decimals.
 */
public class XYMarkerView extends MarkerView {

    private final ValueFormatter xAxisValueFormatter;
    private final TextView tvContent;

    public XYMarkerView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + ": "
                + String.format(java.util.Locale.US, "%.2f", e.getY()));
        super.refreshContent(e, highlight);
    }
}
