// Small replacement for FlycoRoundView (not served), written from the project's calls.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.selsalor.shell.R;

/**
 * Paints a round view's background: a fill colour with rounded corners (all alike, each its own,
 * or half the height) and an optional stroke, read from the rv_* attributes and changed by the setters.
 */
public class RoundViewDelegate {
    private final View view;
    private final float density;
    private int backgroundColor;
    private int cornerRadius;
    private final int[] corners = new int[4]; // TL, TR, BR, BL
    private int strokeWidth;
    private int strokeColor;
    private boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        corners[0] = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        corners[1] = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        corners[2] = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BR, 0);
        corners[3] = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BL, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        ta.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /** Bottom-right corner radius in dp. */
    public void setCornerRadius_BR(int cornerRadiusBR) {
        corners[2] = (int) (cornerRadiusBR * density + 0.5f);
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    /** Sets the view's background from the current values. */
    public void setBgSelector() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        if (isRadiusHalfHeight) {
            drawable.setCornerRadius(view.getHeight() / 2f);
        } else if (corners[0] > 0 || corners[1] > 0 || corners[2] > 0 || corners[3] > 0) {
            drawable.setCornerRadii(new float[]{corners[0], corners[0], corners[1], corners[1],
                    corners[2], corners[2], corners[3], corners[3]});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
