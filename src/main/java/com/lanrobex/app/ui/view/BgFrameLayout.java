/*
 * Builds one GradientDrawable, fills it from the layout attributes and sets it as the view's
 * background; the setters later change that same drawable instead of making a new one.
 */
package com.lanrobex.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selsalor.shell.R;

/**
 * A frame drawn as a rounded box: fill colour, border colour and width, corner radius, set in
 * the layout (bgf_* attributes) or from code.
 */
public class BgFrameLayout extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();
    /**
     * Width and colour are kept because GradientDrawable.setStroke takes both together, so
     * changing one must send the stored other again.
     */
    private int strokeWidth;
    private int strokeColor;

    public BgFrameLayout(Context context) {
        this(context, null);
    }

    public BgFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes, or any left out, each value stays zero: transparent fill, no border,
        // square corners.
        int solidColor = 0;
        float radius = 0;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BgFrameLayout);
            solidColor = ta.getColor(R.styleable.BgFrameLayout_bgf_solidColor, 0);
            strokeColor = ta.getColor(R.styleable.BgFrameLayout_bgf_strokeColor, 0);
            // Rounded to whole pixels: 1dp on a density-3 screen gives 3 px.
            strokeWidth = ta.getDimensionPixelSize(R.styleable.BgFrameLayout_bgf_strokeWidth, 0);
            radius = ta.getDimension(R.styleable.BgFrameLayout_bgf_cornerRadius, 0);
            // Values have already been copied out, so the array can go back to the pool.
            ta.recycle();
        }
        background.setColor(solidColor);
        background.setStroke(strokeWidth, strokeColor);
        background.setCornerRadius(radius);
        setBackground(background);
    }

    public void setSolidColor(int color) {
        background.setColor(color);
    }

    /**
     * Keeps the current width and sends both values again.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
    }

    /**
     * @param width in pixels
     */
    public void setStrokeWidth(int width) {
        // Keeps the current colour and sends both values again.
        strokeWidth = width;
        background.setStroke(strokeWidth, strokeColor);
    }
}
