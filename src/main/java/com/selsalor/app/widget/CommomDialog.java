/*
 * Confirm dialog whose title and button labels can be set before or after it is shown: the setters
 * store the text and, once onCreate has found the views, also write it straight into them.
 * Clicking either button tells the listener whether it was the confirm button; the dialog stays
 * open until the listener dismisses it.
 */
package com.selsalor.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selsalor.shell.R;

/**
 * 确认对话框：标题、取消、确定两个按钮；点哪个都回调 OnCloseListener，confirm 为是否点了确定，由调用方关闭
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;

    public CommomDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        // Views are null until onCreate runs, so the stored text is applied there instead.
        if (titleTxt != null) titleTxt.setText(title);
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        if (submitTxt != null) submitTxt.setText(name);
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        if (cancelTxt != null) cancelTxt.setText(name);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_commom_dialog);
        titleTxt = (TextView) findViewById(R.id.commom_title);
        submitTxt = (TextView) findViewById(R.id.commom_submit);
        cancelTxt = (TextView) findViewById(R.id.commom_cancel);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        // Only labels that were set replace the layout's own text.
        if (title != null) titleTxt.setText(title);
        if (positiveName != null) submitTxt.setText(positiveName);
        if (negativeName != null) cancelTxt.setText(negativeName);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Only the confirm view's id gives true; the cancel view gives false.
            listener.onClick(this, v.getId() == R.id.commom_submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
