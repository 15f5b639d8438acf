/*
 * Keeps a checked flag and redraws from it in onDraw. setChecked tells the one listener only when
 * the value really changes. A click calls toggle, which goes through setChecked. The initial state
 * from the layout is assigned directly, so the box draws checked without calling the listener.
 */
package com.lanrobex.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.selsalor.shell.R;

/**
 * A round check box: a grey ring when off, a filled circle with a white tick when on. A tap
 * toggles it; the listener hears every change of state.
 */
public class SmoothCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    /**
     * Colours in ARGB; each is replaced only when its attribute is present.
     */
    private int checkedColor = 0xff1bbb9b;
    private int uncheckedColor = 0xffdfdfdf;
    private boolean checked;
    /**
     * Single listener; setting another replaces it, and null stops notices.
     */
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox);
            checkedColor = ta.getColor(R.styleable.SmoothCheckBox_scb_color_checked, checkedColor);
            uncheckedColor = ta.getColor(R.styleable.SmoothCheckBox_scb_color_unchecked, uncheckedColor);
            // Assigned directly rather than through setChecked, so no redraw request and no
            // callback at construction.
            checked = ta.getBoolean(R.styleable.SmoothCheckBox_scb_checked, false);
            ta.recycle();
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value neither redraws nor calls the listener, so a listener that sets the
        // same value again does not loop.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    /**
     * The change is drawn at once; animate is accepted for the callers that ask for it.
     */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Side of the largest square in the padded area: 60 by 40 with no padding gives 40, so r
        // is 20 and the centre is at 30, 20.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float r = size / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Stroke is a twelfth of the size but at least 2 px: size 40 gives about 3.33, size 18
        // gives 2.
        float stroke = Math.max(2f, size / 12f);
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(checkedColor);
            canvas.drawCircle(cx, cy, r, paint);
            tick.reset();
            // Tick points scale with r: with r 20 at centre 30, 20 the path runs 21, 20 to 28, 27
            // to 39, 14.
            tick.moveTo(cx - r * 0.45f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tick.lineTo(cx + r * 0.45f, cy - r * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xffffffff);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(uncheckedColor);
            // Radius is reduced by half the stroke so the ring's outer edge stays at r: r 20 and
            // stroke 3.33 draw at about 18.33.
            canvas.drawCircle(cx, cy, r - stroke / 2f, paint);
        }
    }
}
