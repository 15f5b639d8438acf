// Small replacement for MPAndroidChart 3.1.0 (not served): the bar-chart subset, written from the project's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws the bars of its BarData between a left y axis (from 0 or below to a rounded maximum, with
 * grid lines) and an x axis labelled by its formatter. A tap highlights the nearest bar and shows
 * the marker at its top; another tap on it hides the marker. This chart never zooms.
 */
public class BarChart extends Chart {
    private static final int Y_LABELS = 6;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private BarData mData;
    private Highlight highlight;
    private int highlightIndex;
    // set by computeRange(), used to map values to pixels
    private float xMin, xMax, yMin, yMax, yStep;
    private float left, top, right, bottom;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /**
     * Kept only for its settings. This chart never draws a right axis, whereas the library draws
     * one on the right edge, and that axis is enabled by default.
     */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** This chart never zooms, so there is no scaling to switch on or off. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setData(BarData data) {
        mData = data;
        highlight = null;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /** The data sets' lists may have changed: drop the highlight, which may name a gone entry. */
    public void notifyDataSetChanged() {
        highlight = null;
    }

    private boolean isEmpty() {
        if (mData == null) {
            return true;
        }
        for (IBarDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return false;
            }
        }
        return true;
    }

    private void computeRange() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float half = mData.getBarWidth() / 2;
        xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : minX - half;
        xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : maxX + half;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }
        double raw = (maxY - minY) / (Y_LABELS - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        yStep = (float) (Math.ceil(raw / magnitude) * magnitude);
        yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : (float) Math.floor(minY / yStep) * yStep;
        yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : (float) Math.ceil(maxY / yStep) * yStep;

        float pad = 8 * mDensity;
        float labelHeight = mXAxis.getTextSize() * mDensity + pad;
        float labelWidth = 0;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            paint.setTextSize(mAxisLeft.getTextSize() * mDensity);
            for (float v = yMin; v <= yMax + yStep / 2; v += yStep) {
                labelWidth = Math.max(labelWidth, paint.measureText(yLabel(v)));
            }
            labelWidth += pad;
        }
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        left = getPaddingLeft() + pad + labelWidth;
        right = getWidth() - getPaddingRight() - pad;
        top = getPaddingTop() + pad + (xLabels && xOnTop ? labelHeight : 0);
        bottom = getHeight() - getPaddingBottom() - pad - (xLabels && !xOnTop ? labelHeight : 0);
    }

    private String yLabel(float value) {
        return mAxisLeft.getValueFormatter().getFormattedValue(value, mAxisLeft);
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            drawNoData(canvas);
            return;
        }
        computeRange();
        if (mAxisLeft.isDrawGridLinesBehindDataEnabled()) {
            drawGrid(canvas);
        }
        drawBars(canvas);
        if (!mAxisLeft.isDrawGridLinesBehindDataEnabled()) {
            drawGrid(canvas);
        }
        drawAxes(canvas);
        // Only the marker shows which bar is highlighted. The library also draws a translucent
        // overlay on the highlighted bar.
        if (highlight != null && mMarker != null) {
            BarEntry e = mData.getDataSets().get(highlight.getDataSetIndex()).getEntryForIndex(highlightIndex);
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, px(e.getX()), py(e.getY()));
        }
    }

    private void drawGrid(Canvas canvas) {
        if (!mAxisLeft.isEnabled() || !mAxisLeft.isDrawGridLinesEnabled()) {
            return;
        }
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mDensity);
        paint.setColor(mAxisLeft.getGridColor());
        paint.setPathEffect(mAxisLeft.getGridDashPathEffect());
        for (float v = yMin; v <= yMax + yStep / 2; v += yStep) {
            path.reset();
            path.moveTo(left, py(v));
            path.lineTo(right, py(v));
            canvas.drawPath(path, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawBars(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = px(e.getX() - half), r = px(e.getX() + half);
                float t = py(Math.max(e.getY(), 0)), b = py(Math.min(e.getY(), 0));
                int[] gradient = set.getGradientColor();
                paint.setShader(gradient == null ? null
                        : new LinearGradient(l, t, l, b, gradient[0], gradient[1], Shader.TileMode.CLAMP));
                paint.setColor(set.getColor());
                canvas.drawRect(l, t, r, b, paint);
                paint.setShader(null);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(mAxisLeft.getTextColor());
                    paint.setTextSize(9 * mDensity);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Value labels take the left axis's text colour and formatter at a fixed 9dp
                    // size, whereas the library takes the colour, size and formatter from the data
                    // set.
                    canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(e.getY()), (l + r) / 2, t - 4 * mDensity, paint);
                }
            }
        }
    }

    private void drawAxes(Canvas canvas) {
        paint.setShader(null);
        paint.setStrokeWidth(mDensity);
        if (mAxisLeft.isEnabled()) {
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(left, top, left, bottom, paint);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                boolean outside = mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
                paint.setColor(mAxisLeft.getTextColor());
                paint.setTextSize(mAxisLeft.getTextSize() * mDensity);
                paint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = outside ? left - 4 * mDensity : left + 4 * mDensity;
                for (float v = yMin; v <= yMax + yStep / 2; v += yStep) {
                    canvas.drawText(yLabel(v), x, py(v) + paint.getTextSize() / 3, paint);
                }
            }
        }
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean onTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float axisY = onTop ? top : bottom;
        if (mXAxis.isDrawAxisLineEnabled()) {
            paint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, axisY, right, axisY, paint);
        }
        // Labels go at every multiple of the granularity across the range, however many that
        // makes. The library limits labels to its label count (6 by default) and uses granularity
        // only as the smallest allowed step.
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        paint.setTextSize(mXAxis.getTextSize() * mDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        float labelY = onTop ? top - 6 * mDensity : bottom + paint.getTextSize() + 4 * mDensity;
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                paint.setColor(mXAxis.getGridColor());
                canvas.drawLine(px(x), top, px(x), bottom, paint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                paint.setColor(mXAxis.getTextColor());
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x, mXAxis), px(x), labelY, paint);
            }
        }
    }

    /** A tap highlights the bar nearest to it on the x axis, or clears the highlight if it is already that bar. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP picks a bar, including one that ends a drag, and nothing happens while the
        // finger moves. In the library, the highlight follows the finger during a drag.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !isEmpty()) {
            computeRange();
            float x = xMin + (event.getX() - left) / (right - left) * (xMax - xMin);
            Highlight nearest = null;
            int nearestIndex = 0;
            float best = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSets().size(); s++) {
                IBarDataSet set = mData.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float distance = Math.abs(e.getX() - x);
                    if (distance < best) {
                        best = distance;
                        nearest = new Highlight(e.getX(), e.getY(), s);
                        nearestIndex = i;
                    }
                }
            }
            boolean same = highlight != null && nearest != null && highlight.getX() == nearest.getX()
                    && highlight.getDataSetIndex() == nearest.getDataSetIndex();
            highlight = same ? null : nearest;
            highlightIndex = nearestIndex;
            invalidate();
        }
        return true;
    }
}
