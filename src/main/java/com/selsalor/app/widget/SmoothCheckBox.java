/*
 * Check box subclass that reports changes through its own listener type, so callbacks receive this
 * subclass rather than the parent type.
 */
package com.selsalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形勾选框（新版的 SmoothCheckBox），监听里回传的是这个类型
 */
public class SmoothCheckBox extends com.lanrobex.app.ui.widget.SmoothCheckBox {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // Null clears the parent's listener; otherwise the given one is wrapped, and the wrapper
        // passes this object with the new checked state.
        super.setOnCheckedChangeListener(listener == null ? null
                : new com.lanrobex.app.ui.widget.SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.lanrobex.app.ui.widget.SmoothCheckBox checkBox, boolean isChecked) {
                listener.onCheckedChanged(SmoothCheckBox.this, isChecked);
            }
        });
    }
}
